/*
 * Wraps a context in a ThemedContext carrying the materialThemeOverlay style resolved from a
 * view's attributes, or returns the context unchanged when there is none. Extra overlay attributes
 * named by the caller are applied next, in order, and then the view's own theme attribute is
 * applied again so it takes precedence over the overlay.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeOverlayHelper {

    /**
     * Index 0 is android:theme; index 1, the AttrIds2.theme attribute, is used only when index 0
     * resolves to 0.
     */
    public static final int[] themeAttrs = new int[]{android.R.attr.theme, AttrIds2.theme};
    public static final int[] materialOverlayAttrs = new int[]{AttrIds.materialThemeOverlay};

    /**
     * Same as wrapWithOverlay with no extra overlay attributes.
     */
    public static Context wrap(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapWithOverlay(defStyleAttr, defStyleRes, context, attrs, new int[]{});
    }

    public static Context wrapWithOverlay(
            int defStyleAttr,
            int defStyleRes,
            Context context,
            AttributeSet attrs,
            int[] customOverlayAttributes) {
        TypedArray themeOverlayAttributes = context.obtainStyledAttributes(attrs, materialOverlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = themeOverlayAttributes.getResourceId(0, 0);
        themeOverlayAttributes.recycle();

        // The overlay is not applied twice to a context that already carries it
        boolean alreadyApplied = context instanceof ThemedContext
                && ((ThemedContext) context).themeResource == themeOverlayId;
        // No overlay id, or a ThemedContext already holding this id, returns the context itself,
        // so repeated wrapping does not nest contexts.
        if (themeOverlayId == 0 || alreadyApplied) {
            return context;
        }
        Context themedContext = new ThemedContext(context, themeOverlayId);

        int[] customOverlayIds = new int[customOverlayAttributes.length];
        if (customOverlayAttributes.length > 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, customOverlayAttributes, defStyleAttr, defStyleRes);
            for (int i2 = 0; i2 < customOverlayAttributes.length; i2++) {
                customOverlayIds[i2] = a.getResourceId(i2, 0);
            }
            a.recycle();
        }
        // Each nonzero id is applied with force true in array order, so a later overlay overrides
        // attributes set by an earlier one; ids resolving to 0 are skipped.
        for (int j = 0; j < customOverlayIds.length; j++) {
            if (customOverlayIds[j] != 0) {
                themedContext.getTheme().applyStyle(customOverlayIds[j], true);
            }
        }

        // Read without the default style attribute or resource, only from the given attributes and
        // the current theme.
        TypedArray themeManuallySpecified = context.obtainStyledAttributes(attrs, themeAttrs);
        int appThemeResourceId = themeManuallySpecified.getResourceId(0, 0);
        int legacyActivityThemeResourceId = themeManuallySpecified.getResourceId(1, 0);
        themeManuallySpecified.recycle();
        // With android:theme unset and the second attribute set, the second one's style is
        // applied; with both unset nothing is applied.
        if (appThemeResourceId == 0) {
            appThemeResourceId = legacyActivityThemeResourceId;
        }
        if (appThemeResourceId != 0) {
            themedContext.getTheme().applyStyle(appThemeResourceId, true);
        }
        return themedContext;
    }
}
