/*
 * Supplies a ShapeableImageView's outline from a g11 object that is created lazily from the view's
 * h and bounded by the view's a rectangle, rounded to whole pixels.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect rect = new Rect();

    public ShapeOutlineProvider(final ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(final View view, final Outline outline) {
        // Without h, the outline is left unchanged.
        if (this.shapeView.h == null) {
            return;
        }

        // Created once and cached on the view for later calls.
        if (this.shapeView.g == null) {
            this.shapeView.g = new g11(this.shapeView.h);
        }

        RectF bounds = this.shapeView.a;
        // round takes each edge to the nearest int, so 0.4 becomes 0 and 10.6 becomes 11.
        bounds.round(this.rect);
        this.shapeView.g.setBounds(this.rect);
        this.shapeView.g.getOutline(outline);
    }
}
