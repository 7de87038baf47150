/*
 * Forwards scroll-progress and scroll-limit events to the platform ScrollFeedbackProvider made for
 * a NestedScrollView, passing every argument through unchanged.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackListener implements ScrollListener {
    public final ScrollFeedbackProvider scrollFeedbackProvider;

    public ScrollFeedbackListener(NestedScrollView view) {
        // The provider is bound to the given view at construction; ScrollFeedbackProvider is a
        // platform class added in API level 35.
        this.scrollFeedbackProvider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        this.scrollFeedbackProvider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        this.scrollFeedbackProvider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }
}
