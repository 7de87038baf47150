/*
 * Wraps the platform BackEvent getters and constructor behind one shared INSTANCE, so callers read
 * touch position, progress and swipe edge, or build a new event, through it instead of calling
 * BackEvent directly.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventAccessor {
    public static final BackEventAccessor INSTANCE = new BackEventAccessor();

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }
}
