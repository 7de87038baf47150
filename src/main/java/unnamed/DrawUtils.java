package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public abstract class DrawUtils {
    public static int cacheLimit = 8000;
    // Smallest positive float value.
    public static final float unitScale;

    /**
     * These are shared scratch objects. Each measuring call overwrites them, so a result must be
     * read before the next call, and calls must not overlap across threads.
     */
    public static final Rect tmpBounds = new Rect();
    public static final Rect measureRect;
    public static final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public static final Paint.FontMetrics tmpMetrics;
    public static final Rect tmpRect;
    public static DisplayMetrics displayMetrics;
    public static int defaultSize = 50;
    public static final FixedDecimalFormatter paintPool = new FixedDecimalFormatter(1);

    static {
        Double.longBitsToDouble(1L);
        unitScale = Float.intBitsToFloat(1);
        measureRect = new Rect();
        new Rect();
        tmpRect = new Rect();
        tmpMetrics = new Paint.FontMetrics();
    }

    /**
     * Calculates the width and height of the given text with the given paint.
     *
     * @param paint The paint instance used to measure the text.
     * @param name  The text to measure.
     * @return A pooled TextSize object containing the width and height.
     */
    public static TextSize measureTextSize(Paint paint, String name) {
        // The fields are reset because a pooled instance can still hold values from an earlier
        // use.
        TextSize b = (TextSize) TextSize.pool.acquire();
        b.width = 0f;
        b.height = 0f;
        DrawUtils.measureRect.set(0, 0, 0, 0);
        paint.getTextBounds(name, 0, name.length(), DrawUtils.measureRect);
        b.width = (float) DrawUtils.measureRect.width();
        b.height = (float) DrawUtils.measureRect.height();
        return b;
    }

    /** 
     * Calculates the height of the given name with the paint.
     * 
     * @param  mPaint The paint instance used to measure the name.
     * @param  name   The text to measure.
     * @return        The height of the name in pixels.
     */
    public static int measureTextHeight(Paint mPaint, String name) {
        tmpBounds.set(0, 0, 0, 0);
        mPaint.getTextBounds(name, 0, name.length(), tmpBounds);
        return tmpBounds.height();
    }

    /** 
     * Converts a value from density-independent pixels to pixels.
     * 
     * @param  dp The value in density-independent pixels.
     * @return    The equivalent value in pixels, or the value unchanged
     *            if displayMetrics is null.
     */
    public static float dpToPx(float dp) {
        DisplayMetrics metrics = displayMetrics;
        // With no metrics set, dp values pass through unchanged.
        return metrics == null ? dp : dp * metrics.density;
    }

    /** 
     * Rounds the given value to its leading significant digits.
     * 
     * @param  d The value to round.
     * @return   The rounded value, or 0 for infinite, NaN or zero input.
     */
    public static float roundToSignificant(double d) {
        // Zero is excluded because log10(0) is negative infinity.
        if (Double.isInfinite(d) || Double.isNaN(d) || d == 0.0d) {
            return 0f;
        }
        double d2 = d < 0.0 ? -d : d;
        // This keeps one significant digit. For 1234, log10 is about 3.09, ceil is 4, pow is
        // 0.001, and the result is 1000. For 0.0456, pow is 100, 4.56 rounds to 5, and the result
        // is 0.05.
        float pow = (float) Math.pow(10.0d, 1 - (int) (float) Math.ceil((float) Math.log10(d2)));
        return Math.round(d * pow) / pow;
    }


}
