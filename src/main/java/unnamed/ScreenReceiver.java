package unnamed;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import kotlin.Result;

/**
 * mode selects the branch in onReceive: 0 is service screen on/off, 1 forwards to a handler, 2
 * closes a dialog, and 3 or other values take default.
 */
public final class ScreenReceiver extends BroadcastReceiver {
    public final int mode;
    public Object target;
    public Object payload;

    /**
     * The filter stays in payload. Modes 0 and 2 use it to ignore actions it does not list.
     */
    public ScreenReceiver(final Object target, final IntentFilter filter, final int mode) {
        this.mode = mode;
        this.target = target;
        payload = filter;
    }

    public ScreenReceiver(ReviewCallback callback) {
        this.mode = 3;
        target = callback;
    }

    public ScreenReceiver(final ThemeDelegate continuation, final ReceiverHandler block) {
        mode = 1;
        payload = block;
        this.target = continuation;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (mode){
            case 1: {
                try {
                    ((ReceiverHandler) payload).invoke(this, intent);
                } catch (Throwable throwable) {
                    // The first failure resumes the continuation with the error. target is then
                    // cleared, so later failures are rethrown to the caller.
                    final ThemeDelegate continuation = (ThemeDelegate) target;
                    if (continuation == null) {
                        throw throwable;
                    } else {
                        continuation.resumeWith(Result.constructor_impl(new Result.Failure(throwable)));
                        target = null;
                    }
                }
                break;
            }
            case 2:
                Logger.getLogger("UBK_DialogRecordTouchActionFullScreen").log("screenOnOffReceiver %s", intent != null ? intent.getAction() : "null");
                if (intent != null) {
                    String action = intent.getAction();
                    IntentFilter screenIntents = (IntentFilter) payload;
                    if (screenIntents.matchAction(action)) {
                        ((TouchActionDialog) target).dismiss();
                    }
                }
                break;
            default: {
                final Uri data = intent.getData();
                final String packageName = data != null ? data.getSchemeSpecificPart() : null;
                if ("com.google.android.gms".equals(packageName)) {
                    final Object pendingRequest = ((ReviewCallback) target).pendingRequest;
                    throw null;
                }
                break;
            }
            case 0: {
                final UbkAccessibilityService service2 = (UbkAccessibilityService) target;
                Logger.getLogger("UBK_AccessibleService3").log("screenOnOffReceiver %s", intent != null ? intent.getAction() : "null");
                // Nothing happens while the service is disabled.
                if (service2.enabled && intent != null) {
                    final String action = intent.getAction();
                    if (((IntentFilter) payload).matchAction(action)) {
                        String s = "UBK_AccessibleService3";
                        // Screen off always disables and clears state. Every other matching action
                        // counts as screen on or unlock.
                        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                            Logger.getLogger( s).log("screenOnOffReceiver screen off");
                            service2.disableUi();
                            service2.clearState();
                        } else {
                            final KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
                            Logger.getLogger( s).log("screenOnOffReceiver lock screen myKM:%s", keyguardManager);
                            // With no KeyguardManager, the device is treated as unlocked.
                            if (keyguardManager == null || !keyguardManager.inKeyguardRestrictedInputMode()) {
                                Logger.getLogger( s).log("screenOnOffReceiver enableUi A");
                                // UI returns only for a known foreground app that is not
                                // blacklisted. Otherwise it stays disabled.
                                if (service2.appInfo != null && !service2.prefs.getMainPref().getAppBlacklisted().contains(service2.appInfo.pkg)) {
                                    Logger.getLogger( s).log("screenOnOffReceiver enableUi B");
                                    service2.enableUi();
                                    service2.updateUi(context);
                                }
                            } else {
                                // While the keyguard is up, the navbar is hidden and the UI
                                // disabled.
                                NavbarUtil.setNavbarVisible(context, false);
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
