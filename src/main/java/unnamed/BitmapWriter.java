package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;

/**
 * The app's folders under filesDir (icons, prefs, zip, logs, actions) and the icon bitmaps written into them.
 */
public final class BitmapWriter {

    /** The folder name under filesDir, created when missing. */
    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes the files of a folder under filesDir that the filter accepts (all with a null filter). */
    public static void deleteFolder(Context context, String name, FilenameFilter filter) {
        deleteFiles(getDirectory(context, name), filter);
    }

    /** Deletes the files (and sub-folders) of dir that the filter accepts; dir itself stays. */
    public static void deleteFiles(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        if (files == null) return;
        for (File file : files) {
            UbkUtil.deleteRecursively(file);
        }
    }

    /** The path of a picked file: a file uri's own path, else the name the content provider gives. */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        }
        return null;
    }

    /** Writes the bitmap as a PNG; a failure is logged and leaves no file. */
    public static void writeBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) return;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Logger2.tag("BitmapWriter").error(e, "writeBitmap %s", file);
            file.delete();
        }
    }
}
