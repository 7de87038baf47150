/*
 * Drives RecyclerView flings and smooth scrolls one animation frame at a time from an
 * OverScroller. fling and smoothScrollBy reset position tracking, replace the scroller when the
 * interpolator changes, set scroll state 2, and call schedule to post this runnable for the next
 * frame. Each run turns the scroller's movement into a delta and offers it to nested scrolling. It
 * then scrolls the content, passes leftover motion to the edge effects, and reposts until the
 * scroll ends. inRun and rerunPending fold schedule calls made during run into a single repost at
 * its end.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.GapWorker;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    /**
     * Scroller position at the previous frame. Scrolls start at origin, so both values reset to 0
     * whenever a scroll starts.
     */
    public int lastX;
    public int lastY;
    /**
     * The interpolator the current scroller was built with, compared by identity to decide whether
     * a new OverScroller is needed.
     */
    public Interpolator interpolator;
    /**
     * True while run is executing; schedule then only sets rerunPending.
     */
    public boolean inRun;
    /**
     * Set by schedule during run, so that run reposts itself instead of going idle.
     */
    public boolean rerunPending;
    public OverScroller scroller;

    public final RecyclerView recyclerView;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.interpolator = RecyclerView.F0;
        this.inRun = false;
        this.rerunPending = false;
        Context context = recyclerView.getContext();
        Interpolator interpolator = RecyclerView.F0;
        this.scroller = new OverScroller(context, interpolator);
    }

    /**
     * The fling starts at origin with unbounded limits on both axes, so velocity alone decides
     * where it stops. It also puts RecyclerView.F0 back in place of any interpolator left by
     * smoothScrollBy.
     */
    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        Interpolator interpolator = this.interpolator;

        Interpolator interpolator2 = RecyclerView.F0;

        if (interpolator != interpolator2) {
            this.interpolator = interpolator2;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator2);
        }
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        schedule();
    }

    public final void schedule() {
        if (this.inRun) {
            this.rerunPending = true;
            return;
        }

        View view = (View) this.recyclerView;
        // Removing any pending post first keeps at most one run of this runnable queued.
        view.removeCallbacks(this);
        WeakHashMap weakHashMap = ViewStyleHelper.cache;
        view.postOnAnimation(this);
    }

    /**
     * Scrolls by (i, i2) over i3 ms. Integer.MIN_VALUE asks for a duration based on distance, and
     * a null interpolator means RecyclerView.F0.
     */
    public final void smoothScrollBy(int i, int i2, int i3, Interpolator interpolator) {
        int min;
        RecyclerView recyclerView = this.recyclerView;

        if (i3 == Integer.MIN_VALUE) {
            int abs = Math.abs(i);
            int abs2 = Math.abs(i2);
            boolean z = abs > abs2;

            // Duration grows with the scrolled distance relative to the view size, capped at 2000 ms.
            int width = z ? recyclerView.getWidth() : recyclerView.getHeight();
            if (!z) {
                abs = abs2;
            }
            // The axis with the larger distance decides which size is used, and ties use height;
            // for example, 1000 px in a 500 px tall view gives (2 + 1) * 300 = 900 ms.
            min = Math.min((int) (((((float) abs) / ((float) width)) + 1.0f) * 300.0f), 2000);
        } else {
            min = i3;
        }
        if (interpolator == null) {
            interpolator = RecyclerView.F0;
        }
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        this.lastY = 0;
        this.lastX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, i, i2, min);
        schedule();
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;

        int[] iArr = recyclerView.p0;

        // When recyclerView.j is null, the frame only removes pending posts and aborts the
        // scroller, and the scroll state is left unchanged.
        if (recyclerView.j == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        // rerunPending is cleared before inRun is set, so only schedule calls made during this
        // frame count.
        this.rerunPending = false;
        this.inRun = true;
        recyclerView.i();
        OverScroller overScroller = this.scroller;
        // computeScrollOffset moves the scroller to the current time and returns false once it is
        // finished, in which case scrolling is skipped.
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // Per-frame deltas; for example, a position of 40 followed by 95 gives 55 px this
            // frame.
            int i7 = currX - this.lastX;
            int i8 = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int h3 = RecyclerView.h(i7, recyclerView.E, recyclerView.G, recyclerView.getWidth());
            int h4 = RecyclerView.h(i8, recyclerView.F, recyclerView.H, recyclerView.getHeight());
            int[] iArr2 = recyclerView.p0;
            iArr2[0] = 0;
            iArr2[1] = 0;
            // iArr, iArr2 and iArr3 are all the p0 array, so when o returns true, the amounts it
            // wrote are read back through iArr and removed from the deltas.
            if (recyclerView.o(iArr2, null, h3, h4, 1)) {
                h3 -= iArr[0];
                h4 -= iArr[1];
            }
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.g(h3, h4);
            }
            int i10;
            int i11;
            if (recyclerView.i != null) {
                iArr[0] = 0;
                iArr[1] = 0;
                // c0 writes the distance it actually scrolled into iArr; i10 and i11 keep that
                // distance, and h3 and h4 keep the rest.
                recyclerView.c0(iArr, h3, h4);
                i10 = iArr[0];
                i11 = iArr[1];
                h3 -= i10;
                h4 -= i11;
                BaseSmoothScroller smoothScroller2 = recyclerView.j.a;
                if (smoothScroller2 != null && !smoothScroller2.stopped && smoothScroller2.running) {
                    // A count of 0 stops the smooth scroller. A target at or past the count is
                    // clamped to the last index before onScroll; for example, a count of 10 turns
                    // target 12 into 9.
                    int rqym = recyclerView.d0.rqym();
                    if (rqym == 0) {
                        smoothScroller2.stop();
                    } else if (smoothScroller2.targetPosition >= rqym) {
                        smoothScroller2.targetPosition = rqym - 1;
                        smoothScroller2.onScroll(i10, i11);
                    } else {
                        smoothScroller2.onScroll(i10, i11);
                    }
                }
            } else {
                i10 = 0;
                i11 = 0;
            }
            if (!recyclerView.l.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] iArr3 = recyclerView.p0;
            iArr3[0] = 0;
            iArr3[1] = 0;
            // p receives both the consumed and the leftover distance, and whatever it takes from
            // the leftover is removed to give i17 and i18.
            recyclerView.p(i10, i11, h3, h4, null, 1, iArr3);
            int i17 = h3 - iArr[0];
            int i18 = h4 - iArr[1];
            if (!(i10 == 0 && i11 == 0)) {
                // q runs only when content actually moved this frame.
                recyclerView.q(i10, i11);
            }
            if (!RecyclerView.tfhs(recyclerView)) {
                recyclerView.invalidate();
            }
            boolean z = overScroller.getCurrX() == overScroller.getFinalX();
            boolean z2 = overScroller.getCurrY() == overScroller.getFinalY();
            // The scroll is done when the scroller has finished, or when each axis has either
            // reached its final position or still has distance that nothing consumed.
            boolean z3 = overScroller.isFinished() || ((z || i17 != 0) && (z2 || i18 != 0));
            BaseSmoothScroller smoothScroller4 = recyclerView.j.a;
            // A stopped smooth scroller or an unfinished scroll reposts the runnable and, when b0
            // is set, passes this frame's consumed deltas to GapWorker.
            if ((smoothScroller4 != null && smoothScroller4.stopped) || !z3) {
                schedule();
                GapWorker gapWorker = recyclerView.b0;
                if (gapWorker != null) {
                    gapWorker.postFromTraversal(recyclerView, i10, i11);
                }
            } else {
                if (recyclerView.getOverScrollMode() != 2) {
                    // Absorb the remaining fling velocity into the edge glows.
                    int currVelocity = (int) overScroller.getCurrVelocity();
                    int i;
                    // The sign of the leftover distance sets the direction; for example, i17 = -30
                    // at speed 800 gives i = -800, which edge E absorbs as 800.
                    if (i17 < 0) {
                        i = -currVelocity;
                    } else if (i17 > 0) {
                        i = currVelocity;
                    } else {
                        i = 0;
                    }
                    int i2;
                    if (i18 < 0) {
                        i2 = -currVelocity;
                    } else if (i18 > 0) {
                        i2 = currVelocity;
                    } else {
                        i2 = 0;
                    }
                    // An edge gets onAbsorb only when it is already finished, so a glow that is
                    // still showing is not restarted.
                    if (i < 0) {
                        recyclerView.s();
                        if (recyclerView.E.isFinished()) {
                            recyclerView.E.onAbsorb(-i);
                        }
                    } else if (i > 0) {
                        recyclerView.t();
                        if (recyclerView.G.isFinished()) {
                            recyclerView.G.onAbsorb(i);
                        }
                    }
                    if (i2 < 0) {
                        recyclerView.u();
                        if (recyclerView.F.isFinished()) {
                            recyclerView.F.onAbsorb(-i2);
                        }
                    } else if (i2 > 0) {
                        recyclerView.r();
                        if (recyclerView.H.isFinished()) {
                            recyclerView.H.onAbsorb(i2);
                        }
                    }
                    if (i != 0 || i2 != 0) {
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When D0 is set, a finished scroll fills the prefetch positions with -1 and sets
                // their count to 0.
                if (RecyclerView.D0) {
                    PrefetchState prefetchState = recyclerView.c0;
                    int[] iArr5 = prefetchState.positions;
                    if (iArr5 != null) {
                        Arrays.fill(iArr5, -1);
                    }
                    prefetchState.count = 0;
                }
            }
            // On API 35 and above, each frame where the scroller advanced reports its current
            // speed through ScrollCompat.setVelocity.
            if (Build.VERSION.SDK_INT >= 35) {
                ScrollCompat.setVelocity(recyclerView, Math.abs(overScroller.getCurrVelocity()));
            }
        }
        // A stopped smooth scroller gets onScroll(0, 0) on every frame, including frames after the
        // scroller has finished.
        BaseSmoothScroller smoothScroller5 = recyclerView.j.a;
        if (smoothScroller5 != null && smoothScroller5.stopped) {
            smoothScroller5.onScroll(0, 0);
        }
        this.inRun = false;
        // This repost stands in for the posts that schedule skipped while inRun was true, and the
        // scroll state stays as it is.
        if (this.rerunPending) {
            recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap = ViewStyleHelper.cache;
            ((View) recyclerView).postOnAnimation(this);
            return;
        }
        // Only a frame with no pending rerun sets scroll state 0 and calls k0(1).
        recyclerView.setScrollState(0);
        recyclerView.k0(1);
    }
}
