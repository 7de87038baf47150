/*
 * A one-shot global layout listener for floating windows. Once a view has been laid out, it
 * records the view's measured size, positions the window from that size, writes the params back to
 * the view and pushes them to the window manager. Mode 0 works on a RecentAppsController and any
 * other mode on a VolumeSlider. Both branches run the same steps in the same order on their own
 * view.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final Object target;
    public final WindowManager.LayoutParams params;

    public LayoutListener(Object target, WindowManager.LayoutParams params, int mode) {
        this.mode = mode;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void onGlobalLayout() {
        switch (mode) {
            case 0:
                RecentAppsController recentAppsController = (RecentAppsController) target;
                // Width and height only exist after layout, which is why they are read here. They
                // are stored in highlightIndex and pressedIndex before positionWindow uses them to
                // fill params.
                recentAppsController.highlightIndex = recentAppsController.rootView.getWidth();
                recentAppsController.pressedIndex = recentAppsController.rootView.getHeight();
                recentAppsController.positionWindow(recentAppsController.highlightIndex, recentAppsController.pressedIndex,
                        params);
                AppUtil.setLayoutParamsSafely(recentAppsController.rootView, params);
                // The listener removes itself before the window update, so the positioning runs
                // once for each registration rather than on every later layout pass.
                recentAppsController.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppUtil.updateViewSafely(recentAppsController.windowManager, recentAppsController.rootView,
                        params);
                break;
            default:
                VolumeSlider volumeSlider = (VolumeSlider) target;
                // Same sequence as mode 0, on the slider view: store the size, place it, set the
                // params, unregister, then update the window.
                volumeSlider.measuredWidth = volumeSlider.sliderView.getWidth();
                volumeSlider.measuredHeight = volumeSlider.sliderView.getHeight();
                volumeSlider.placeSlider(volumeSlider.measuredWidth,
                        volumeSlider.measuredHeight, params);
                AppUtil.setLayoutParamsSafely(volumeSlider.sliderView, params);
                volumeSlider.sliderView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppUtil.updateViewSafely(volumeSlider.windowManager, volumeSlider.sliderView,
                        params);
        }
    }
}
