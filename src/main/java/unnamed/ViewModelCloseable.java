package unnamed;

import android.view.View;

import eu.galsano.ubktouch.ui.menu.cursor.CursorPointerView;
import eu.galsano.ubktouch.ui.menu.cursor.GlowCursorView;

import java.util.ArrayDeque;

/**
 * The spring animation chain of the cursor pointer and the tracker: plays queued AnimationSteps one
 * after another on one SpringAnimator, each step giving the spring its config and end value. The
 * next step starts when the spring rests, or early once it comes within 50 of the end value while
 * more steps wait. A step's state, unless -1, goes to the view when the step is done. begin() drops
 * the queue and cuts off the step that is running.
 */
public final class ViewModelCloseable implements PositionListener {
    public final SpringAnimator spring;
    public final View view;
    public final ArrayDeque<AnimationStep> steps = new ArrayDeque<>();
    public AnimationStep current;

    public ViewModelCloseable(SpringAnimator spring, View view) {
        this.spring = spring;
        this.view = view;
        spring.addListener(this);
    }

    public final void enqueue(AnimationStep step) {
        this.steps.add(step);
    }

    public final void begin() {
        this.steps.clear();
        this.current = null;
    }

    /** Starts a new sequence from the given value, without animating to it. */
    public final void jumpTo(float value) {
        begin();
        this.spring.setCurrentValue(value);
        this.spring.setAtRest();
    }

    public final void start() {
        if (this.current == null) {
            next();
        }
    }

    private void next() {
        this.current = this.steps.poll();
        if (this.current == null) {
            return;
        }
        float target = ((Number) this.current.target).floatValue();
        if (this.current.config != null) {
            this.spring.setConfig((SpringConfig) this.current.config);
        }
        // A spring already resting on the target gets no callback, so the step ends at once.
        if (this.spring.isAtRest() && this.spring.isAtValue(target, 0.5F)) {
            done();
            return;
        }
        this.spring.setEndValue(target);
    }

    private void done() {
        AnimationStep step = this.current;
        this.current = null;
        if (step.state != -1) {
            if (this.view instanceof CursorPointerView) {
                ((CursorPointerView) this.view).setCursorState(step.state);
            } else if (this.view instanceof GlowCursorView) {
                ((GlowCursorView) this.view).trackerState = step.state;
            }
        }
        next();
    }

    @Override
    public final void onProgress(float value, SpringAnimator animator) {
        this.view.postInvalidateOnAnimation();
        if (this.current != null && !this.steps.isEmpty()
                && Math.abs(value - ((Number) this.current.target).floatValue()) <= 50.0F) {
            done();
        }
    }

    @Override
    public final void onEnd() {
        this.view.postInvalidateOnAnimation();
        if (this.current != null) {
            done();
        }
    }
}
