package eu.galsano.ubktouch.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.accessibilityservice.IAccessibilityServiceConnection;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.RectF;
import android.os.Looper;
import android.view.accessibility.AccessibilityInteractionClient;
import android.view.accessibility.AccessibilityNodeInfo;
import com.syvetor.model.Action;
import com.syvetor.model.PointPath;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ActionType;
import unnamed.DrawPayload;
import unnamed.ExperimentBuckets;
import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class IntentListenerTest {

    /** A launcher shortcut as LauncherShortcuts makes it, through StartServiceActivity and IntentListener to the service. */
    private static void shortcut(AccessibleService service, String action, int num) {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartServiceActivity.class, new Intent(app, StartServiceActivity.class)
            .setAction(action).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", num)).setup();
        Intent toListener = shadowOf(app).getNextStartedService();
        Robolectric.buildService(IntentListener.class, toListener).create().get().onHandleIntent(toListener);
        AccessibleServiceTest.deliver(service);
    }

    private final List<Integer> clicks = new ArrayList<>();

    /** The connected service with the mail app's screen, holding a Send button, in front. */
    private AccessibleService serviceOverTheMailApp() {
        Prefs.remove("PAPER_BOOK_ACTIONS"); // the store outlives a test
        AccessibleService service = AccessibleServiceTest.connectedService();
        // The system's connection, which hands the service its configuration
        ReflectionHelpers.setField(service, "mConnectionId", 7);
        AccessibilityInteractionClient.addConnection(7, new IAccessibilityServiceConnection.Default() {
            @Override public AccessibilityServiceInfo getServiceInfo() { return new AccessibilityServiceInfo(); }
        }, false);
        PackageInfo mail = new PackageInfo();
        mail.packageName = "com.example.mail";
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = mail.packageName;
        mail.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(service.getPackageManager()).installPackage(mail);
        AccessibilityNodeInfo screen = AccessibilityNodeInfo.obtain();
        screen.setPackageName("com.example.mail");
        screen.setVisibleToUser(true);
        AccessibilityNodeInfo send = AccessibilityNodeInfo.obtain();
        send.setPackageName("com.example.mail");
        send.setClassName("android.widget.Button");
        send.setContentDescription("Send");
        send.setClickable(true);
        send.setVisibleToUser(true);
        shadowOf(send).setOnPerformActionListener((action, arguments) -> clicks.add(action));
        shadowOf(screen).addChild(send);
        shadowOf(service).setRootInActiveWindow(screen);
        return service;
    }

    /** Waits for the replay, which runs off the main thread, and its steps posted back to it. */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void recordsATapOnAnAppElementAndReplaysItFromItsShortcut() throws Exception {
        AccessibleService service = serviceOverTheMailApp();

        shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RCRD", 1);
        assertEquals("recording waits for a tap", 1, service.recordMode);
        assertEquals("com.example.mail", service.currentScreen.getPackageName());
        // The tap's confirm overlay reads its texts through hidden ids; its OK stores the element so:
        service.addPaperAction(service.loadActions(false), "com.example.mail",
            new Action(1, "com.example.mail", null, null, "android.widget.Button", "Send"), "PAPER_BOOK_ACTIONS");

        shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RN", 1);
        idleUntil(() -> !clicks.isEmpty());
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), clicks);
    }

    @Test
    public void recordsASwipeAndReplaysItAsAGesture() throws Exception {
        AccessibleService service = serviceOverTheMailApp();
        ArrayList<PointPath> points = new ArrayList<>();
        for (int x = 100; x <= 500; x += 100) points.add(new PointPath(x, 800, x));
        shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RCRD", 2);
        service.onStartCommand(new Intent(service, AccessibleService.class)
            .setAction("eu.galsano.accessibilityservice.action.ACTION_RECORD_TOUCH_ACTION")
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME", "com.example.mail")
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_POINTS", points)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", 100).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", 800)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", 500).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", 800)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_DURATION", 300L), 0, 1);

        shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RN", 2);
        // The strokes go one at a time; the system's completion callback asks for the next.
        List<ShadowAccessibilityService.GestureDispatch> sent = shadowOf(service).getGesturesDispatched();
        idleUntil(() -> sent.size() > 1);
        // a cursor's draw arriving meanwhile waits for the strokes before it
        AccessibleService.performActionWithData(ActionType.ACTION_DRAW, new DrawPayload(1, points, false));
        AccessibleServiceTest.deliver(service);
        idleUntil(() -> sent.size() > 2);
        assertEquals(2, sent.size());
        for (int done = 0; done < 20; done++) {
            int seen = done;
            idleUntil(() -> sent.size() > seen);
            if (sent.size() <= done) break;
            if (sent.get(done).callback() != null) sent.get(done).callback().onCompleted(sent.get(done).description());
        }
        RectF bounds = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, 0, 0), stroke = new RectF();
        for (ShadowAccessibilityService.GestureDispatch gesture : sent) {
            gesture.description().getStroke(0).getPath().computeBounds(stroke, false);
            bounds.set(Math.min(bounds.left, stroke.left), Math.min(bounds.top, stroke.top),
                Math.max(bounds.right, stroke.right), Math.max(bounds.bottom, stroke.bottom));
        }
        assertEquals(new RectF(100, 800, 500, 800), bounds);
    }

    @Test
    public void withoutProACustomActionReplaysOnlyInTheFirstTwoAppsItWasRecordedFor() throws Exception {
        AccessibleService service = serviceOverTheMailApp();
        shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RCRD", 1);
        List actions = service.loadActions(false);
        for (String app : new String[] {"com.example.notes", "com.example.maps", "com.example.mail"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = app;
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = app;
            shadowOf(service.getPackageManager()).installPackage(installed);
            service.addPaperAction(actions, app,
                new Action(1, app, null, null, "android.widget.Button", "Send"), "PAPER_BOOK_ACTIONS");
        }

        shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RN", 1);
        idleUntil(() -> !clicks.isEmpty());
        assertTrue("the mail app is the third for this action", clicks.isEmpty());

        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            shortcut(service, "eu.galsano.accessibilityservice.action.SHRTCT_RN", 1);
            idleUntil(() -> !clicks.isEmpty());
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), clicks);
    }
}
