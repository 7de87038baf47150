package eu.galsano.ubktouch.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.tabs.TabLayout;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.AccessibleServiceTest;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.ChooseActionAdapter;
import unnamed.BroadcastActionDialog;
import unnamed.ExperimentBuckets;
import unnamed.ItemInfo;
import unnamed.PinShortcutBlocklist;
import unnamed.Prefs;
import unnamed.StringResources;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsChooseActionTest {

    private static final ComponentName PICKER = new ComponentName("com.example.notes", "com.example.notes.Pick");

    /** Opens the chooser as a trigger's gesture row does. */
    private static ActivitySettingsChooseAction open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySettingsChooseAction.class)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", key)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key);
        return Robolectric.buildActivity(ActivitySettingsChooseAction.class, intent).setup().get();
    }

    /** The row labelled {@code label} in the list of tab {@code type}, once its loader, if any, has put it there. */
    private static View row(ActivitySettingsChooseAction activity, int type, String label) throws InterruptedException {
        for (int tries = 0; tries < 100; tries++, Thread.sleep(50)) {
            ShadowLooper.idleMainLooper();
            ChooseActionAdapter list = activity.adapters.get(type);
            for (int i = 0; list != null && i < list.getCount(); i++) {
                FrameLayout parent = new FrameLayout(activity);
                View row = list.getView(i, null, parent);
                if (label.equals(((TextView) row.findViewById(eu.galsano.ubktouch.R.id.title)).getText().toString())) {
                    parent.addView(row);
                    return row;
                }
            }
        }
        throw new AssertionError(label + " is not listed");
    }

    /** Opens the chooser and clicks the row labelled {@code label} in the actions tab. */
    private static ActivitySettingsChooseAction choose(String key, String label) throws InterruptedException {
        ActivitySettingsChooseAction activity = open(key);
        row(activity, 1, label).performClick();
        return activity;
    }

    /** Installs an app that the launcher lists: its activity {@code pkg}.Main. */
    static void addLaunchableApp(String pkg) {
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, launcher);
    }

    private static BroadcastActionDialog shownDialog(ActivitySettingsChooseAction activity) {
        ShadowLooper.idleMainLooper();
        return (BroadcastActionDialog) activity.getSupportFragmentManager().findFragmentByTag("BroadcastActionDialog");
    }

    @Test
    public void twoActionsChosenForTwoSlotsAreSavedAndSentToTheService() throws Exception {
        ActivitySettingsChooseAction first = choose("1CLICK", "Back");
        ActivitySettingsChooseAction second = choose("1LONG_CLICK", "Home");

        assertEquals("BACK", Prefs.readString("1CLICK", ""));
        assertEquals("HOME", Prefs.readString("1LONG_CLICK", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        assertEquals("1LONG_CLICK", shadowOf(second).getResultIntent().getData().toString());
        assertTrue(first.isFinishing() && second.isFinishing());
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AccessibleService.class.getName(), sent.getComponent().getClassName());
        assertEquals("1CLICK", sent.getAction());
    }

    @Test
    public void aCustomActionsDefaultSlotDoesNotOfferTheActionItReplaces() {
        ActivitySettingsChooseAction activity = open("CUSTOM_ACTION_DEFAULT_ACTION_1");
        ChooseActionAdapter actions = activity.adapters.get(1);
        java.util.List<Object> offered = new java.util.ArrayList<>();
        for (int i = 0; i < actions.getCount(); i++) offered.add(actions.getItem(i));
        assertTrue(offered.contains(MenuActionNative.BACK));
        assertFalse("slot 1 replaces Home", offered.contains(MenuActionNative.HOME));
        assertEquals("None stays first", MenuActionNative.NONE, offered.get(0));
    }

    @Test
    public void theStoredActionsTabIsBothShownAndMarkedInTheStrip() {
        Prefs.write("HOME", "1CLICK");
        ActivitySettingsChooseAction activity = open("1CLICK");
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(1, ((TabLayout) activity.findViewById(eu.galsano.ubktouch.R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void aBroadcastIsMadeEditedPickedAndDeletedInTheShortcutsTab() throws Exception {
        ActivitySettingsChooseAction activity = open("1CLICK");
        activity.viewPager.setCurrentItem(6);
        row(activity, 102, "New broadcast").performClick();
        BroadcastActionDialog made = shownDialog(activity);
        assertFalse(made.isEditing);
        made.nameInput.setText("Ping");
        made.actionInput.setText("com.example.PING");
        ((AlertDialog) made.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        row(activity, 102, "Ping").performLongClick(); // listed once the saved dialog reloads the tab
        BroadcastActionDialog edited = shownDialog(activity);
        assertTrue(edited.isEditing);
        assertEquals("com.example.PING", edited.actionInput.getText().toString());
        edited.dismiss();

        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            row(activity, 102, "Ping").performClick();
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
        assertEquals("BROADCAST_INFO_" + made.broadcastId, Prefs.readString("1CLICK", ""));
        assertTrue(activity.isFinishing());

        ActivitySettingsChooseAction again = open("1CLICK");
        again.viewPager.setCurrentItem(6);
        row(again, 102, "Ping").performLongClick();
        shownDialog(again).getDialog().findViewById(eu.galsano.ubktouch.R.id.broadcast_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("the trigger page is told", "BROADCAST_DELETED", shadowOf(again).getResultIntent().getData().toString());
    }

    /** Taps the Shortcuts row of an app's shortcut picker, as a user does, and returns the picker started for request 100. */
    private static Intent launchPicker(ActivitySettingsChooseAction chooser) throws InterruptedException {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = shadowOf(pm).addActivityIfNotPresent(PICKER);
        info.exported = true;
        info.nonLocalizedLabel = "Note";
        shadowOf(pm).addOrUpdateActivity(info);
        shadowOf(pm).addIntentFilterForActivity(PICKER, new IntentFilter(Intent.ACTION_CREATE_SHORTCUT));
        Prefs.store.removeValueForKey("PAPER_BOOK_APPS_WITH_SHORTCUTS"); // the pickers an earlier test scanned are kept
        PinShortcutBlocklist.openStore(chooser).removeValueForKey("blocked"); // and those it hid
        chooser.viewPager.setCurrentItem(6);
        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does: shortcuts are Pro
        try {
            row(chooser, 102, "Note").performClick();
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
        ShadowActivity.IntentForResult started = shadowOf(chooser).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(PICKER, started.intent.getComponent());
        return started.intent;
    }

    private static boolean blocked(ActivitySettingsChooseAction chooser) {
        return PinShortcutBlocklist.openStore(chooser).decodeStringSet("blocked", new HashSet<>()).contains(PICKER.flattenToString());
    }

    @Test
    public void aPickerThatOnlyAsksToPinIsHiddenOnceItReturns() throws Exception {
        ComponentName confirm = new ComponentName("com.example.launcher", "com.example.launcher.ConfirmPin");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(confirm);
        shadowOf(pm).addIntentFilterForActivity(confirm, new IntentFilter("android.content.pm.action.CONFIRM_PIN_SHORTCUT"));
        PinShortcutBlocklist.pinShortcutActivities = null; // the set cached by an earlier test's service
        AccessibleService service = AccessibleServiceTest.connectedService();
        ActivitySettingsChooseAction chooser = open("1CLICK");
        Intent picker = launchPicker(chooser);

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(chooser); // the picker is in front
        AccessibilityEvent front = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        front.setPackageName(confirm.getPackageName()); // the launcher's pin confirmation comes to the front
        front.setClassName(confirm.getClassName());
        service.onAccessibilityEvent(front);
        shadowOf(chooser).receiveResult(picker, Activity.RESULT_CANCELED, null);
        instrumentation.callActivityOnResume(chooser);

        assertTrue(blocked(chooser));
        assertEquals(chooser.getString(StringResources.shortcut_picker_pin_only_hidden), ShadowToast.getTextOfLatestToast());
        assertTrue("its row is drawn dimmed", row(chooser, 102, "Note").getAlpha() < 1f);
        row(chooser, 102, "Note").performLongClick(); // how the user shows it again
        assertFalse(blocked(chooser));
        assertEquals(1f, row(chooser, 102, "Note").getAlpha(), 0f);
    }

    @Test
    public void theCursorRowOpensTheCursorMenuSettingsAndTheAppsTabTakesItsRows() throws Exception {
        addLaunchableApp("com.example.mail");
        Prefs.store.removeValueForKey("PAPER_BOOK_APPS"); // the apps an earlier test scanned are kept
        ActivitySettingsChooseAction activity = open("1CLICK");
        activity.viewPager.setCurrentItem(4);
        View cursorRow = row(activity, 4, "Auto cursor");
        activity.viewPager.setCurrentItem(5);
        row(activity, 101, "com.example.mail");
        ChooseActionAdapter apps = activity.adapters.get(101);
        for (int i = 0; i < apps.getCount(); i++) assertTrue(apps.getItem(i) instanceof ItemInfo);
        activity.onQueryTextChanged("mail"); // the search filters every tab's list
        for (int i = 0; i < 100 && apps.getCount() != 1; i++, Thread.sleep(50)) ShadowLooper.idleMainLooper();
        assertEquals(1, apps.getCount());

        cursorRow.performClick();
        assertEquals("MENU_CURSOR_PREF", shadowOf(activity).getResultIntent().getData().toString());
        assertTrue(activity.isFinishing());
    }

    /** The window of {@code pkg} that the running service is told has come to the front, holding {@code content} if any. */
    private static void showWindow(AccessibleService service, String pkg, AccessibilityNodeInfo content) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(pkg);
        if (content != null) shadowOf(root).addChild(content);
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(pkg + ".Pick");
        service.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aShortcutPickerShowingAnEmptyWindowIsClosedAndHidden() throws Exception {
        AccessibleService service = AccessibleServiceTest.connectedService();
        ActivitySettingsChooseAction chooser = open("1CLICK");
        launchPicker(chooser);

        AccessibilityNodeInfo button = AccessibilityNodeInfo.obtain();
        button.setVisibleToUser(true);
        button.setClickable(true);
        showWindow(service, PICKER.getPackageName(), button);
        assertFalse("a window with a button is used", blocked(chooser));

        showWindow(service, PICKER.getPackageName(), null);
        assertTrue(blocked(chooser));
        assertEquals("the abort receiver, which finishes request 100, has run", null, chooser.pendingPicker);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chooser);
        assertEquals(chooser.getString(StringResources.shortcut_picker_unusable_hidden), ShadowToast.getTextOfLatestToast());
    }
}
