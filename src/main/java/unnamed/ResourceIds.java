/*
 * Holds int resource ids. dataBinding comes straight from R.id, while every other field is the
 * result of NPFog.d on a fixed literal.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import np.NPFog;

public abstract class ResourceIds {
    /** Key of the tag under which a root view keeps its binding. */
    public static final int dataBinding = R.id.dataBinding;
    /**
     * These fields are set at class initialization rather than being compile-time constants. So
     * switch case labels cannot use them, and each holds whatever NPFog.d returned at that time.
     */
    public static final int circular_bubble   = NPFog.d(2132694321);
    public static final int custom = NPFog.d(2132694249);
    public static final int divider = NPFog.d(2132694212);
    public static final int indicator_arrow = NPFog.d(2132694090);
    public static final int indicator_container = NPFog.d(2132694085);
    public static final int isb_progress = NPFog.d(2132694108);
    public static final int monospace = NPFog.d(2132694980);
    public static final int none  = NPFog.d(2132694930);
    public static final int normal = NPFog.d(2132694893);
    public static final int oval = NPFog.d(2132694856);
    public static final int rectangle = NPFog.d(2132694843);
    public static final int rounded_rectangle = NPFog.d(2132694789);
    public static final int sans = NPFog.d(2132694784);
    public static final int serif = NPFog.d(2132694755);
    public static final int square = NPFog.d(2132694722);
}
