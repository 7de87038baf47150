/*
 * Holds the settings for one notification in public mutable fields, with the context, package name
 * and notification id fixed at construction. The copy constructor copies each field one by one.
 * Later edits to the copy's primitive and String fields therefore leave the original alone, while
 * the Context and both PendingIntent references stay shared between the two objects.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public final class NotificationConfig {
    public final Context context;
    public final String packageName;

    public final int notificationId;
    public String title = "";
    public String message = "";
    public int priority = 3;
    public int smallIconRes;
    public int largeIconRes;
    public int color;
    public int count = 0;
    public int flags;
    public boolean dismissable = false;
    public boolean enabled = true;
    public PendingIntent contentIntent;
    public int actionCount;
    public int visibility;
    public PendingIntent deleteIntent;
    public boolean vibrate = true;
    public boolean sound = true;

    /**
     * A fresh config starts with an empty title and message, priority 3, count 0, not dismissable,
     * enabled, and with vibrate and sound on; the other ints are 0 and both intents are null.
     */
    public NotificationConfig(final int notificationId, final Context context, final String packageName) {
        this.context = context;
        this.packageName = packageName;
        this.notificationId = notificationId;
    }

    /**
     * Any field added to the class must also be copied here, or copies fall back to that field's
     * default.
     */
    public NotificationConfig(final NotificationConfig original) {
        this.context = original.context;
        this.packageName = original.packageName;
        this.notificationId = original.notificationId;
        this.title = original.title;
        this.message = original.message;
        this.priority = original.priority;
        this.smallIconRes = original.smallIconRes;
        this.largeIconRes = original.largeIconRes;
        this.color = original.color;
        this.count = original.count;
        this.flags = original.flags;
        this.dismissable = original.dismissable;
        this.enabled = original.enabled;
        this.contentIntent = original.contentIntent;
        this.actionCount = original.actionCount;
        this.visibility = original.visibility;
        this.deleteIntent = original.deleteIntent;
        this.vibrate = original.vibrate;
        this.sound = original.sound;
    }
}
