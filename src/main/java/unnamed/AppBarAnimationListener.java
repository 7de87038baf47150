/*
 * Animator update listener that forwards each animated value to a ScrimDrawable and also to the
 * app bar's drawable in field t when that is a ScrimDrawable, so both animate in step.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public AppBarAnimationListener(AppBarLayout appBarLayout, ScrimDrawable shapeDrawable) {
        this.appBarLayout = appBarLayout;
        this.shapeDrawable = shapeDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The value read here is not used further.
        int staticValue = AppBarLayout.x;
        // The cast needs an animator that yields Float values, as ValueAnimator.ofFloat does; an
        // int-valued animator would throw ClassCastException here.
        float floatValue = ((Float) animator.getAnimatedValue()).floatValue();
        this.shapeDrawable.setAnimationValue(floatValue);
        AppBarLayout appBarLayout = this.appBarLayout;
        Drawable drawable = appBarLayout.t;
        // A drawable of any other type in t is left unchanged.
        if (drawable instanceof ScrimDrawable) {
            ((ScrimDrawable) drawable).setAnimationValue(floatValue);
        }
        Iterator iterator = appBarLayout.n.iterator();
        if (iterator.hasNext()) {
            throw MiscUtils.failCastNext(iterator);
        }
        Iterator iterator2 = appBarLayout.o.iterator();
        if (iterator2.hasNext()) {
            throw MiscUtils.failCastNext(iterator2);
        }
    }

    public final AppBarLayout appBarLayout;
    public final ScrimDrawable shapeDrawable;
}
