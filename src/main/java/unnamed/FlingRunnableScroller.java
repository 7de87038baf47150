/*
 * Posts a FlingRunnable to a Handler when a scroll begins and removes it when the scroll ends. In
 * between, addMovement turns the pointer's offset from the start position into a direction and a
 * delay, stored in fields the runnable can reach through the reference it is given.
 */
package unnamed;

import android.os.Handler;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * Scroller that posts a fling runnable whose direction and delay follow the distance moved
 * from the start position.
 */
public final class FlingRunnableScroller extends AbstractScroller {
    /**
     * Created with the constructing thread's looper, so the runnable runs on that thread.
     */
    public final Handler handler = new Handler();
    public final FlingRunnable flingRunnable;
    public long scrollDuration = 1000L;
    public int scrollDirection;

    public FlingRunnableScroller(NumberPicker parentView, int scrollDirection,
                                 int maxDistance, UnaryFunction formatter) {
        super(parentView, scrollDirection, maxDistance, formatter);
        this.flingRunnable = new FlingRunnable(this, 0, formatter, parentView);
    }

    @Override
    public final void begin(float y, float downTime) {
        super.begin(y, downTime);
        scrollDirection = 0;
        // A new gesture starts at no direction and the slowest delay until addMovement reports an
        // offset.
        scrollDuration = 200L;
        handler.post(flingRunnable);
    }

    @Override
    public final void addMovement(float velocityX, float velocityY) {
        Logger3.log("addMovement(" + velocityX + ", " + velocityY + ')');
        // When orientation is 1 the negated vertical value replaces the horizontal one.
        velocityX = orientation == 1 ? -velocityY : velocityX;
        float v = maxDistance;
        // The offset is clamped to plus or minus maxDistance and divided by it, giving -1 to 1;
        // maxDistance 100 and offset 50 give 0.5.
        float velocity = (Math.max(-v, Math.min(velocityX - startPosition, v))) / v;

        scrollDirection = velocity > 0.0f ? 1
                : velocity < 0.0f ? -1
                : 0;
        // Shrinks from 200 at no offset to 16 at full offset; 0.5 gives 200 - 92 = 108.
        scrollDuration = (long) (200.0f - Math.abs(velocity) * 184.0f);
    }

    @Override
    public final void end() {
        super.end();
        // Cancels any pending post, so the runnable does not fire after the gesture ends.
        handler.removeCallbacks(flingRunnable);
    }
}
