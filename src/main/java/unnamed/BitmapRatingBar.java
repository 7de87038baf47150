/*
 * A RatingBar that takes the platform rating bar style, checks that the app theme fits, and passes
 * its XML attributes to a helper. When the helper holds a bitmap, measuring widens the bar to fit
 * one bitmap per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class BitmapRatingBar extends RatingBar {
    public final MultiTypeHolder helper;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, StyleAttrs.ratingBarStyle);
        int i = StyleAttrs.ratingBarStyle;
        ThemeUtils.checkAppCompatTheme(getContext(), this);
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(this);
        this.helper = multiTypeHolder;
        multiTypeHolder.applyStyle(attributeSet, i);
    }

    @Override // android.widget.ProgressBar, android.view.View
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        MultiTypeHolder multiTypeHolder = this.helper;
        if (((Bitmap) multiTypeHolder.second) != null) {
            // After the normal measure, the width becomes the bitmap width times the star count,
            // resolved against the width spec, and the height is kept. For example, a 24-pixel
            // bitmap and 5 stars ask for 120 pixels.
            setMeasuredDimension(View.resolveSizeAndState(((Bitmap) multiTypeHolder.second).getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
