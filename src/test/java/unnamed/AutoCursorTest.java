package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.StartServiceActivity;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h2340dp")
public class AutoCursorTest {

    private static final String CLICK = "eu.galsano.accessibilityservice.action.CLICK";

    /** A touch at a screen point, landing in the middle of the 72 px tracker window. */
    private static void touch(View tracker, int action, int rawX, int rawY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
        event.setLocation(36, 36);
        tracker.dispatchTouchEvent(event);
    }

    /**
     * Feeds each intent the app sent to its own service into the service, as Android would, and
     * returns the last one with the given action.
     */
    private static Intent deliverServiceIntents(AccessibleService service, String action) {
        Intent next;
        Intent found = null;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (action.equals(next.getAction())) found = next;
            service.onStartCommand(next, 0, 1);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return found;
    }

    /** The connected service after the right cursor shortcut, with the pointer shown at (800, 1800). */
    private static AccessibleService serviceShowingTheCursor() {
        AccessibleService service = Robolectric.buildService(AccessibleService.class).create().get();
        service.onServiceConnected();
        Robolectric.buildActivity(StartServiceActivity.class,
                new Intent("eu.galsano.accessibilityservice.action.SHRTCT_UBK_SHOW_CURSOR_RIGHT")
                        .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", 800)
                        .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", 1800)).setup();
        deliverServiceIntents(service, "");
        return service;
    }

    @Test
    public void cursorShortcutShowsTheTrackerThatMovesThePointerAndClicksAndLongClicksUnderIt() {
        AccessibleService service = serviceShowingTheCursor();
        AutoCursor cursor = service.cursorMenu;
        assertNotNull("the shortcut shows the remote cursor", cursor);
        View tracker = cursor.handler;
        assertTrue(tracker.isAttachedToWindow());
        Point shown = new Point(cursor.origin);

        // Drag the tracker up by 100 px: the pointer goes up further (sensitivity 280 %).
        touch(tracker, MotionEvent.ACTION_DOWN, 836, 1836);
        touch(tracker, MotionEvent.ACTION_MOVE, 836, 1736);
        touch(tracker, MotionEvent.ACTION_UP, 836, 1736);
        Point moved = new Point(cursor.origin);
        assertEquals(shown.x, moved.x);
        assertEquals(shown.y - 280, moved.y);
        assertNull("a drag alone clicks nothing", deliverServiceIntents(service, CLICK));

        // A tap on the tracker clicks where the pointer is.
        touch(tracker, MotionEvent.ACTION_DOWN, 836, 1736);
        touch(tracker, MotionEvent.ACTION_UP, 836, 1736);
        Intent click = deliverServiceIntents(service, CLICK);
        assertEquals(moved.x, click.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1));
        assertEquals(moved.y, click.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1));
        assertEquals(1, shadowOf(service).getGesturesDispatched().size());

        // Held past the long-click delay (600 ms), the tracker long-clicks there on release.
        touch(tracker, MotionEvent.ACTION_DOWN, 836, 1736);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        touch(tracker, MotionEvent.ACTION_UP, 836, 1736);
        Intent longClick = deliverServiceIntents(service, "eu.galsano.accessibilityservice.action.LONG_CLICK");
        assertEquals(moved.x, longClick.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", -1));
        assertEquals(moved.y, longClick.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", -1));
    }

    @Test
    public void thePointerStopsAtTheTopOfTheScreen() {
        AccessibleService service = serviceShowingTheCursor();
        AutoCursor cursor = service.cursorMenu;
        View tracker = cursor.handler;
        int x = cursor.origin.x;

        // 1000 px up at 280 % would take the pointer 2800 px up, far past the top
        touch(tracker, MotionEvent.ACTION_DOWN, 836, 1836);
        touch(tracker, MotionEvent.ACTION_MOVE, 836, 836);
        touch(tracker, MotionEvent.ACTION_UP, 836, 836);
        assertEquals(new Point(x, 1), cursor.origin);
    }

    @Test
    public void cursorBehaviourPageListsTheLongPressChoicesTheTrackerKnows() {
        ActivitySettingsMain activity = ActivitySettingsMainTest.start();
        // as the cursor page's behaviour entry opens it
        activity.navigateTo(SettingsPage.SETTINGS_CURSOR_BEHAVIOUR, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        assertTrue(page instanceof CursorSettingsFragment);
        ListPreference longPress = page.findPreference("TRACKER_LONG_CLICK_PREF");
        assertArrayEquals(new CharSequence[]{"Release", "Click", "Long click", "Hide the tracker"}, longPress.getEntries());
        assertEquals("Long click", longPress.getEntry());
    }
}
