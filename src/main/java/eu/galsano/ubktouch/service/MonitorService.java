/*
 * Service that watches the secure enabled-accessibility-services setting while it lives and stops
 * watching when destroyed. startMonitor starts it as a foreground service from Android O on.
 * onCreate then promotes it to the foreground with a service notification, going through SdkHelper
 * on Android 14 and later. Changes to the setting are delivered to SettingsObserver on the main
 * looper.
 */
package eu.galsano.ubktouch.service;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import unnamed.CompatUtils;
import unnamed.SdkHelper;
import unnamed.SettingsObserver;
import unnamed.UbkUtil;

/**
 * Service that observes changes to the enabled accessibility services setting,
 * running in the foreground where the platform requires it.
 */
public class MonitorService extends Service {

    public static final int NONE = 0;

    public SettingsObserver mSettingsObserver;

    public static void startMonitor(Context context) {
        Intent intent = new Intent(context, MonitorService.class);
        // From O on, a service started this way must call startForeground soon after. onCreate
        // does that under the same version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CompatUtils.startForegroundService(context, intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = UbkUtil.buildServiceNotification(this, true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                SdkHelper.startMonitorForeground(this, notification);
            } else {
                // 101 is the notification id the service keeps while it runs in the foreground.
                startForeground(101, notification);
            }
        }

        Handler handler = new Handler(Looper.getMainLooper());
        mSettingsObserver = new SettingsObserver(this, handler, handler);

        // notifyForDescendants is false, so only the setting's own URI is watched.
        getContentResolver().registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, mSettingsObserver);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(mSettingsObserver);
    }
}
