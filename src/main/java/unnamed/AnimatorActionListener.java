/*
 * Routes one animator's start, cancel and end callbacks to a single target object, with the int
 * kind fixed at construction choosing both how the target is cast and what each callback does to
 * it. The kinds reset an overlay layout's fields, apply tints to a drawable host, settle a bottom
 * or side sheet, reset a focus ring, zero a translation, run a cleanup, or forward to Callbacks. A
 * kind with no case in a callback falls back to the adapter's empty default. Android calls
 * onAnimationEnd after onAnimationCancel when an animator is cancelled, so the end branch also
 * runs after a cancel.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class AnimatorActionListener extends AnimatorListenerAdapter {
    /**
     * Must agree with the runtime type of target for every case it reaches, or the cast in that
     * callback throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Fixes kind 9, so start, cancel and end map to onPrimary, onSecondary and onDismiss on the
     * given Callbacks.
     */
    public AnimatorActionListener(Callbacks onPrimary, View view) {
        this.kind = 9;
        this.target = onPrimary;
    }

    public AnimatorActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kind 0 clears s and f on both cancel and end, so the layout's state is reset however
            // the animation stops; after a cancel it is cleared twice, which changes nothing.
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.s = null;
                actionBarOverlayLayout.f = false;
                return;
            // Sets g to 1.0f and invalidates, so the drawable redraws with that value when its
            // animation is cut short.
            case 5:
                super.onAnimationCancel(animation);
                FocusRingDrawable focusRingDrawable = (FocusRingDrawable) obj;
                focusRingDrawable.g = 1.0f;
                focusRingDrawable.invalidateSelf();
                return;
            case 9:
                ((Callbacks) obj).onSecondary();
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) obj;
                actionBarOverlayLayout.s = null;
                actionBarOverlayLayout.f = false;
                return;
            case 1:
                // Iterates over a copy of triggers, so changes made to that list during
                // setTintList calls cannot disturb the loop.
                for (TriggerHolder triggerHolder : new ArrayList<TriggerHolder>(((DrawableHost) obj).triggers)) {
                    ColorStateList colorStateList = triggerHolder.parent.tintList;
                    // Triggers whose parent has no tint list are skipped; when several have one,
                    // each call overwrites the last, so the final non-null list wins.
                    if (colorStateList != null) {
                        ((DrawableHost) obj).setTintList(colorStateList);
                    }
                }
                return;
            case 3:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) obj;
                // Calls F with 5, then requests layout only when U holds a reference whose view
                // has not been cleared.
                bottomSheetBehavior.F(5);
                Reference reference = bottomSheetBehavior.U;
                if (reference != null && reference.get() != null) {

                    ((View) bottomSheetBehavior.U.get()).requestLayout();
                    return;
                }
                return;
            case 6:
                TranslationHolder translationHolder = (TranslationHolder) obj;
                // Zeroes both the view's translation and the holder's own value so the two stay in
                // step.
                translationHolder.view.setTranslationY(0.0f);
                translationHolder.setTranslationValue(0.0f);
                return;
            case 7:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) obj;
                sideSheetBehavior.q(5);
                Reference reference2 = sideSheetBehavior.l;
                if (reference2 != null && reference2.get() != null) {
                    ((View) sideSheetBehavior.l.get()).requestLayout();
                    return;
                }
                return;
            case 8:
                ((Cleanup) obj).cleanup();

                // Detaches after cleanup so this listener does not run cleanup again if the
                // animator is reused.
                animation.removeListener(this);
                return;
            case 9:
                ((Callbacks) obj).onDismiss();
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                // At start only a single colour is set: the list's colour for the parent's current
                // state, or its default colour when that state has no entry; the end branch then
                // applies the whole list.
                for (TriggerHolder triggerHolder : new ArrayList<TriggerHolder>(((DrawableHost) obj).triggers)) {
                    TintState tintState = triggerHolder.parent;
                    ColorStateList colorStateList = tintState.tintList;
                    if (colorStateList != null) {
                        ((DrawableHost) obj).setTint(colorStateList.getColorForState(tintState.currentState, colorStateList.getDefaultColor()));
                    }
                }
                return;
            case 9:
                ((Callbacks) obj).onPrimary();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

}
