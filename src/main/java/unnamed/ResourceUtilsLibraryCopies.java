package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.autofill.AutofillId;

import androidx.annotation.Nullable;
import androidx.core.R;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.xmlpull.v1.XmlPullParser;

/**
 * Library internals copied into ResourceUtils (an atomic field update, a gradient or colour
 * attribute load, view-tree owner lookups, autofill ids, billing log events and a collections
 * library's index checks); nothing in the app reaches them and their types are missing. Moved
 * unchanged out of ResourceUtils; this file stays out of the build.
 */
public abstract class ResourceUtilsLibraryCopies {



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
     * Same as sendEvent, but passes baseReportId and a label suffix to the event.
     */
    public static void sendEventWithLabel(BillingStatusCode responseCode, DebugResponse debugMessage, BillingBroadcastRegistry listener, int baseReportId, int cacheDestBroadcastSubreportId, String cacheDestBroadcastIntentSuffix) {
        int eventId = ExceptionUtils.eventId;
        BillingLogEvent event = ExceptionUtils.buildEvent(responseCode, baseReportId, debugMessage, cacheDestBroadcastIntentSuffix, BroadcastAction.BROADCAST_ACTION_UNSPECIFIED);
        ((PurchasesResult) listener).logEvent(event, cacheDestBroadcastSubreportId);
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

    @Nullable
    public static CollectionItemInfoSupplier getAutofillCompat(View view) {
        // AutofillId exists only from API 26. Older devices get null.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId id = ViewApi26.getAutofillId(view);
            return new CollectionItemInfoSupplier(id);
        }
        return null;
    }
}
