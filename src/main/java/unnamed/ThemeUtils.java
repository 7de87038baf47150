/*
 * Theme attribute helpers. They resolve a colour or a colour state list for an attribute id from a
 * context's theme. A disabled colour comes from the state list's disabled entry, or else from
 * scaling the plain colour's alpha by the theme's disabledAlpha. The lookups share a static
 * one-slot attribute array, while the TypedValue scratch object is kept per thread.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {
    public static final ThreadLocal<TypedValue> tempTypedValue;
    /**
     * Holds the negated state_enabled attribute, which in a state set matches a disabled state.
     */
    public static final int[] disabledStateSet = new int[1];
    public static final int[] focusedStateSet;
    public static final int[] pressedStateSet;
    public static final int[] checkedStateSet;
    public static final int[] emptyStateSet = new int[0];
    public static final int[] tempSingleArray;

    static {
        disabledStateSet[0] = -android.R.attr.state_enabled;
        focusedStateSet = new int[1];
        focusedStateSet[0] = android.R.attr.state_focused;

        pressedStateSet = new int[1];
        pressedStateSet[0] = android.R.attr.state_pressed;

        checkedStateSet = new int[1];
        checkedStateSet[0] = android.R.attr.state_checked;

        // One TypedValue per thread, created on first use in getDisabledThemeColor.
        tempTypedValue = new ThreadLocal<>();
        tempSingleArray = new int[1];
    }

    /**
     * Returns 0 when the attribute has no colour. The finally block still recycles if getColor
     * throws.
     */
    public static int resolveColor(Context context, int PColor) {
        androidx.appcompat.widget.TintTypedArray ta = null;
        try {
            // The attribute id goes into the shared one-element array, so the styled read below
            // returns it at index 0.
            ThemeUtils.tempSingleArray[0] = PColor;
            ta = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(context, null, ThemeUtils.tempSingleArray);
            return ta.getWrappedTypeArray().getColor(0, 0);
        } finally {
            if (ta != null)
                ta.recycle();
        }
    }

    /**
     * Uses the disabled-state colour when the attribute resolves to a stateful list; otherwise it
     * multiplies the plain colour's alpha by disabledAlpha. Example: alpha 255 with disabledAlpha
     * 0.5 gives round(127.5) = 128 as the new alpha, and the RGB stays unchanged.
     */
    public static int getDisabledThemeColor(Context context, int PColor) {
        ColorStateList ColorSL = ThemeUtils.getThemeColorStateList(context, PColor);
        TypedValue resolved;
        if (ColorSL != null && ColorSL.isStateful())
            return ColorSL.getColorForState(ThemeUtils.disabledStateSet, ColorSL.getDefaultColor());
        else
        {
            ThreadLocal TTypedValue = ThemeUtils.tempTypedValue;
            TypedValue result = (TypedValue) TTypedValue.get();
            if (result == null) {
                result = new TypedValue();
                TTypedValue.set(result);
            }
            Resources.Theme currentTheme = context.getTheme();
            // The true argument makes resolveAttribute follow references, so getFloat reads the
            // final value.
            currentTheme.resolveAttribute(android.R.attr.disabledAlpha, result, true);
            resolved = result;
        }
        float alpha = resolved.getFloat();
        int defaultColor = ThemeUtils.resolveColor(context, PColor);
        int alphaPale = Math.round(Color.alpha(defaultColor) * alpha);
        return androidx.core.graphics.ColorUtils.setAlphaComponent(defaultColor, alphaPale);
    }

    public static ColorStateList getThemeColorStateList(Context context, int PColor) {
        androidx.appcompat.widget.TintTypedArray ta = null;
        try {
            ThemeUtils.tempSingleArray[0] = PColor;
            ta = androidx.appcompat.widget.TintTypedArray.obtainStyledAttributes(context, null, ThemeUtils.tempSingleArray);
            return ta.getColorStateList(0);
        } finally {
            if (ta != null)
                ta.recycle();
        }
    }

    /**
     * Reads the AppCompatTheme attributes from the context and checks for windowActionBar; the
     * TypedArray is recycled in finally even if the check throws.
     */
    public static void checkAppCompatTheme(Context context, View view) {
        TypedArray a = context.obtainStyledAttributes(androidx.appcompat.R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(androidx.appcompat.R.styleable.AppCompatTheme_windowActionBar)) {
                view.getClass().toString();
            }
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }
}
