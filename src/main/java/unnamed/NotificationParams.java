package unnamed;

import android.app.PendingIntent;
import android.content.Context;

/**
 * What UbkUtil.buildNotification builds and posts: channel, texts, icons, flags and intents.
 */
public final class NotificationParams {
    public final int notificationId;
    public final Context context;
    public final String channelId;
    public String channelName;
    public String channelDescription;
    public int importance;
    public int icon;
    public int titleRes;
    public int textRes;
    public int bigTextRes;
    public int priority;
    public boolean ongoing;
    public boolean autoCancel;
    public PendingIntent contentIntent;
    public int actionIcon;
    public int actionTitleRes;
    public PendingIntent actionIntent;
    public boolean showToastOnFailure;
    public boolean notify = true;

    public NotificationParams(int notificationId, Context context, String channelId) {
        this.notificationId = notificationId;
        this.context = context;
        this.channelId = channelId;
    }

    public NotificationParams(NotificationParams other) {
        this(other.notificationId, other.context, other.channelId);
        channelName = other.channelName;
        channelDescription = other.channelDescription;
        importance = other.importance;
        icon = other.icon;
        titleRes = other.titleRes;
        textRes = other.textRes;
        bigTextRes = other.bigTextRes;
        priority = other.priority;
        ongoing = other.ongoing;
        autoCancel = other.autoCancel;
        contentIntent = other.contentIntent;
        actionIcon = other.actionIcon;
        actionTitleRes = other.actionTitleRes;
        actionIntent = other.actionIntent;
        showToastOnFailure = other.showToastOnFailure;
        notify = other.notify;
    }
}
