package unnamed;

import eu.galsano.ubktouch.R;

/** Animations of the settings hub's page stack. */
public abstract class AnimRes {
    public static final int enter_from_right = R.anim.enter_from_right;
    public static final int enter_from_left = R.anim.enter_from_left;
}
