/*
 * Static helpers for XML attributes, theme lookups, small string and number checks, and file work:
 * creating a uniquely named file in the cache directory, copying a stream or raw resource into a
 * file, and memory-mapping a content URI. The file helpers report their own failures by returning
 * null or false.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.autofill.AutofillId;

import androidx.annotation.Nullable;
import androidx.core.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.xmlpull.v1.XmlPullParser;

public abstract class ResourceUtils {

    // True unless the byte is a UTF-8 continuation byte.
    public static boolean isUtf8Start(byte value) {

        // Bytes are signed, so continuation bytes 0x80 to 0xBF are -128 to -65. Any value above
        // -65 is ASCII or a lead byte.
        return value > (byte) -65;

    }

    public static boolean hasAttribute(XmlPullParser parser, String name) {

        // Looks only in the Android namespace, so an attribute of the same name in another
        // namespace counts as absent.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;

    }


    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] attrIds) {

        // With a theme, theme attributes and references resolve; without one, only the
        // AttributeSet's own values are read. The caller owns the TypedArray and should recycle
        // it.
        return theme != null ? theme.obtainStyledAttributes(attrs, attrIds, 0, 0) : resources.obtainAttributes(attrs, attrIds);

    }

    public static String withIndex(int index, String prefix) {

        // For example, withIndex(3, "item") gives "item3".
        return prefix + index;

    }

    public static int resolveAttrOrDefault(Context context, int attrResId, int defValue) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        // Returns the attribute id itself, not the resource it points to. An attribute that
        // resolves to a resource returns attrResId, while an inline value or an unresolved
        // attribute leaves resourceId 0 and gives defValue.
        return typedValue.resourceId != 0 ? attrResId : defValue;
    }

    public static final boolean isSameLong(long value, long otherLong) {
        return value == otherLong;
    }

    public static File createTempFontFile(final Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name combines the process id, the thread id and a counter, for example
        // .font1234-5678-0, so concurrent callers pick different files.
        final String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        // createNewFile fails when the name already exists, so up to 100 names are tried. An
        // IOException also moves on to the next name, and null means none of them worked.
        for (int i = 0; i < 100; ++i) {
            final File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
                continue;
            } catch (IOException ex) {}
        }
        return null;
    }

    /**
     * @param context The regular Android context.
     * @param uri The path of the file to be memory-mapped.
     *
     * @return The mapped byte buffer.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        String mode = "r";
        // Both the descriptor and the stream are closed on exit; a MappedByteBuffer stays usable
        // after its channel is closed.
        try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, mode, null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long size = fileChannel.size();
                // Maps the whole file read-only from offset 0, so any write through the buffer
                // throws ReadOnlyBufferException.
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            // unreadable file: no buffer
        }
        return null;
    }

    public static boolean copyStreamToFile(File destFile, InputStream stream) {
        // Disk writes are allowed on this thread for the copy, and finally restores the previous
        // policy on every path.
        final StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            // append is false, so any existing content of the file is replaced.
            output = new FileOutputStream(destFile, false);
            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read returns -1; a 2,500-byte stream takes writes of
            // 1024, 1024 and 452.
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.getMessage();
            // On an IOException the file may already hold part of the data.
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) { }
            }
            StrictMode.setThreadPolicy(savedPolicy);
        }
    }

    public static boolean copyRawResourceToFile(File destFile, Resources resources, int resourceId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resourceId);
            // The input stream is opened and closed here, because copyStreamToFile closes only its
            // output.
            return copyStreamToFile(destFile, stream);
        } finally {
            if (stream != null) {
                // noinspection EmptyCatchBlock
                try {
                    stream.close();
                } catch (IOException ignored) { }
            }
        }
    }}
