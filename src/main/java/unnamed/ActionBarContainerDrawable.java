/*
 * Combines an ActionBarContainer's drawables into one Drawable. draw and getOutline read the
 * container's fields on every call, so they follow whatever the container holds at that moment.
 * When the container's c flag is true only b is used. Otherwise mpow is used, and for drawing, a
 * is also layered on top when d is true.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

public final class ActionBarContainerDrawable extends Drawable {
    public final ActionBarContainer container;

    public ActionBarContainerDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer container = this.container;
        // With c set, only b is drawn and mpow and a are skipped. If b is null, nothing is drawn
        // at all.
        if (container.c) {
            Drawable stackedBackground = container.b;
            if (stackedBackground != null) {
                stackedBackground.draw(canvas);
                return;
            }
        } else {
            Drawable background = container.mpow;
            if (background != null) {
                background.draw(canvas);
            }
            Drawable splitBackground = container.a;
            // a is drawn after mpow, so it paints over it, and only while d is true.
            if (splitBackground != null && container.d) {
                splitBackground.draw(canvas);
            }
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer container = this.container;
        if (container.c) {
            Drawable stackedBackground = container.b;
            if (stackedBackground != null) {
                stackedBackground.getOutline(outline);
                return;
            }
        } else {
            Drawable background = container.mpow;
            if (background != null) {
                background.getOutline(outline);
            }
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
