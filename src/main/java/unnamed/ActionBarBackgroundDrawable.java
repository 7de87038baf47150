/*
 * Draws an action bar container's background by delegating to drawables held on that container. In
 * split mode it draws only the split background. Otherwise it draws the main background, with the
 * stacked background painted over it when stacking is on. Outline queries make the same
 * split/non-split choice, while alpha and color filter calls are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarBackgroundDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mSplitBackground;
            if (drawable != null) {
                drawable.draw(canvas);
                return;
            }
            return;
        }
        Drawable drawable2 = actionBarContainer.mBackground;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        // Drawn after the main background so it lands on top; a non-null stacked drawable is still
        // skipped unless mIsStacked is set.
        Drawable drawable3 = this.container.mStackedBackground;
        if (drawable3 != null) {
            ActionBarContainer actionBarContainer2 = this.container;
            if (actionBarContainer2.mIsStacked) {
                drawable3.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN, so the framework makes no assumption about whether the layered
        // backgrounds are opaque.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (!actionBarContainer.mIsSplit) {
            Drawable drawable = actionBarContainer.mBackground;
            if (drawable != null) {
                drawable.getOutline(outline);
                return;
            }
            return;
        }
        if (actionBarContainer.mSplitBackground != null) {
            actionBarContainer.mSplitBackground.getOutline(outline);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
