/*
 * Accessibility service that, while blockingEnabled is true, consumes HOME, BACK and APP_SWITCH
 * key events so those buttons do nothing, and passes every other key to the default handling.
 * onServiceConnected turns on key-event filtering, which Android needs before it delivers keys to
 * onKeyEvent. onStartCommand switches blocking on or off from the intent action.
 */
package eu.galsano.ubktouch.service;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

public class AccessibleServiceBlockPhysicalButtons extends AccessibilityService {

    /**
     * Starts false, so nothing is blocked until an ENABLE intent arrives; in this class only
     * onStartCommand changes it.
     */
    public boolean blockingEnabled = false;

    @Override
    public final void onAccessibilityEvent(final AccessibilityEvent event) {
        // Nothing to do here
    }

    @Override
    public final boolean onKeyEvent(final KeyEvent event) {

        if(blockingEnabled) {
            try {
                // Both the key-down and key-up events of a listed key are consumed, so the button
                // never acts.
                switch (event.getKeyCode()) {
                    // HOME, BACK, APP SWITCH
                    case KeyEvent.KEYCODE_HOME:
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_APP_SWITCH:
                        return true; // consume this event → do nothing
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return super.onKeyEvent(event);
    }

    @Override
    public final void onInterrupt() {

    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();

        AccessibilityServiceInfo info = getServiceInfo();

        // This assignment replaces any flags from the service's configuration with key filtering
        // alone.
        info.flags = AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        info.notificationTimeout = 0;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;

        setServiceInfo(info);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "ENABLE_SERVICE_BLOCK_PHYSICAL_BUTTONS":
                    blockingEnabled = true;
                    break;
                case "DISABLE_SERVICE_BLOCK_PHYSICAL_BUTTONS":
                    blockingEnabled = false;
                    break;
            }
        }
        else {
            // A null intent, or one without an action, turns blocking off. An unknown action
            // leaves the flag as it was.
            blockingEnabled = false;
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
