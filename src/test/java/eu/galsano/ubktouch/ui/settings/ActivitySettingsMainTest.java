package eu.galsano.ubktouch.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.Preference;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.AccessibleServiceTest;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BitmapWriter;
import unnamed.Logger3;
import unnamed.ParcelableSliderData;
import unnamed.PreferencesUtil;
import unnamed.Prefs;
import unnamed.SettingsFragment;
import unnamed.StringResources;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsMainTest {

    public static ActivitySettingsMain start(boolean tutoDone, Intent intent) {
        PreferencesUtil.writePreference(null, AppSettings.TUTO_DONE.getKey(), tutoDone, false);
        return Robolectric.buildActivity(ActivitySettingsMain.class, intent).setup().get();
    }

    public static ActivitySettingsMain start() {
        return start(true, null);
    }

    /** Picks a drawer entry as the user does: the drawer closes, then the page opens. */
    public static PreferenceFragmentCompat pick(ActivitySettingsMain activity, int itemId) {
        activity.drawerLayout.openDrawer(android.view.Gravity.START, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.drawerLayout.isDrawerOpen(android.view.Gravity.START));
        activity.navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Robolectric draws no frames, so the closing slide is ended at once
        activity.drawerLayout.closeDrawer(android.view.Gravity.START, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.getSupportFragmentManager().executePendingTransactions();
        return (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
    }

    @Test
    public void drawerOpensPageAndChangeReachesService() {
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat page = pick(activity, ViewIds4.navigation_settings_misc);
        assertTrue(page instanceof SettingsFragment);
        assertEquals(2, activity.fragmentStack.tags.size());

        Preference autostart = page.findPreference(AppSettings.AUTOSTART_SERVICE.getKey());
        autostart.callChangeListener(true);
        assertTrue(Prefs.readBoolean(AppSettings.AUTOSTART_SERVICE.getKey(), false));
        Intent sent = lastService(activity, AppSettings.AUTOSTART_SERVICE.getKey());
        assertTrue(sent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false));

        // the triggers page: the rotation switch tells what it does; the visibility list reaches the service as a number
        page.findPreference("MENU_MISC_TRIGGERS_PREF").performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat triggers = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        Preference rotate = triggers.findPreference(AppSettings.ROTATE_TRIGGERS.getKey());
        rotate.performClick();
        assertEquals(activity.getString(StringResources.triggers_rotate_summary_on), rotate.getSummary());
        Preference visibility = triggers.findPreference(AppSettings.TRIGGERS_ROTATION_VISIBILITY.getKey());
        visibility.callChangeListener("1");
        assertEquals("Portrait only", visibility.getSummary());
        assertEquals(1, lastService(activity, visibility.getKey()).getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", -1));
    }

    public static Intent lastService(ActivitySettingsMain activity, String action) {
        Intent found = null;
        for (Intent i : shadowOf(activity.getApplication()).getAllStartedServices()) {
            if (action.equals(i.getAction())) found = i;
        }
        assertNotNull(action, found);
        assertEquals(AccessibleService.class.getName(), found.getComponent().getClassName());
        return found;
    }

    /** The activity started with the given action (others, such as the permission request, are skipped). */
    public static Intent started(ActivitySettingsMain activity, String action) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !action.equals(next.getAction()));
        assertNotNull(action, next);
        return next;
    }

    @Test
    public void moonSwitchesToDarkTheme() {
        ActivitySettingsMain activity = start();
        activity.navigationView.getHeaderView(0).findViewById(ViewIds4.nav_head_darkmode).performClick();
        assertEquals(2, PreferencesUtil.getIntSetting(AppSettings.THEME_UI));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void publishesLauncherShortcuts() {
        ActivitySettingsMain activity = start();
        List<ShortcutInfoCompat> shortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity);
        assertEquals(4, shortcuts.size());
        assertTrue(shortcuts.stream().map(s -> s.getIntent().getAction()).collect(Collectors.toList())
                .contains("eu.galsano.accessibilityservice.action.SHRTCT_UBK_START"));
    }

    @Test
    public void exitExtraAsksToUninstall() {
        Intent exit = new Intent().putExtra("eu.galsano.ubktouch.INTENT_EXTRA_EXIT", true);
        ActivitySettingsMain activity = start(true, exit);
        Intent next = started(activity, Intent.ACTION_UNINSTALL_PACKAGE);
        assertEquals("package:eu.galsano.ubktouch", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitExtraFinishesInOnCreateAndIsDestroyedWithoutResuming() {
        PreferencesUtil.writePreference(null, AppSettings.TUTO_DONE.getKey(), true, false);
        Intent exit = new Intent().putExtra("eu.galsano.ubktouch.INTENT_EXTRA_EXIT", true);
        // finished in onCreate, the activity goes straight to onDestroy, as the system does
        Robolectric.buildActivity(ActivitySettingsMain.class, exit).create().destroy();
    }

    @Test
    public void callPermissionNotificationOpensItsPageOnlyOnce() {
        PreferencesUtil.writePreference(null, AppSettings.TUTO_DONE.getKey(), true, false);
        ActivityController<ActivitySettingsMain> controller =
                Robolectric.buildActivity(ActivitySettingsMain.class, new Intent("CALL_PERMISSION_NEEDED")).setup();
        ActivitySettingsMain activity = controller.get();
        assertEquals(2, activity.fragmentStack.tags.size());
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        // the user leaves the app and comes back: the page is not pushed again
        controller.pause().stop().restart().start().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.fragmentStack.tags.size());
    }

    @Test
    public void withoutAPurchaseTheHubOffersProAndSearchLeavesOutTheProPages() {
        ActivitySettingsMain activity = start();
        View store = activity.navigationView.getHeaderView(0).findViewById(ViewIds4.nav_head_playstore);
        assertEquals(View.VISIBLE, store.getVisibility());

        activity.openSearch();
        List<Integer> pages = new java.util.ArrayList<>();
        for (Object item : activity.searchState.items) pages.add(((ParcelableSliderData) item).position);
        assertTrue(pages.contains(eu.galsano.ubktouch.R.xml.settings_misc));
        assertFalse(pages.contains(eu.galsano.ubktouch.R.xml.settings_recent_apps));
        assertFalse(pages.contains(eu.galsano.ubktouch.R.xml.settings_sliders));
    }

    @Test
    public void longPressOnTheAppNameTurnsOnTheLogFileThatClearLogsEmpties() throws Exception {
        Logger3.uprootAll(); // trees are static: a service of an earlier test planted a logger in its own files
        AccessibleService service = AccessibleServiceTest.connectedService();
        ActivitySettingsMain activity = start();
        activity.navigationView.getHeaderView(0).findViewById(ViewIds4.nav_head_appname).performLongClick();
        AccessibleServiceTest.deliver(service);
        service.onLowMemory();
        File logs = new File(BitmapWriter.getDirectory(activity, "logs"), "logs.txt");
        assertTrue(Files.readString(logs.toPath()).contains("I/UBK_AccessibleService3: onLowMemory"));

        service.onStartCommand(new Intent(activity, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_CLEAR_LOGS"), 0, 2);
        assertFalse(Files.readString(logs.toPath()).contains("onLowMemory"));
    }
}
