/*
 * Value object that bundles a TextPaint with text direction, break strategy and hyphenation
 * frequency. Two instances are compared by the paint's text-shaping properties rather than by
 * paint identity. It can be built from a PrecomputedText.Params or from separate values. equals,
 * hashCode and toString read overlapping sets of those properties, and equals checks the most.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Copies the four values straight out of PrecomputedText.Params.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        // On API 29 and above the values are also passed through TextLayoutCompat's builder before
        // being stored; below that they are only stored.
        if (Build.VERSION.SDK_INT >= 29) {
            TextLayoutCompat.applyParams(TextLayoutCompat.createBuilder(textPaint)
					  .setBreakStrategy(breakStrategy)
					  .setHyphenationFrequency(hyphenationFrequency)
					  .setTextDirection(textDir)
			  );
        }
        this.paint = textPaint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TextLayoutParams)) {
            return false;
        }
        final TextLayoutParams params = (TextLayoutParams) other;
        final Paint paint = this.paint;
        final Paint otherPaint = params.paint;
        // The cheap int and float checks run first, so most unequal pairs fail before locales,
        // typefaces or font features are compared.
        if (this.breakStrategy != params.breakStrategy || this.hyphenationFrequency != params.hyphenationFrequency || paint.getTextSize() != otherPaint.getTextSize()) {
            return false;
        }
        if (paint.getTextScaleX() != otherPaint.getTextScaleX() || paint.getTextSkewX() != otherPaint.getTextSkewX() || paint.getLetterSpacing() != otherPaint.getLetterSpacing() || !TextUtils.equals(paint.getFontFeatureSettings(), otherPaint.getFontFeatureSettings()) || paint.getFlags() != otherPaint.getFlags() || paint.isElegantTextHeight() != otherPaint.isElegantTextHeight() || !paint.getTextLocales().equals(otherPaint.getTextLocales())) {
            return false;
        }
        // Typefaces are compared null-safely: both null counts as equal, one null as unequal.
        if (paint.getTypeface() == null) {
            if (otherPaint.getTypeface() != null) {
                return false;
            }
        } else if (!paint.getTypeface().equals(otherPaint.getTypeface())) {
            return false;
        }
        // Text direction is compared by reference, not with equals.
        return this.textDirection == params.textDirection;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        final Paint paint = this.paint;
        // Hashes eleven values, all of which equals also compares (font feature settings are left
        // out), so equal objects still hash alike.
        Object[] array = new Object[11];

        array[0] = paint.getTextSize();
        array[1] = paint.getTextScaleX();
        array[2] = paint.getTextSkewX();
        array[3] = paint.getLetterSpacing();
        array[4] = paint.getFlags();
        array[5] = paint.getTextLocales();
        array[6] = paint.getTypeface();
        array[7] = paint.isElegantTextHeight();

        array[8] = this.textDirection;
        array[9] = this.breakStrategy;
        array[10] = this.hyphenationFrequency;

        return Objects.hash(array);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{");

        final TextPaint paint = this.paint;

        // Flags and font feature settings take part in equals but do not appear in this string.
        builder.append("textSize=" + paint.getTextSize());
        builder.append(", textScaleX=" + paint.getTextScaleX());
        builder.append(", textSkewX=" + paint.getTextSkewX());
        builder.append(", letterSpacing=" + paint.getLetterSpacing());
        builder.append(", elegantTextHeight=" + paint.isElegantTextHeight());
        builder.append(", textLocale=" + paint.getTextLocales());
        builder.append(", typeface=" + paint.getTypeface());

        // getFontVariationSettings exists only from API 26, so older devices leave that field out.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.append(", variationSettings=" + paint.getFontVariationSettings());
        }

        builder.append(", textDir=" + this.textDirection);
        builder.append(", breakStrategy=" + this.breakStrategy);
        builder.append(", hyphenationFrequency=" + this.hyphenationFrequency);

        builder.append("}");

        return builder.toString();
    }
}
