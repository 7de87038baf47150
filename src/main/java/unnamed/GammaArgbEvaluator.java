/*
 * Blends two ARGB colours for an animation fraction. It unpacks each 8-bit channel and raises red,
 * green and blue to the power 2.2. It then blends them and alpha through MathHelper.interpolate,
 * converts back with the inverse power and packs the result into one int.
 */
package unnamed;

import android.animation.TypeEvaluator;

public abstract class GammaArgbEvaluator implements TypeEvaluator {
    public static Integer evaluateArgb(float fraction, Integer startValue, Integer endValue) {
        int startInt = startValue;
        float startA = (startInt >> 24 & 0xff) / 255.0F;
        int endInt = endValue;
        // color channels are interpolated in linear space
        float startR = (float) Math.pow((startInt >> 16 & 0xff) / 255.0F, 2.2);
        float startG = (float) Math.pow((startInt >> 8 & 0xff) / 255.0F, 2.2);
        float startB = (float) Math.pow((startInt & 0xff) / 255.0F, 2.2);
        float endR = (float) Math.pow((endInt >> 16 & 0xff) / 255.0F, 2.2);
        float endG = (float) Math.pow((endInt >> 8 & 0xff) / 255.0F, 2.2);
        float endB = (float) Math.pow((endInt & 0xff) / 255.0F, 2.2);
        // Alpha is blended straight from its 0 to 1 value, with no power curve.
        float a = MathHelper.interpolate((endInt >> 24 & 0xff) / 255.0F, startA, fraction, startA);
        float r = MathHelper.interpolate(endR, startR, fraction, startR);
        float g = MathHelper.interpolate(endG, startG, fraction, startG);
        float b = MathHelper.interpolate(endB, startB, fraction, startB);
        // 0.4545… is 1/2.2 and undoes the earlier power; for example, channel 128 becomes about
        // 0.2195 in linear space and returns to about 128.
        float red = (float) Math.pow(r, 0.45454545454545453) * 255.0F;
        float green = (float) Math.pow(g, 0.45454545454545453) * 255.0F;
        float blue = (float) Math.pow(b, 0.45454545454545453) * 255.0F;
        int alpha = Math.round(a * 255.0F) << 24;
        // The channels are placed at bits 24, 16, 8 and 0 and joined with OR; an alpha of 255
        // makes the int negative, which is still a valid ARGB value.
        int argb = Math.round(red) << 16 | alpha | Math.round(green) << 8;
        return Math.round(blue) | argb;
    }
}
