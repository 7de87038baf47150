/*
 * Clears the authentication-required flag on a notification action builder, so the action can run
 * without unlocking the device.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionHelper {
    public static void disableAuthenticationRequired(Notification.Action.Builder actionBuilder) {
        actionBuilder.setAuthenticationRequired(false);
    }
}
