package unnamed;

import android.content.Context;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared helpers: toasts, dialogs, preference bindings and text parsing.
 */
public final class ToastUtils {

    /** First group of the first match of regex in text, or null. */
    public static String extractMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** Task label of one "dumpsys activity recents" entry (its TaskDescription), or null. */
    public static String extractLabel(String recentEntry) {
        return extractMatch(recentEntry, "TaskDescription Label: (.*?) Icon");
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
