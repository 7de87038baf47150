/*
 * Broadcast receiver shared by several owners, which reads target and payload according to mode.
 * payload starts as the IntentFilter given to the constructor, and an intent is acted on only when
 * its action matches that filter. In mode 2 a matching intent dismisses a touch action dialog. In
 * mode 0 screen off disables the service UI and removes overlays, while any other matching action
 * re-enables the UI only if the keyguard is not up and the current app is not blacklisted. Other
 * modes do nothing here.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * mode selects the branch in onReceive: 0 is service screen on/off and 2 closes a dialog. The
 * library copies of modes 1 and 3 stand in ScreenReceiverLibraryCopies.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    public final int mode;
    /**
     * Owner that the selected branch acts on; its expected class depends on mode.
     */
    public Object target;
    public Object payload;

    public ScreenReceiver(final Object target, final IntentFilter filter, final int mode) {
        this.mode = mode;
        this.target = target;
        payload = filter;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (mode){
            case 2:
                // A null intent is logged as "null" and then ignored.
                Logger.getLogger("UBK_DialogRecordTouchActionFullScreen").log("screenOnOffReceiver %s", intent != null ? intent.getAction() : "null");
                if (intent != null) {
                    String action = intent.getAction();
                    IntentFilter screenIntents = (IntentFilter) payload;
                    if (screenIntents.matchAction(action)) {
                        ((TouchActionDialog) target).dismiss();
                    }
                }
                break;
            case 0: {
                final UbkAccessibilityService service2 = (UbkAccessibilityService) target;
                Logger.getLogger("UBK_AccessibleService3").log("screenOnOffReceiver %s", intent != null ? intent.getAction() : "null");
                // Nothing happens unless the service reports it is running, so broadcasts that
                // arrive while it is stopped are ignored.
                if (service2.running && intent != null) {
                    final String action = intent.getAction();
                    if (((IntentFilter) payload).matchAction(action)) {
                        String s = "UBK_AccessibleService3";
                        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                            Logger.getLogger( s).log("screenOnOffReceiver screen off");
                            service2.disableUi();
                            service2.removeOverlays();
                        } else {
                            final KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
                            Logger.getLogger( s).log("screenOnOffReceiver lock screen myKM:%s", keyguardManager);
                            // A null KeyguardManager is treated as unlocked, so the UI can still
                            // be restored without it.
                            if (keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode()) {
                                Logger.getLogger( s).log("screenOnOffReceiver enableUi A");
                                // The UI stays off when there is no current app info or its
                                // package is on the main blacklist; updateNavbarMode runs only
                                // after enableUi.
                                if (service2.appInfo != null && !service2.prefs.getMainPref().getAppBlacklisted().contains(service2.appInfo.pkg)) {
                                    Logger.getLogger( s).log("screenOnOffReceiver enableUi B");
                                    service2.enableUi();
                                    service2.updateNavbarMode(context);
                                }
                            } else {
                                // While the keyguard is up, the navbar policy is cleared and the
                                // UI disabled.
                                NavbarUtils.getNavbarModeFlag(context, false);
                                Logger.getLogger( s).log("screenOnOffReceiver lock screen");
                                service2.disableUi();
                            }
                        }
                    }
                }
            }
        }
    }
}
