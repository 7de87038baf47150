package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * What a shortcut picker handed back: the shortcut's intent (null when none is usable), its icon,
 * and whether the shortcut can only be started by a launcher.
 */
public final class ClassNameUtil {
    public final Intent intent;
    public final Drawable icon;
    public final boolean launcherOnly;

    public ClassNameUtil(Intent intent, Drawable icon, boolean launcherOnly) {
        this.intent = intent;
        this.icon = icon;
        this.launcherOnly = launcherOnly;
    }
}
