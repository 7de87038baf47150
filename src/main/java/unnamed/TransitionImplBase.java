/*
 * Base for a transition back end. Its static helpers collect views that carry transition names and
 * map a view's bounds to screen coordinates. The abstract methods are what a concrete transition
 * implementation supplies. The default methods do nothing or return null, except runWithCallback,
 * which runs its callback at once.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class TransitionImplBase {

    /**
     * Appends view and the named descendants reached through named views. Entries already in the
     * list are left as they are, and only the part from originalSize onward is scanned.
     */
    public static void addTransitioningViews(List list, View view) {
        int originalSize = list.size();
        // If the view is already present, nothing is added, so calling twice with one view adds it
        // only once.
        if (containedBeforeIndex(list, view, originalSize)) {
            return;
        }

        WeakHashMap weakHashMap = ViewCompat2.transitionNames;
        String savedTransitionName = view.getTransitionName();
        // A view with no transition name adds nothing, and the loop below then runs zero times, so
        // none of its children are collected.
        if (savedTransitionName != null) {
            list.add(view);
        }

        // The list grows while this loop runs, so it walks newly added views breadth first. Only
        // named children are added, so an unnamed ViewGroup is never entered. Example: a named
        // root with named child A and unnamed child B holding named C yields root, A.
        for (int i = originalSize; i < list.size(); i++) {
            View view2 = (View) list.get(i);
            if (view2 instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view2;
                int childCount = viewGroup.getChildCount();
                for (int j = 0; j < childCount; j++) {
                    View child = viewGroup.getChildAt(j);
                    // Duplicates are checked only against entries present before this call, not
                    // against ones added during it.
                    if (!containedBeforeIndex(list, child, originalSize) && child.getTransitionName() != null) {
                        list.add(child);
                    }
                }
            }
        }
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    private static boolean containedBeforeIndex(List list, View view, int i) {
        for (int j = 0; j < i; j++) {
            // Compares by identity, not equals, and only over the first i entries.
            if (list.get(j) == view) {
                return true;
            }
        }
        return false;
    }

    public static void computeBoundsOnScreen(Rect rect, View view) {
        // A detached view leaves rect unchanged.
        if (!view.isAttachedToWindow()) {
            return;
        }

        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, (float) view.getWidth(), (float) view.getHeight());
        // The view's own matrix is applied before adding left and top, because that transform
        // works in the view's local coordinates. The offset then moves the result into the
        // parent's space.
        view.getMatrix().mapRect(rectF);
        rectF.offset((float) view.getLeft(), (float) view.getTop());

        ViewParent parent = view.getParent();
        // Each ancestor undoes its scroll, applies its own matrix and moves into its parent's
        // space. The loop stops at the first parent that is not a View.
        while (parent instanceof View) {
            View view2 = (View) parent;
            rectF.offset((float) (-view2.getScrollX()), (float) (-view2.getScrollY()));
            view2.getMatrix().mapRect(rectF);
            rectF.offset((float) view2.getLeft(), (float) view2.getTop());
            parent = view2.getParent();
        }

        int[] offset = new int[2];
        view.getRootView().getLocationOnScreen(offset);
        // Example: a 100x50 view at left 10, top 20, under unscrolled and untransformed parents at
        // 0,0, with the root at screen 0,60, ends as 10,80,110,130.
        rectF.offset((float) offset[0], (float) offset[1]);

        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public abstract void addTargets(Object transition, View view, ArrayList targets);

    public abstract void beginDeferredTransition(androidx.fragment.app.h fragmentManager, Object transition, TransitionHost transitionHost, Runnable enterTransitionCallback);

    public abstract Object cloneTransition(Object transition);

    public abstract Object combineTransitions(Object together, Object sharedElementTransition);

    public Object createTransition(ViewGroup sceneRoot, Object transition) {
        return null;
    }

    public void clearTransition(Object obj) {
    }

    public abstract boolean hasTransition(Object obj);

    public abstract boolean canHandleTransitions();

    public abstract boolean isValidTransition(Object obj);

    public abstract Object mergeTransitions(Object transitionAfter, Object transition, Object transitionBefore);

    public abstract void setTargets(Object transition, View view, ArrayList targets);

    public abstract void runTransition(ViewGroup view, Object obj);

    /**
     * Ignores transition, container and action and runs result right away. result must be a
     * CompletionRunnable, or the cast throws ClassCastException.
     */
    public void runWithCallback(Object transition, TransitionHost container, TransitionAction action, Runnable result) {
        ((CompletionRunnable) result).run();
    }

    public void setEpicenterFraction(Object obj, float x) {
    }

    public abstract void setEpicenter(Object transition, Rect epicenter);

    public void setSharedElementCallback(Object obj, TransitionCallback callback) {
    }

    public abstract void setNameOverride(View view, Object objectName);

    public abstract void setSharedName(View sharedElement, Object name);

    public abstract void replaceTargets(Object transition, ArrayList originalTargets, ArrayList targets);

    public abstract void swapTargets(Object sharedElementTransition, Object transition, ArrayList replacementTargets, Object sharedElementEnterTransition, ArrayList enteringNames);

    public abstract Object wrapTransition(Object transition);

    public abstract void removeTargets(Object transition, ArrayList viewsToRemove);
}
