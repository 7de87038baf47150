/*
 * One animator listener whose behaviour is picked by an integer kind. Each callback switches on
 * kind, casts target to the type that kind expects, and updates it. Kinds not handled in a given
 * callback fall through to the adapter's empty default. A target of the wrong type for its kind
 * causes a ClassCastException on the first handled callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;

public final class DispatchingAnimatorListener extends AnimatorListenerAdapter {

    /**
     * The object this listener acts on. Its runtime type must match what kind casts it to, such as
     * a TintSource for kind 1.
     */
    public final Object target;
    /**
     * Selects the branch. Start handles 1 and 11; end handles 0–4 and 7–11; repeat handles 6;
     * cancel handles 0, 5 and 11.
     */
    public final int kind;

    /**
     * Fixes kind at 11, so the NumberPickerListener receives the start, end and cancel callbacks.
     */
    public DispatchingAnimatorListener(NumberPickerListener listener, View useless) {
        this.kind = 11;
        this.target = listener;
    }

    public DispatchingAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1:
                TintSource tintSource = (TintSource) target;

                // Iterates over a snapshot of the listener list, so a helper that adds or removes
                // listeners during applyTint does not disturb this loop.
                ArrayList<DrawableTintHelper> tintHelpers = new ArrayList<>(tintSource.listeners);
                for (int i = 0; i < tintHelpers.size(); i++) {
                    tintHelpers.get(i).applyTint(tintSource);
                }
                break;
            case 11:
                NumberPickerListener pickerListener = (NumberPickerListener) target;
                pickerListener.onStarted();
                break;
            default:
                super.onAnimationStart(animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            // End and cancel both reset s to null and f to false, so the state is cleared however
            // the animation stops.
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.s = null;
                actionBarOverlayLayout.f = false;
                break;
            case 1:
                TintSource tintSource = (TintSource) target;

                ArrayList<DrawableTintHelper> tintHelpers = new ArrayList<>(tintSource.listeners);
                for (int i = 0; i < tintHelpers.size(); i++) {
                    tintHelpers.get(i).applyIndicatorState(tintSource);
                }
                break;
            case 2:
                // Runs the adapter's default first, then invokes the factory once the animation
                // has ended.
                super.onAnimationEnd(animation);
                LazyFactory nodeLazyFactory = (LazyFactory) target;
                nodeLazyFactory.invoke();
                break;
            case 3:
                BottomSheetBehavior behavior = (BottomSheetBehavior) target;
                // After F(5), requests a fresh layout on U's referent, but only when both U and
                // the object it refers to are still non-null.
                behavior.F(5);
                if (behavior.U != null && behavior.U.get() != null) {
                    ((View) behavior.U.get()).requestLayout();
                }
                break;
            case 4:
                FadeTarget fadeTarget = (FadeTarget) target;

                // Resets the target and then starts its animator again from the end callback, so
                // the animation repeats for as long as this listener stays attached.
                fadeTarget.reset();
                fadeTarget.animator.start();
                break;
            case 7:

                ViewOffsetHolder holder = (ViewOffsetHolder) target;

                // Clears the view's translation and the holder's stored offset together, leaving
                // both at zero when the animation ends.
                holder.view.setTranslationY(0f);
                holder.setOffset(0F);
                break;
            case 8:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;

                sideSheetBehavior.q(5);
                // Mirrors kind 3: calls q(5), then relayouts l's referent if it is still present.
                if (sideSheetBehavior.l != null && sideSheetBehavior.l.get() != null) {
                    ((View) sideSheetBehavior.l.get()).requestLayout();
                }
                break;
            case 9:
                Logger2.tag("TrackerView").debug("removetracker");
                TrackerRemovalTask tracker_runnable = (TrackerRemovalTask) target;
                tracker_runnable.run();
                break;
            case 10:
                Transition3 transition = (Transition3) target;
                transition.finishTransition();
                // Detaches itself after finishing the transition, so this listener will not react
                // to a later run of the same animator.
                animation.removeListener(this);
                break;
            case 11:
                NumberPickerListener pickerListener = (NumberPickerListener) target;
                pickerListener.onEnded();
                break;
            default:
                super.onAnimationEnd(animation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        switch (kind) {
            case 6:
                super.onAnimationRepeat(animation);
                LinearAnimState state = (LinearAnimState) target;
                // Moves to the next frame on each repeat and wraps around. With 4 frames, index 3
                // becomes (3 + 1) % 4 = 0. Setting dirty marks the new state for the next use.
                state.currentIndex = (state.currentIndex + 1) % state.pattern.frames.length;
                state.dirty = true;
                break;
            default:
                super.onAnimationRepeat(animation);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) target;
                actionBarOverlayLayout.s = null;
                actionBarOverlayLayout.f = false;
                break;
            case 5:
                super.onAnimationCancel(animation);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) target;
                // On cancel, sets g to 1.0. invalidateSelf then asks the drawable's callback to
                // redraw with that value.
                focusRingDrawable.g = 1.0F;
                focusRingDrawable.invalidateSelf();
                break;
            case 11:
                NumberPickerListener pickerListener = (NumberPickerListener) target;
                pickerListener.onCancelled();
                break;
            default:
                super.onAnimationCancel(animation);
                break;
        }
    }
}
