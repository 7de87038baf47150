package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * This class will run the provided Runnable on the next onPreDraw event.
 */
public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public ViewTreeObserver mViewTreeObserver;
    public final Runnable mRunnable;
    public final View mView;

    /**
     * A null view throws. The listener runs the runnable at most once and then unregisters itself.
     */
    public static void runOnPreDraw(final View view, final Runnable runnable) {
        if (view != null) {
            final PreDrawRunner preDrawRunner = new PreDrawRunner(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawRunner);
            view.addOnAttachStateChangeListener(preDrawRunner);
        } else Logger3.throwNullPointer("view == null");
    }

    public PreDrawRunner(final View view, final Runnable runnable) {
        mView = view;
        mViewTreeObserver = view.getViewTreeObserver();
        mRunnable = runnable;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing from a dead ViewTreeObserver throws, and re-attachment can replace the view's
        // observer, so check which one to use.
        if (mViewTreeObserver.isAlive()) {
            // The observer we registered with is still alive, so remove the listener from it.
            mViewTreeObserver.removeOnPreDrawListener(this);
        } else {
            // The stored observer is dead; remove the listener from the view's current one.
            mView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        // Both listeners are removed before running, so the runnable cannot fire a second time.
        mView.removeOnAttachStateChangeListener(this);
        mRunnable.run();
        // True lets the current frame draw.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(final View v) {
        // Re-attaching gives a new observer; keep it so later removal targets the live one.
        mViewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(final View v) {
        // Detaching removes the listeners without ever running the runnable.
        if (mViewTreeObserver.isAlive()) {
            // The observer we registered with is still alive, so remove the listener from it.
            mViewTreeObserver.removeOnPreDrawListener(this);
        } else {
            // The stored observer is dead; remove the listener from the view's current one.
            mView.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        mView.removeOnAttachStateChangeListener(this);
    }
}
