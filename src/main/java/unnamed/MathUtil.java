package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Icon;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * Small helpers of the settings screens.
 */
public final class MathUtil {

    /** Snooze lengths in days after the first, second and later dismissals of the support prompt. */
    public static final int[] SNOOZE_DAYS = {7, 14, 30};

    /** The store of the support prompt's state: opens, displays, snooze and the last day shown. */
    public static SharedPreferences getSupportPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("SupportPrompt", Context.MODE_PRIVATE);
    }

    /** Days since the epoch, so two calls on the same day compare equal. */
    public static int getCurrentDay() {
        return (int) (System.currentTimeMillis() / 86400000L);
    }

    /**
     * A launcher shortcut that sends action to StartServiceActivity. rank orders the shortcuts.
     */
    public static ShortcutInfoCompat buildShortcut(Context context, String id, String action, int shortLabel,
                                                   int longLabel, Icon icon, int rank) {
        Intent intent = new Intent(action).setClassName(context, "eu.galsano.ubktouch.service.StartServiceActivity");
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(context, id)
                .setShortLabel(context.getString(shortLabel))
                .setLongLabel(context.getString(longLabel))
                .setIntent(intent)
                .setRank(rank);
        if (icon != null) {
            builder.setIcon(IconCompat.createFromIcon(context, icon));
        }
        return builder.build();
    }

    /**
     * Whether Android refuses this app the start of the intent's activity: one of another app that
     * is not exported, or guarded by a permission this app lacks.
     */
    public static boolean isBlockedIntent(Context context, Intent intent) {
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || resolved.activityInfo == null) return false;
        ActivityInfo info = resolved.activityInfo;
        if (context.getPackageName().equals(info.packageName)) return false;
        return !info.exported || (info.permission != null
                && context.checkSelfPermission(info.permission) != PackageManager.PERMISSION_GRANTED);
    }
}
