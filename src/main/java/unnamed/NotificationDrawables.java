package unnamed;

import np.NPFog;

/**
 * Drawable ids for notification and call-answer visuals. Each value comes from NPFog.d when the
 * class initialises, so none is a compile-time constant. They cannot serve as switch case labels,
 * and reading one triggers class initialisation.
 */
public abstract class NotificationDrawables {
    public static final int ic_call_answer = NPFog.d(2132563162);
    public static final int ic_call_answer_low = NPFog.d(2132563157);
    public static final int ic_call_answer_video = NPFog.d(2132563156);
    public static final int ic_call_answer_video_low = NPFog.d(2132563159);
    public static final int ic_call_decline = NPFog.d(2132563158);
    public static final int ic_call_decline_low = NPFog.d(2132563153);
    public static final int notification_action_background = NPFog.d(2132563805);
    public static final int notification_bg = NPFog.d(2132563804);
    public static final int notification_bg_low = NPFog.d(2132563807);
    public static final int notification_bg_low_normal = NPFog.d(2132563806);
    public static final int notification_bg_low_pressed = NPFog.d(2132563801);
    public static final int notification_bg_normal = NPFog.d(2132563800);
    public static final int notification_bg_normal_pressed = NPFog.d(2132563803);
    public static final int notification_icon_background = NPFog.d(2132563802);
    public static final int notification_oversize_large_icon_bg = NPFog.d(2132563797);
    public static final int notification_template_icon_bg = NPFog.d(2132563796);
    public static final int notification_template_icon_low_bg = NPFog.d(2132563799);
    public static final int notification_tile_bg = NPFog.d(2132563798);
    public static final int notify_panel_notification_icon_bg = NPFog.d(2132563793);
    public static final int rotate = NPFog.d(2132563769);
    public static final int roundrect = NPFog.d(2132563766);
}
