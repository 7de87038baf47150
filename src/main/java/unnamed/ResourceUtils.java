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


    /**
     * Retries while the field still holds expect, so a spurious compareAndSet failure doesn't
     * return false. Returns false once another value is stored.
     */
    public static boolean compareAndSetValue(AtomicReferenceFieldUpdater updater, Holder instance, Object expect, Object value) {

        do {

            if (updater.compareAndSet(instance, expect, value)) {

                return true;

            }

        } while (updater.get(instance) == expect || updater.get(instance) == expect);

        return false;

    }


    // True unless the byte is a UTF-8 continuation byte.
    public static boolean isUtf8Start(byte value) {

        // Continuation bytes are 0x80 to 0xBF, -128 to -65 signed: 0x80 is -128 and gives false,
        // 0xC3 is -61 and gives true.
        return value > (byte) -65;

    }

    /**
     * Only the android namespace is checked; an attribute without it counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser parser, String name) {

        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null;

    }


    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] attrIds) {

        // With a theme, theme attributes and styles resolve; without one, only the plain values
        // are read.
        return theme != null ? theme.obtainStyledAttributes(attrs, attrIds, 0, 0) : resources.obtainAttributes(attrs, attrIds);

    }

    /**
     * withIndex(3, "item") gives "item3".
     */
    public static String withIndex(int index, String prefix) {

        return prefix + index;

    }

    /**
     * A color literal is returned directly, otherwise the resource is loaded. A missing attribute
     * or any load failure gives a value of 0.
     */
    public static ValueAnimation loadValueAnimation(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String attrName, int attrResId) {
        int resId = 0;
        ValueAnimation result;
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null) {
            TypedValue value = new TypedValue();
            typedArray.getValue(attrResId, value);
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ValueAnimation((Shader) null, (ColorStateList) null, value.data);
            }

            Resources resources = typedArray.getResources();
            resId = typedArray.getResourceId(attrResId, 0);
            result = null;

            try {
                result = ValueAnimation.fromResource(resources, resId, theme);
            } catch (Exception ignored) {

            }

            if (result != null) {
                return result;
            }
        }

        result = new ValueAnimation((Shader) null, (ColorStateList) null, 0);
        return result;
    }

    public static int resolveAttrOrDefault(Context context, int attrResId, int defValue) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attrResId, typedValue, true);
        // Returns the attribute id itself, not the resolved resource, when it resolves to a
        // resource; otherwise it returns defValue.
        return typedValue.resourceId != 0 ? attrResId : defValue;
    }

    /**
     * A detached view falls back to the parent stored in its view_tree_disjoint_parent tag, and
     * null if there is none.
     */
    public static final ViewParent findDisjointParent(View view) {

        ViewParent parent = view.getParent();

        if (parent == null) {

            Object tag = view.getTag(R.id.view_tree_disjoint_parent);

            return tag instanceof ViewParent ? (ViewParent) tag : null;

        } else {

            return parent;

        }

    }

    public static final boolean isSameLong(long value, long otherLong) {
        return value == otherLong;
    }

    /**
     * Logs an event with no label and an unspecified broadcast action. listener must be a
     * PurchasesResult, or the cast throws.
     */
    public static void sendEvent(BillingStatusCode responseCode, DebugResponse debugMessage, BillingBroadcastRegistry listener, int cacheDestBroadcastAction, int cacheDestBroadcastSubreportId) {
        int eventId = ExceptionUtils.eventId;
        BillingLogEvent event = ExceptionUtils.buildEvent(responseCode, cacheDestBroadcastAction, debugMessage, null, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED);
        ((PurchasesResult) listener).logEvent(event, cacheDestBroadcastSubreportId);
    }

    /**
     * Unlike element checks, the index may equal pageCount. An out-of-range index is only
     * reported, never thrown.
     */
    public static void checkPositionIndex(int requestId, int pageCount) {
        if (requestId < 0 || requestId > pageCount) {
            String errorString = ResourceUtils.badIndexMessage("index", requestId, pageCount);
            Logger4.report(errorString);
        }
    }

    /**
     * Tries up to 100 names like ".font1234-1240-0" through "-99". createNewFile returns false for
     * taken names, and the pid/tid prefix keeps concurrent callers apart. Returns null without a
     * cache dir or if all 100 names fail.
     */
    public static File createTempFontFile(final Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        final String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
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
     * Same as sendEvent, but passes baseReportId and a label suffix to the event.
     */
    public static void sendEventWithLabel(BillingStatusCode responseCode, DebugResponse debugMessage, BillingBroadcastRegistry listener, int baseReportId, int cacheDestBroadcastSubreportId, String cacheDestBroadcastIntentSuffix) {
        int eventId = ExceptionUtils.eventId;
        BillingLogEvent event = ExceptionUtils.buildEvent(responseCode, baseReportId, debugMessage, cacheDestBroadcastIntentSuffix, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED);
        ((PurchasesResult) listener).logEvent(event, cacheDestBroadcastSubreportId);
    }

    /**
     * @param context The regular Android context.
     * @param uri The path of the file to be memory-mapped.
     *
     * @return The mapped byte buffer.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        String mode = "r";
        // Returns null when the resolver gives no descriptor or on any IOException, including a
        // missing file. The mapping stays valid after both streams close.
        try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, mode, null)) {
            if (parcelFileDescriptor == null) {
                return null;
            }
            try (FileInputStream inputStream = new FileInputStream(parcelFileDescriptor.getFileDescriptor())) {
                FileChannel fileChannel = inputStream.getChannel();
                long size = fileChannel.size();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            // unreadable file: no buffer
        }
        return null;
    }

    /**
     * Valid indices are 0 to size-1. For example, index 3 with size 3 gives "index (3) must be
     * less than size (3)". A negative size is reported only when the index is not negative.
     */
    public static void checkElementIndex(int index, int size) {
      if (index < 0 || index >= size) {
        String message;
        if (index < 0) {
          message = MessageFormatter.format("%s (%s) must not be negative", "index", index);
        } else if (size < 0) {
          throw new IllegalArgumentException("negative size: " + size);
        } else {
          message = MessageFormatter.format("%s (%s) must be less than size (%s)", "index", index, size);
        }
        throw new IndexOutOfBoundsException(message);
      }
    }

    /**
     * Requires 0 <= start <= end <= size. The message names the first bad bound: start, then end,
     * then the order. For example, start 2, end 1, size 5 reports that end is less than start.
     */
    public static void checkStartEndIndex(int start, int end, int size) {
      if ((start < 0) || (end < start) || (end > size)) {
        throw new IndexOutOfBoundsException(
            (start < 0 || start > size)
                ? badIndexMessage("start index", start, size)
                : (end < 0 || end > size)
                    ? badIndexMessage("end index", end, size)
                    : Utils.formatMessage("end index (%s) must not be less than start index (%s)", end, start));
      }
    }

    /**
     * Same rule as checkStartEndIndex, with messages built by badPositionMessage and
     * MessageFormatter.
     */
    public static void checkStartEndIndexFormatted(int start, int end, int size) {
      if ((start < 0) || (end < start) || (end > size)) {
        throw new IndexOutOfBoundsException(
            (start < 0 || start > size)
                ? badPositionMessage("start index", start, size)
                : (end < 0 || end > size)
                ? badPositionMessage("end index", end, size)
                : MessageFormatter.format("end index (%s) must not be less than start index (%s)", end, start));
      }
    }

    /**
     * Meant to be called only after a bound has failed, so the final branch assumes index > size.
     */
    public static String badPositionMessage(String desc, int index, int size) {
      if (index < 0) {
        return MessageFormatter.format("%s (%s) must not be negative", desc, index);
      } else if (size < 0) {
        throw new IllegalArgumentException("negative size: " + size);
      } else { // index > size
        return MessageFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size);
      }
    }

    public static String badIndexMessage(String desc, int index, int size) {
        if (index < 0) {
            return Utils.formatMessage("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            ServiceCall.throwIllegal(AppUtils.appendInt(size, "negative size: "));
            return null;
        }
        return Utils.formatMessage("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    /**
     * Like checkElementIndex, but a negative size goes through ServiceCall.throwIllegal and
     * returns instead of throwing IndexOutOfBoundsException.
     */
    public static void checkElementIndexLenient(int index, int size) {
        if (index < 0 || index >= size) {
            String message;
            if (index < 0) {
                message = Utils.formatMessage("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                ServiceCall.throwIllegal(AppUtils.appendInt(size, "negative size: "));
                return;
            } else {
                message = Utils.formatMessage("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A helper function to get {@link StateRegistryOwner} from a View.
     */
    public static final StateRegistryOwner findSavedStateRegistryOwner(View view) {
        // Walks from the view up through its parents. The first tag that is a StateRegistryOwner
        // wins, tags of other types are skipped, and the result is null at the root.
        View currentView = view;
        StateRegistryOwner savedStateRegistryOwner = null;
        while (currentView != null) {
            Object tag = currentView.getTag(IdResources.view_tree_saved_state_registry_owner);
            savedStateRegistryOwner = tag instanceof StateRegistryOwner ? (StateRegistryOwner) tag : null;
            if (savedStateRegistryOwner != null) {
                break;
            }
            ViewParent parentView = BillingLogger.getParent(currentView);
            currentView = parentView instanceof View ? (View) parentView : null;
        }
        return savedStateRegistryOwner;
    }

    public static boolean copyStreamToFile(File destFile, InputStream stream) {
        // Allows disk writes on this thread for the copy. The saved policy is restored in finally,
        // even on failure.
        final StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            // false truncates any existing file. stream is not closed here, so the caller owns it.
            // After an IOException, false is returned and a partial file may remain.
            output = new FileOutputStream(destFile, false);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            e.getMessage();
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

    @Nullable
    public static CollectionItemInfoSupplier getAutofillCompat(View view) {
        // AutofillId exists only from API 26. Older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId id = ViewApi26.getAutofillId(view);
            return new CollectionItemInfoSupplier(id);
        }
        return null;
    }

    public static boolean copyRawResourceToFile(File destFile, Resources resources, int resourceId) {
        InputStream stream = null;
        try {
            // The resource stream is closed here whether or not the copy succeeds. A missing
            // resource throws out of this method.
            stream = resources.openRawResource(resourceId);
            return copyStreamToFile(destFile, stream);
        } finally {
            if (stream != null) {
                // noinspection EmptyCatchBlock
                try {
                    stream.close();
                } catch (IOException ignored) { }
            }
        }
    }
}
