/*
 * Helpers for ripple colors. One method turns a possibly null ColorStateList into a usable one,
 * and another picks a state's color and strengthens its opacity. The int arrays are shared state
 * sets that callers can pass as the states argument.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import com.google.android.material.color.MaterialColors;

public abstract class RippleColorUtils {

    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final int[] stateEnabledPressed = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String logTag = RippleColorUtils.class.getSimpleName();

    public static ColorStateList ensureVisibleDefaultColor(ColorStateList color) {
        if (color != null) {
            // O_MR1 is API 27. The warning covers lists whose default color is fully transparent
            // while the enabled-pressed color is not. The list is returned unchanged either way.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
                    && Color.alpha(color.getDefaultColor()) == 0
                    && Color.alpha(color.getColorForState(stateEnabledPressed, 0)) != 0) {
                Log.w(
                        logTag,
                        "Use a non-transparent color for the default color as it will be used to finish ripple"
                                + " animations.");
            }
            return color;
        }
        // A null input becomes a list whose every state is color 0, which is fully transparent.
        return ColorStateList.valueOf(0);
    }


    public static int getRippleColorForState(
            ColorStateList rippleColor, int[] states) {
        // With a null list the color stays 0, and its alpha of 0 doubles to 0. For other lists the
        // alpha is doubled and capped at 255: an alpha of 64 becomes 128, and 200 becomes 255.
        int rippleColorForState = 0;
        if (rippleColor != null) {
            // States with no match fall back to the list's default color.
            rippleColorForState = rippleColor.getColorForState(states, rippleColor.getDefaultColor());
        }

        // Cap the opacity of the color to a sane value.

        return MaterialColors.compositeARGBWithAlpha(
                rippleColorForState, Math.min(Color.alpha(rippleColorForState) * 2, 255));

    }
}
