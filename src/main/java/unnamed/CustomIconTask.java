package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * Task for a named custom icon. run deletes its stored entries, and getIcon2 decodes the
 * icon file.
 */
public final class CustomIconTask implements IconDrawableLoader, Task {
    public final String iconName;

    public final Context context;

    public CustomIconTask(Context context, String str) {
        this.context = context;
        this.iconName = str;
    }

    @Override
    public void run() {
        // The key is removed from both SharedPreferences and MmkvUtil, so neither store keeps a
        // stale entry.
        PreferencesUtil.getEditor(context).remove(iconName).apply();
        MmkvUtil.remove(iconName);
    }

    @Override
    public Drawable getIcon2() {
        // The icon file is looked up by name in the "icons" directory.
        File file = new File(AppUtil.getIconDir(this.context, "icons"), this.iconName);
        if (file.exists()) {
            Logger3.getLogger("AppUtil").debug("getCustomIconCompletable f.exists()");
            // The image is decoded square at AppUtil.iconSizePx for both width and height.
            return GraphicUtil.decodeBitmapDrawable(context, file.getPath(), AppUtil.iconSizePx, AppUtil.iconSizePx);
        }
        Logger3.getLogger("AppUtil").debug("getCustomIconCompletable not f.exists()");
        // A missing file yields null, and callers must handle that case.
        return null;
    }
}
