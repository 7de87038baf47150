/*
 * Tints surface-coloured backgrounds to show elevation. The constructor reads an enable flag,
 * three theme colours and the screen density once. blendOverlay then mixes the overlay colour into
 * a matching colour in proportion to the elevation. Colours missing from the theme fall back to 0.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

public final class ElevationOverlayHelper {
    /**
     * Alpha for the accent layer: 5.1 rounds to 5, out of 255.
     */
    public static final int ELEVATION_ALPHA = ((int) Math.round(5.1000000000000005d));
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;
    public final int accentColor;
    public final float density;

    public ElevationOverlayHelper(Context context) {
        int i = AttrIds.elevationOverlayEnabled;
        this.enabled = ActivityPermissions.resolveBoolean(context.getTheme(), i, false);
        Integer resolveColor = ToastUtils.resolveColor(context, AttrIds.elevationOverlayColor);
        this.overlayColor = resolveColor != null ? resolveColor.intValue() : 0;
        Integer resolveColor2 = ToastUtils.resolveColor(context, AttrIds.elevationOverlayAccentColor);
        this.accentColor = resolveColor2 != null ? resolveColor2.intValue() : 0;
        Integer resolveColor3 = ToastUtils.resolveColor(context, AttrIds.colorSurface);
        this.surfaceColor = resolveColor3 != null ? resolveColor3.intValue() : 0;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public final int blendOverlay(int color, float elevation) {
        // Only a colour whose opaque form equals the surface colour is tinted. Any other colour,
        // or any colour when the helper is disabled, is returned unchanged.
        if (this.enabled && ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor) {
            float overlayFraction;
            if (!(this.density <= 0.0f) && !(elevation <= 0.0f)) {
                // Elevation is converted to dp and the fraction grows with its log. For example, 8
                // px at density 2 is 4 dp; log1p(4) is about 1.609, times 4.5 plus 2 gives 9.24,
                // divided by 100 gives 0.0924. The result is capped at 1.
                overlayFraction = Math.min(((((float) Math.log1p((double) (elevation / this.density))) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            } else {
                overlayFraction = 0.0f;
            }
            int alpha = Color.alpha(color);
            int blendColors = ToastUtils.blendColors(ColorUtils.setAlphaComponent(color, 255), overlayFraction, this.overlayColor);
            // The accent is laid on top only when some overlay was applied and the theme supplied
            // a non-zero accent colour.
            if (overlayFraction > 0.0f && this.accentColor != 0) {
                blendColors = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(this.accentColor, ELEVATION_ALPHA), blendColors);
            }
            // The input's own alpha is restored, since the blend worked on the opaque colour.
            return ColorUtils.setAlphaComponent(blendColors, alpha);
        }
        return color;
    }
}
