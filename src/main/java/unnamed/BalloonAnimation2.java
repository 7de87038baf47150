/*
 * Named int constants grouped under a balloon prefix, covering dispose, elastic, fade, heartbeat,
 * none, overshoot, shake and show variants for the sides and the center. Each value comes from
 * calling NPFog.d on a fixed integer and is evaluated once when the class initializes. Because of
 * this the fields are not compile-time constants and cannot serve as switch case labels. The class
 * is abstract and holds only these static fields.
 */
package unnamed;

import np.NPFog;

public abstract class BalloonAnimation2 {
    public static final int balloon_dispose_center = NPFog.d(2132104674);
    public static final int balloon_elastic_center = NPFog.d(2132104701);
    public static final int balloon_fade = NPFog.d(2132104700);
    public static final int balloon_fade_in = NPFog.d(2132104703);
    public static final int balloon_fade_out = NPFog.d(2132104702);
    public static final int balloon_heartbeat_bottom = NPFog.d(2132104697);
    public static final int balloon_heartbeat_center = NPFog.d(2132104696);
    public static final int balloon_heartbeat_left = NPFog.d(2132104699);
    public static final int balloon_heartbeat_right = NPFog.d(2132104698);
    public static final int balloon_heartbeat_top = NPFog.d(2132104693);

    public static final int balloon_none_in = NPFog.d(2132104692);
    public static final int balloon_none_out = NPFog.d(2132104695);
    public static final int balloon_overshoot_center = NPFog.d(2132104694);

    public static final int balloon_shake_bottom = NPFog.d(2132104689);
    public static final int balloon_shake_left = NPFog.d(2132104688);
    public static final int balloon_shake_right = NPFog.d(2132104691);
    public static final int balloon_shake_top = NPFog.d(2132104690);

    public static final int balloon_show_down_center = NPFog.d(2132104653);
    public static final int balloon_show_up_center = NPFog.d(2132104652);
}
