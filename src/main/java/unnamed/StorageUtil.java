package unnamed;

import android.content.Context;

import java.io.File;

public final class StorageUtil {

    /** Deletes a file of the app's folder dir (such as "icons"); true when it is gone. */
    public static boolean deleteFile(Context context, String dir, String name) {
        File file = new File(AppUtil.getIconDir(context, dir), name);
        return !file.exists() || file.delete();
    }
}
