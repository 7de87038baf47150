package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Context helpers of the screens: receivers registered with the export flag that Android 14
 * requires.
 */
public abstract class ActivityPermissions {
    /**
     * flags is ContextCompat's RECEIVER_EXPORTED (2) or RECEIVER_NOT_EXPORTED (4).
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, null, flags);
    }
}
