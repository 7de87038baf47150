/*
 * Exposes six fragment transition animation ids, each computed once at class load by passing a
 * fixed number through NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class FragmentAnimations {
    public static final int fragment_close_enter = NPFog.d(2132170216);

    public static final int fragment_close_exit = NPFog.d(2132170219);

    public static final int fragment_fade_enter = NPFog.d(2132170218);

    public static final int fragment_fade_exit = NPFog.d(2132170213);

    public static final int fragment_open_enter = NPFog.d(2132170212);

    public static final int fragment_open_exit = NPFog.d(2132170215);
}
