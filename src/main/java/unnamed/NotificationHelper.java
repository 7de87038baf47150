package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
   public final NotificationManager notificationManager;

   public NotificationHelper(Context context) {
      // Looks the service up by its string name, the value of Context.NOTIFICATION_SERVICE.
      this.notificationManager = (NotificationManager)context.getSystemService("notification");
   }

   /** Nothing is waiting on Shizuku any more: its malfunction notification goes away. */
   public static void onIdle(Context context) {
      if (context != null) {
         new NotificationHelper(context).notificationManager.cancel(1001);
      }
   }
}
