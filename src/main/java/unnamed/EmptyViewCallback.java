package unnamed;

import android.view.View;

/**
 * Base SlideCallback with empty bodies. Subclasses may override onSlide only.
 */
public abstract class EmptyViewCallback implements SlideCallback {
    @Override
    public void onSlide(View view, float translation) {}

    @Override
    public final void onStateChanged(int state) {}
}
