/*
 * Static helper that marks a notification action as not requiring authentication.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionCompat {
   public static void disableAuthentication(Notification.Action.Builder builder) {
      builder.setAuthenticationRequired(false);
   }
}
