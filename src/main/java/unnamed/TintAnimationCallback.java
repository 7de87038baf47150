/*
 * Keeps an animated drawable tinted from the owner's parent tint list. When the animation starts,
 * it sets one colour for the parent's current state, or the list's default colour if that state
 * has no entry. When it ends, it reapplies the whole list so later state changes update the tint.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
    public final TriggerHolder owner;

    public TintAnimationCallback(TriggerHolder triggerHolder) {
        owner = triggerHolder;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ColorStateList colorStateList = owner.parent.tintList;
        // A null parent list leaves the drawable's tint unchanged in both callbacks.
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        ColorStateList colorStateList = owner.parent.tintList;
        if (colorStateList != null) {
            drawable.setTint(colorStateList.getColorForState(owner.parent.currentState, colorStateList.getDefaultColor()));
        }
    }
}
