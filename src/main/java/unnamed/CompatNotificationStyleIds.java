/*
 * Holds resource ids for compat notification text appearances and widget styles. Each is computed
 * once, at class initialization, by passing a fixed number through NPFog.d, and callers read them
 * as plain static constants.
 */
package unnamed;

import np.NPFog;

public abstract class CompatNotificationStyleIds {
    public static final int TextAppearance_Compat_Notification = NPFog.d(2130728805);
    public static final int TextAppearance_Compat_Notification_Info = NPFog.d(2130728804);
    public static final int TextAppearance_Compat_Notification_Line2 = NPFog.d(2130728807);
    public static final int TextAppearance_Compat_Notification_Time = NPFog.d(2130728806);
    public static final int TextAppearance_Compat_Notification_Title = NPFog.d(2130728801);
    public static final int Widget_Compat_NotificationActionContainer = NPFog.d(2130727243);
    public static final int Widget_Compat_NotificationActionText = NPFog.d(2130727242);
    public static final int Widget_Support_CoordinatorLayout = NPFog.d(2130727867);
}
