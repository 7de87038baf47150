/*
 * Tracks one spring run for an AnimationQueue and completes its future once the run finishes, is
 * superseded, or comes close enough to its start value. Each callback first checks the queue's
 * current request id, so a listener from an older request only completes its future and leaves the
 * queue untouched.
 */
package unnamed;

import android.view.View;

import java.util.concurrent.CompletableFuture;

public final class SpringAnimationListener implements SpringListener {
    public final CompletableFuture completion;
    public final int requestId;
    public final float startValue;
    public final AnimationQueue target;
    public final AnimationStep animation;

    public SpringAnimationListener(AnimationQueue animationQueue, int requestId, CompletableFuture completableFuture, float startValue, AnimationStep valueAnimation) {
        this.target = animationQueue;
        this.requestId = requestId;
        this.completion = completableFuture;
        this.startValue = startValue;
        this.animation = valueAnimation;
    }

    @Override
    public final void onStart() {
        Logger2.tag("SpringAnimationChain").log("onStart");
    }

    @Override
    public final void onFrame(float f, Spring spring) {
        AnimationQueue animationQueue = this.target;
        if (this.requestId != animationQueue.currentRequestId) {
            this.completion.complete(null);
            return;
        }
        ((View) animationQueue.view).postInvalidateOnAnimation();
        // Early finish: while other steps are pending and startValue is non-zero, a frame within
        // 50 of startValue ends the step without waiting. With startValue 300, a frame at 260
        // differs by 40, which finishes the step and reports false to the queue.
        if (!this.completion.isDone() && animationQueue.pendingCount > 0) {
            if (this.startValue != 0.0f && Math.abs(f - this.startValue) <= 50.0f) {
                this.target.onAnimationDone(this.animation, false);
                this.completion.complete(null);
            }
        }
    }

    @Override
    public final void onEnd(Spring spring) {
        AnimationQueue animationQueue = this.target;
        if (this.requestId != animationQueue.currentRequestId) {
            this.completion.complete(null);
            return;
        }
        ((View) animationQueue.view).postInvalidateOnAnimation();
        // If onFrame already finished the step, the future is done and the queue is not told
        // twice; otherwise the queue is told with true.
        if (!this.completion.isDone()) {
            this.target.onAnimationDone(this.animation, true);
            this.completion.complete(null);
        }
    }
}
