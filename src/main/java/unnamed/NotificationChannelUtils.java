package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Notification channel helpers (API 26 and up) for the service's notifications.
 */
public abstract class NotificationChannelUtils {

    // Channels need no preparation beyond API 26, which the callers check first.
    public static void initChannelSupport() {
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void setChannelDescription(NotificationChannel channel, String description) {
        channel.setDescription(description);
    }

    public static void registerChannel(NotificationManager manager, NotificationChannel channel) {
        manager.createNotificationChannel(channel);
    }

    public static int getImportance(NotificationChannel channel) {
        return channel.getImportance();
    }
}
