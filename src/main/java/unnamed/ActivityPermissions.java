package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.RemoteException;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import eu.galsano.ubktouch.IUserService;


/**
 * Context helpers of the screens: receivers registered with the export flag that Android 14
 * requires.
 */
public abstract class ActivityPermissions {
    /**
     * The saved broadcast actions: every "broadcast_item:" entry of the store, read back from its
     * JSON. An entry that does not parse is left out.
     */
    public static java.util.ArrayList<MenuActionBroadcast> loadAll() {
        java.util.ArrayList<MenuActionBroadcast> all = new java.util.ArrayList<>();
        for (Object key : PreferencesUtil.getAllKeys()) {
            String name = (String) key;
            if (name.startsWith("broadcast_item:")) {
                MenuActionBroadcast broadcast = findById(name.substring("broadcast_item:".length()));
                if (broadcast != null) {
                    all.add(broadcast);
                }
            }
        }
        return all;
    }

    /** The saved broadcast action with this id, or null when there is none or it does not parse. */
    public static MenuActionBroadcast findById(String id) {
        String json = PreferencesUtil.readString("broadcast_item:" + id, null);
        if (json == null) {
            return null;
        }
        try {
            return MenuActionBroadcast.fromJson(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            return null;
        }
    }

    /**
     * flags is ContextCompat's RECEIVER_EXPORTED (2) or RECEIVER_NOT_EXPORTED (4).
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, null, flags);
    }

    /**
     * Writes a secure setting the way the permission id names: 1 directly (needs
     * WRITE_SECURE_SETTINGS), 2 through the root shell, 3 through the Shizuku user service. The
     * callback gets whether it went through.
     */
    public static void writeSecureSetting(PermissionSnapshot permissionState, int permissionId, Context context, String key, String value, ChangeCallback callback) {
        switch (permissionId) {
            case 1:
                boolean written = false;
                try {
                    written = Settings.Secure.putString(context.getContentResolver(), key, value);
                } catch (SecurityException ignored) {
                }
                callback.onChanged(written);
                break;
            case 2:
                ToastUtils.putStringSetting(key, value, result -> callback.onChanged(result.getResult()));
                break;
            case 3:
                ShizukuUserServiceManager.getInstance().dispatch(new UserServiceCallback() {
                    @Override
                    public void onServiceConnected(IUserService service) throws RemoteException {
                        callback.onChanged(service.putSecureSetting(key, value));
                    }

                    @Override
                    public void onServiceDisconnected() {
                        callback.onChanged(false);
                    }
                }, true);
                break;
        }
    }
}
