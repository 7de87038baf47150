package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.core.R;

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

}
