package unnamed;

import java.util.function.Function;

/**
 * Last step of RecentAppsController.loadApps, on the main thread: puts the recent apps window that
 * RecentAppsUpdater built on screen.
 */
public final class RenderTask implements Function {
    public final RecentAppsController controller;
    public final int mode;

    public RenderTask(RecentAppsController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        AppUtil.addViewSafely(controller.windowManager, controller.rootView, null);
        controller.isShowing = true;
        return obj;
    }
}
