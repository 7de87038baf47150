package unnamed;

import android.view.View;

import java.util.ArrayDeque;
import java.util.concurrent.CompletableFuture;

/**
 * Plays queued AnimationSteps one after another on one spring: each step gives the spring its
 * config and target value. The next step starts when the spring settles, or early once it comes
 * within 50 of the target while more steps wait. A step's state, unless -1, goes to the view when
 * the step is done. begin() drops the queue and cuts off the step that is running.
 */
public final class AnimationQueue {
    public final Spring spring;
    public final View view;
    public final ArrayDeque<AnimationStep> steps = new ArrayDeque<>();
    public int pendingCount;
    public int currentRequestId;
    public boolean running;
    public SpringAnimationListener listener;

    public AnimationQueue(Spring spring, View view) {
        this.spring = spring;
        this.view = view;
    }

    public final void enqueue(AnimationStep step) {
        this.steps.add(step);
        this.pendingCount = this.steps.size();
    }

    public final void begin() {
        this.steps.clear();
        this.pendingCount = 0;
        this.currentRequestId++;
        this.running = false;
        detach();
    }

    /** Starts a new sequence from the given value, without animating to it. */
    public final void jumpTo(float value) {
        begin();
        this.spring.snapTo(value);
    }

    public final void start() {
        if (!this.running) {
            next();
        }
    }

    public final void onAnimationDone(AnimationStep step, boolean ended) {
        if (step.state != -1) {
            if (this.view instanceof CursorView) {
                ((CursorView) this.view).setCursorState(step.state);
            } else if (this.view instanceof AutoCursorView) {
                ((AutoCursorView) this.view).setTrackerState_(step.state);
            }
        }
        next();
    }

    private void next() {
        detach();
        AnimationStep step = this.steps.poll();
        this.pendingCount = this.steps.size();
        if (step == null) {
            this.running = false;
            return;
        }
        this.running = true;
        float target = ((Float) step.target).floatValue();
        this.listener = new SpringAnimationListener(this, this.currentRequestId, new CompletableFuture(), target, step);
        this.spring.setConfig((SpringConfig) step.config);
        this.spring.addListener(this.listener);
        this.spring.setPosition(target);
    }

    private void detach() {
        if (this.listener != null) {
            this.spring.removeListener(this.listener);
            this.listener = null;
        }
    }
}
