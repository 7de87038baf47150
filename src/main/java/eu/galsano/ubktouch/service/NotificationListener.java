package eu.galsano.ubktouch.service;

import android.service.notification.NotificationListenerService;

/**
 * The notification listener component whose access the permission pages grant and revoke.
 */
public class NotificationListener extends NotificationListenerService {
}
