/*
 * RatingBar that loads a BarStats helper from its attributes and, once the helper has a sample
 * tile bitmap, measures its width as one tile per star.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

public final class RatingBarView extends RatingBar {
    public final BarStats starHelper;
    
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap sampleTile = (Bitmap) starHelper.sampleTile;
        if (sampleTile != null) {
            // With 5 stars and a 24-pixel tile this asks for 120 pixels, which resolveSizeAndState
            // then fits to the width spec; the height from super.onMeasure is kept.
            int widthSize = (getNumStars() * sampleTile.getWidth());
            int width = View.resolveSizeAndState(widthSize, widthMeasureSpec, 0);
            setMeasuredDimension(width, getMeasuredHeight());
        }
    }
    
    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs, AttrResources.ratingBarStyle);
        ThemeColors2.checkActionBarTheme(getContext(), this);
        starHelper = new BarStats(1, this);
        starHelper.loadFromAttributes(attrs, AttrResources.ratingBarStyle);
    }
}
