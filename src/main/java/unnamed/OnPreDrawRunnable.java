/*
 * Defers an action until a view is about to draw. runWhenDrawn registers one instance as both a
 * pre-draw and an attach-state listener. Detaching before any draw removes both registrations
 * without running the action.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

// Runs the action once on the next pre-draw, then unregisters itself.
public final class OnPreDrawRunnable implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public final Runnable action;
    /**
     * Cached because a view's ViewTreeObserver can change on reattach and a dead observer throws
     * when used.
     */
    public ViewTreeObserver observer;

    public OnPreDrawRunnable(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static void runWhenDrawn(View view, Runnable runnable) {
        if (view != null) {
            OnPreDrawRunnable listener = new OnPreDrawRunnable(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(listener);
            view.addOnAttachStateChangeListener(listener);
        } else {
            // With a null view nothing is registered and the action never runs.
            Logger3.reportError("view == null");
        }
    }

    @Override
    public final boolean onPreDraw() {
        // Removes through the cached observer if it is still alive, otherwise through the view's
        // current one, avoiding the exception a dead observer throws.
        if (this.observer.isAlive())
            this.observer.removeOnPreDrawListener(this);
        else
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);

        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Keeps the cache pointing at the observer of the window the view is now in.
        this.observer = view.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (this.observer.isAlive())
            this.observer.removeOnPreDrawListener(this);
        else
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);

        this.view.removeOnAttachStateChangeListener(this);
    }
}
