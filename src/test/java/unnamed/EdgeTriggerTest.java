package unnamed;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants.PreferenceKey;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.AccessibleServiceTest;
import eu.galsano.ubktouch.service.StartServiceActivity;
import eu.galsano.ubktouch.ui.menu.BaseMenuView;
import eu.galsano.ubktouch.ui.menu.CurveCursorView;
import eu.galsano.ubktouch.ui.menu.CursorMenuView;
import eu.galsano.ubktouch.ui.menu.PieMenuView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class EdgeTriggerTest {

    AccessibleService service;

    /** The store outlives a test in this JVM: each test starts from a fresh install's settings. */
    @Before
    public void freshSettings() {
        Prefs.store.removeValuesForKeys(Prefs.store.allKeys());
    }

    /**
     * The service running after the tutorial, a left-edge trigger added from the settings and
     * switched on, and an app brought to the front, as the system reports it to the service.
     */
    EdgeTrigger leftTrigger(String foregroundPackage) throws InterruptedException {
        return trigger(foregroundPackage, Gravity.LEFT);
    }

    EdgeTrigger trigger(String foregroundPackage, int gravity) throws InterruptedException {
        PreferencesUtil.writePreference(null, "TUTO_DONE_PREF", true, false);
        service = AccessibleServiceTest.connectedService();
        bringToFront(foregroundPackage);
        PreferencesUtil.addTrigger(service, 0, gravity);
        PreferencesUtil.putIndexedSettingValue(service, AppSettings.EDGE_SWITCH, 0, Boolean.TRUE); // a new trigger starts off
        settle();
        return (EdgeTrigger) service.triggers.get().get(0);
    }

    /** Lets the given time pass on the main thread, where the menus' timers run. */
    void letTimePass(int millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** The system reports its windows changed, with an input method window of the given height (0: none). */
    void keyboard(int height) throws InterruptedException {
        List<AccessibilityWindowInfo> windows = new ArrayList<>();
        if (height > 0) {
            AccessibilityWindowInfo window = AccessibilityWindowInfo.obtain();
            shadowOf(window).setType(AccessibilityWindowInfo.TYPE_INPUT_METHOD);
            shadowOf(window).setBoundsInScreen(new Rect(0, 2000 - height, 1080, 2000));
            windows.add(window);
        }
        shadowOf(service).setWindows(windows);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOWS_CHANGED);
        ReflectionHelpers.callInstanceMethod(event, "setWindowChanges",
            ReflectionHelpers.ClassParameter.from(int.class, AccessibilityEvent.WINDOWS_CHANGE_ADDED));
        service.onAccessibilityEvent(event);
        settle();
    }

    /** An activity of the package comes to the front, as the system reports it to the service. */
    void bringToFront(String packageName) throws InterruptedException {
        shadowOf(service.getPackageManager()).addActivityIfNotPresent(new ComponentName(packageName, packageName + ".Main"));
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(packageName + ".Main");
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setPackageName(packageName);
        shadowOf(event).setSourceNode(node);
        service.onAccessibilityEvent(event);
        settle();
    }

    /**
     * Lets the service's worker threads and the main thread finish what they were handed, and
     * hands the service the intents the program started for it, as Android would.
     */
    void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                service.onStartCommand(intent, 0, 1);
            }
        }
    }

    void touch(EdgeTrigger trigger, int action, float x, float y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        trigger.anchor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        settle();
    }

    java.util.List shownWindows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    boolean stripShown() {
        return !service.triggers.get().isEmpty() && shownWindows().contains(service.triggers.get().get(0).anchor);
    }

    @Test
    public void tapDoubleTapAndLongPressOnTheStripRunTheirActions() throws Exception {
        PreferencesUtil.writePreference(null, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(0, 0), "BACK", false);
        EdgeTrigger trigger = leftTrigger("com.example.app");
        assertTrue("the strip is shown on the left edge", shownWindows().contains(trigger.anchor));
        assertEquals(Gravity.LEFT, trigger.coreLayoutParams.gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
        touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
        touch(trigger, MotionEvent.ACTION_UP, 5, 10);
        assertEquals(Collections.singletonList(GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
        service.onDestroy();

        // a saved broadcast for the tap, stored as its dialog and the chooser store it, is sent
        Prefs.store.removeValuesForKeys(Prefs.store.allKeys());
        MenuActionBroadcast ping = new MenuActionBroadcast("ping");
        ping.action = "com.example.PING";
        ping.extras.add(new TrimmedKeyValue("count", 2, "3"));
        PreferencesUtil.writePreference(null, "broadcast_item:ping", ping.toJson().toString(), false);
        PreferencesUtil.writePreference(null, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(0, 0), "BROADCAST_INFO_ping", false);
        trigger = leftTrigger("com.example.app");
        touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
        touch(trigger, MotionEvent.ACTION_UP, 5, 10);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.example.PING", sent.get(sent.size() - 1).getAction());
        assertEquals(3, sent.get(sent.size() - 1).getIntExtra("count", 0));
        service.onDestroy();

        // double tap and long press are Pro gestures
        Prefs.store.removeValuesForKeys(Prefs.store.allKeys());
        PreferencesUtil.writePreference(null, PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(0, 0), "HOME", false);
        PreferencesUtil.writePreference(null, PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(0, 0), "RECENT_APPS", false);
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            trigger = leftTrigger("com.example.app");
            touch(trigger, MotionEvent.ACTION_DOWN, 5, 10); // the menu is built on the first touch
            touch(trigger, MotionEvent.ACTION_UP, 5, 10);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                trigger.anchor.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 10, 0));
            }
            letTimePass(ViewConfiguration.getDoubleTapTimeout());
            assertEquals(Collections.singletonList(GLOBAL_ACTION_HOME), shadowOf(service).getGlobalActionsPerformed());

            touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
            letTimePass(600); // LONG_CLICK_WAITING_TIME
            touch(trigger, MotionEvent.ACTION_UP, 5, 10);
            assertEquals(Arrays.asList(GLOBAL_ACTION_HOME, GLOBAL_ACTION_RECENTS), shadowOf(service).getGlobalActionsPerformed());
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
    }

    @Test
    public void swipeOpensTheChosenMenuAndReleasingOnAnItemRunsIt() throws Exception {
        PreferencesUtil.writePreference(null, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 0), "HOME", false);
        // CHOOSE_UI 0, 1, 2 and the Pro ring 4 (3, the touch overlay, drives the cursor instead)
        int[] choices = {0, 1, 2, 4};
        Class[] styles = {PieMenuView.class, CurveCursorView.class, CursorMenuView.class, RingMenuView.class};
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            for (int i = 0; i < choices.length; i++) {
                PreferencesUtil.putIndexedSetting(null, AppSettings.CHOOSE_UI, 0, choices[i], false);
                EdgeTrigger trigger = leftTrigger("com.example.app");
                touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
                BaseMenuView menu = trigger.menuRef.get();
                assertEquals(styles[i], menu.getClass());
                assertTrue("the menu is shown", shownWindows().contains(menu));
                // outwards from the edge; the ring stands its items apart, so onto the item there
                boolean ring = menu instanceof RingMenuView;
                float x = ring ? menu.items[0].piePosX + menu.iconSize / 2f : 150;
                float y = ring ? menu.items[0].piePosY + menu.iconSize / 2f : 10;
                touch(trigger, MotionEvent.ACTION_MOVE, 60, 10);
                touch(trigger, MotionEvent.ACTION_MOVE, x, y);
                touch(trigger, MotionEvent.ACTION_UP, x, y);
                assertEquals(styles[i].getSimpleName(), Collections.singletonList(GLOBAL_ACTION_HOME), shadowOf(service).getGlobalActionsPerformed());
                service.onDestroy();
            }
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws as a device does: a recycled bitmap throws
    public void theItemOfAnActionWithAnIconImageIsBuiltWithRealDrawing() throws Exception {
        PreferencesUtil.writePreference(null, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 0), "HOME", false);
        EdgeTrigger trigger = leftTrigger("com.example.app");
        touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
        assertEquals(MenuActionNative.HOME, trigger.menuRef.get().items[0].menuAction);
    }

    @Test
    public void aBlacklistedAppInFrontGetsNoTrigger() throws Exception {
        EdgeTrigger trigger = leftTrigger("com.example.app");
        PreferencesUtil.addToBlacklist(service, "com.example.blocked", "APPS_BLACKLISTED_PREF");
        settle();
        bringToFront("com.example.blocked");
        assertFalse(shownWindows().contains(trigger.anchor));
        assertTrue(service.triggers.get().isEmpty());

        bringToFront("com.example.app");
        assertTrue(shownWindows().contains(service.triggers.get().get(0).anchor));
    }

    @Test
    public void edgeShortcutsTurnTheStripsOfAnEdgeOffAndOn() throws Exception {
        EdgeTrigger trigger = leftTrigger("com.example.app");
        Robolectric.buildActivity(StartServiceActivity.class,
            new Intent("eu.galsano.accessibilityservice.action.SHRTCT_UBK_DISABLE_TRIGGER_LEFT")).setup();
        settle();
        assertFalse(shownWindows().contains(trigger.anchor));

        Robolectric.buildActivity(StartServiceActivity.class,
            new Intent("eu.galsano.accessibilityservice.action.SHRTCT_UBK_ENABLE_TRIGGER_LEFT")).setup();
        settle();
        assertTrue(shownWindows().contains(service.triggers.get().get(0).anchor));
    }

    @Test
    public void aSwipeHeldOnAnItemRunsItsSubMenuItem() throws Exception {
        PreferencesUtil.writePreference(null, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 0), "HOME", false);
        PreferencesUtil.writePreference(null, PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(0, 0), "BACK", false);
        EdgeTrigger trigger = leftTrigger("com.example.app");
        touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
        touch(trigger, MotionEvent.ACTION_MOVE, 60, 10);
        touch(trigger, MotionEvent.ACTION_MOVE, 150, 10);
        letTimePass(700); // SECONDARY_ACTION_WAITING_TIME
        touch(trigger, MotionEvent.ACTION_UP, 150, 10);
        assertEquals(Collections.singletonList(GLOBAL_ACTION_BACK), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void theTouchOverlayStyleMovesACursorFromTheStrip() throws Exception {
        PreferencesUtil.putIndexedSetting(null, AppSettings.CHOOSE_UI, 0, 3, false);
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            EdgeTrigger trigger = leftTrigger("com.example.app");
            touch(trigger, MotionEvent.ACTION_DOWN, 5, 300);
            touch(trigger, MotionEvent.ACTION_MOVE, 60, 300);
            BaseMenuView menu = trigger.menuRef.get();
            assertEquals(TouchMenuOverlayView.class, menu.getClass());
            assertTrue("the cursor is shown", menu.gesture != null && menu.gesture.cursorShown);
            Point before = new Point(menu.gesture.origin);
            touch(trigger, MotionEvent.ACTION_MOVE, 160, 200);
            assertTrue("the cursor follows the finger", menu.gesture.origin.x > before.x && menu.gesture.origin.y < before.y);
            touch(trigger, MotionEvent.ACTION_UP, 160, 200);
            assertTrue("it stays for a tap on its tracker", menu.gesture.cursorShown);
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
    }

    @Test
    public void thePauseActionTakesTheStripsAwayForTheChosenDelay() throws Exception {
        PreferencesUtil.writePreference(null, PreferenceKey.CLICK_IDENTIFIER.getPrefKey(0, 0), "TEMPORARY_DISABLE_TRIGGERS", false);
        PreferencesUtil.writePreference(null, AppSettings.DELAY_DISABLE_TRIGGER.getKey(), 200, false);
        EdgeTrigger trigger = leftTrigger("com.example.app");
        touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
        touch(trigger, MotionEvent.ACTION_UP, 5, 10);
        assertFalse(shownWindows().contains(trigger.anchor));
        bringToFront("com.example.other");
        assertFalse("switching apps brings no strip back", stripShown());

        letTimePass(199_000); // the delay is in seconds
        assertFalse(stripShown());
        letTimePass(1_000);
        assertTrue(stripShown());
    }

    @Test
    public void keyboardRulesHideTheStripsOrPutThePickerInTheBottomMenu() throws Exception {
        PreferencesUtil.writePreference(null, AppSettings.DISABLE_APP_KEYBOARD.getKey(), true, false);
        EdgeTrigger trigger = leftTrigger("com.example.app");
        keyboard(800);
        assertFalse("strips hide while the keyboard shows", shownWindows().contains(trigger.anchor));
        keyboard(0);
        assertTrue(stripShown());
        service.onDestroy();

        Prefs.store.removeValuesForKeys(Prefs.store.allKeys());
        PreferencesUtil.writePreference(null, PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, 0), "HOME", false);
        PreferencesUtil.writePreference(null, AppSettings.SHOW_KEYBOARD_OPTIONS.getKey(), "0_MENU_0", false);
        trigger = trigger("com.example.app", Gravity.BOTTOM);
        keyboard(800);
        assertEquals(MenuActionNative.KEYBOARD_OPTION, trigger.menuRef.get().items[0].menuAction);
        keyboard(0);
        assertEquals(MenuActionNative.HOME, trigger.menuRef.get().items[0].menuAction);
    }

    @Test
    public void withoutAPurchaseTheProRingStyleFallsBackToTheDefaultCurve() throws Exception {
        PreferencesUtil.putIndexedSetting(null, AppSettings.CHOOSE_UI, 0, 4, false);
        EdgeTrigger trigger = leftTrigger("com.example.app");
        touch(trigger, MotionEvent.ACTION_DOWN, 5, 10);
        assertEquals(CurveCursorView.class, trigger.menuRef.get().getClass());
    }
}

