/*
 * Draws a three-stroke icon that morphs between stacked horizontal bars and an arrow as progress
 * moves. Each frame builds one path of three lines around a centre origin, then translates,
 * rotates and strokes it. The constructor reads colour, stroke thickness, spin, gap and length
 * values from the theme's DrawerArrowToggle style once. After that, draw derives every segment
 * from those values plus the mutable progress, reversed and spinBars fields. Alpha and colour
 * filter go to the shared paint, and the intrinsic size is the themed drawableSize in both
 * dimensions.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowToggleDrawable extends Drawable {
    /**
     * Final arrow-head tilt of 45 degrees, about 0.785 radians; draw interpolates the outer
     * strokes' angle between 0 and this.
     */
    public static final float ARROW_HEAD_ANGLE = (float) Math.toRadians(45);
    public final float arrowHeadLength;
    public final float arrowShaftLength;
    public final float barLength;
    public final int drawableSize;
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public final int direction;
    /**
     * Ratio fed to every interpolate call in draw, setting how far each length, offset and angle
     * sits between its bar value and its arrow value.
     */
    public float progress;
    /**
     * Flips the sign of the spin rotation, combined with the layout flip by XOR.
     */
    public boolean reversed = false;
    public float gapBetweenBars;
    public float arrowOffset;
    public boolean spinBars;

    public ArrowToggleDrawable(final Context contextIn) {
        this.direction = 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setAntiAlias(true);

        final TypedArray a = contextIn.getTheme()
                .obtainStyledAttributes(null, StyleableIds.DrawerArrowToggle, AttrIds2.drawerArrowStyle, StyleIds.Base_Widget_AppCompat_DrawerArrowToggle);
        int colorIn = a.getColor(StyleableIds.DrawerArrowToggle_color, 0);
        if (colorIn != paint.getColor()) {
            paint.setColor(colorIn);
            invalidateSelf();
        }
        float thicknessIn = a.getDimension(StyleableIds.DrawerArrowToggle_thickness, 0);
        if (paint.getStrokeWidth() != thicknessIn) {
            paint.setStrokeWidth(thicknessIn);
            // Half the stroke width projected at 45 degrees; it trims the middle bar and pulls the
            // outer strokes inward. Thickness 2 gives 1 × 0.7071 ≈ 0.71.
            arrowOffset = (float) (thicknessIn / 2 * Math.cos(ARROW_HEAD_ANGLE));
            invalidateSelf();
        }
        boolean spinBarsIn = a.getBoolean(StyleableIds.DrawerArrowToggle_spinBars, true);
        if (spinBars != spinBarsIn) {
            spinBars = spinBarsIn;
            invalidateSelf();
        }
        // Rounded to whole pixels, so a themed 2.6 becomes 3.0.
        float gapSizeIn = Math.round(a.getDimension(StyleableIds.DrawerArrowToggle_gapBetweenBars, 0));
        if (gapSizeIn != gapBetweenBars) {
            gapBetweenBars = gapSizeIn;
            invalidateSelf();
        }

        // These reads stay before recycle, which must come last because the TypedArray cannot be
        // read after it.
        drawableSize = a.getDimensionPixelSize(StyleableIds.DrawerArrowToggle_drawableSize, 0);
        barLength = Math.round(a.getDimension(StyleableIds.DrawerArrowToggle_barLength, 0));
        arrowHeadLength = Math.round(a.getDimension(StyleableIds.DrawerArrowToggle_arrowHeadLength, 0));
        arrowShaftLength = a.getDimension(StyleableIds.DrawerArrowToggle_arrowShaftLength, 0);
        a.recycle();
    }

    public static float interpolate(float min, float max, float ratio) {
        return AnimUtils.lerp(min, max, ratio);
    }

    @Override
    public final void draw(Canvas canvasIn) {
        final Rect bounds = getBounds();
        boolean flip = false;
        final int dir = direction;
        // 0: never flipped, 1: always flipped, 3: flipped in LTR, otherwise flipped in RTL
        if (dir != 0 && (dir == 1 || (dir != 3 ? getLayoutDirection() == 1 : getLayoutDirection() == 0))) {
            flip = true;
        }
        // Squared hypotenuse of a right isosceles head: with arrowHeadLength 8 the arrow-form
        // stroke length is sqrt(128) ≈ 11.31.
        final double sqroot = arrowHeadLength * arrowHeadLength * 2;
        final float arrowLength = interpolate(barLength, (float) Math.sqrt(sqroot), progress);
        final float barLengthValue = interpolate(barLength, arrowShaftLength, progress);
        final float offset = Math.round(interpolate(0, arrowOffset, progress));
        final float angle = interpolate(0, ARROW_HEAD_ANGLE, progress);
        // Unflipped, the spin range is -180 to 0 degrees; flipped, it is 0 to 180. Both cover a
        // half turn, in opposite orientations.
        final float rotation = interpolate(flip ? 0 : -180, flip ? 180 : 0, progress);
        // Horizontal and vertical extents of each outer stroke. At angle 0 the stroke is flat with
        // length barLength. At 45 degrees both components equal arrowLength × 0.7071, so 11.31
        // gives 8 each after rounding.
        final float yTmp = Math.round(arrowLength * Math.cos(angle));
        final float y = Math.round(arrowLength * Math.sin(angle));

        final Path mPath = path;
        // rewind empties the reused path, so each frame rebuilds all three strokes from nothing.
        mPath.rewind();

        final float sw = paint.getStrokeWidth();

        final float halfMidBarLength = barLengthValue / 2f;
        final float spaceAbove = gapBetweenBars + sw;
        // Vertical offset of the outer strokes: it starts at the bar spacing, gap plus stroke (5
        // for gap 3 and stroke 2), and ends at -arrowOffset.
        final float gapAdjust = interpolate(spaceAbove, -arrowOffset, progress);

        mPath.moveTo(-halfMidBarLength + offset, 0);
        mPath.rLineTo(barLengthValue - offset * 2, 0);

        mPath.moveTo(-halfMidBarLength, gapAdjust);
        mPath.rLineTo(yTmp, y);

        mPath.moveTo(-halfMidBarLength, -gapAdjust);
        mPath.rLineTo(yTmp, -y);

        mPath.close();

        canvasIn.save();

        final float mult = sw * 1.5f;
        // The float expression is cast to int and then divided by 4 in integer arithmetic. With
        // height 24, stroke 2 and gap 3, the centre is 3 + 3 + (12/4)×2 = 12. Height 25 gives the
        // same 12, because 13/4 truncates to 3.
        final float absolutePosY = mult + gapBetweenBars + (int) (bounds.height() - 3 * sw - 2 * gapBetweenBars) / 4 * 2;

        canvasIn.translate(bounds.centerX(), absolutePosY);

        // With spinning off, a flipped layout still gets a fixed half turn.
        if (spinBars) {
            canvasIn.rotate(rotation * (reversed ^ flip ? -1 : 1));
        } else if (flip) {
            canvasIn.rotate(180);
        }

        canvasIn.drawPath(mPath, paint);

        canvasIn.restore();
    }

    @Override
    public final void setAlpha(int alphaIn) {
        if (alphaIn != paint.getAlpha()) {
            paint.setAlpha(alphaIn);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final int getIntrinsicWidth() {
        return drawableSize;
    }

    @Override
    public final int getIntrinsicHeight() {
        return drawableSize;
    }
}
