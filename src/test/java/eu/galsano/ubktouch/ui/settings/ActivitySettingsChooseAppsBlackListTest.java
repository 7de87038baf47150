package eu.galsano.ubktouch.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import unnamed.PreferencesUtil;
import unnamed.Prefs;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingsChooseAppsBlackListTest {

    @Test
    public void theHubsBlacklistAddsTheChosenApp() throws Exception {
        // a fresh install: no app list stored yet, so the installed apps are read
        Prefs.store.removeValuesForKeys(Prefs.store.allKeys());
        ActivitySettingsChooseActionTest.addLaunchableApp("com.example.app");
        // drawer -> Misc -> Blacklist, then its add entry
        ActivitySettingsMain hub = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(hub, ViewIds4.navigation_settings_misc).findPreference("MENU_MISC_BLACKLIST_PREF").performClick();
        hub.getSupportFragmentManager().executePendingTransactions();
        RecyclerView page = ((PreferenceFragmentCompat) hub.fragmentStack.currentFragment()).getListView();
        page.measure(1000, 2000);
        page.layout(0, 0, 1000, 2000);
        RecyclerView blacklist = page.findViewById(eu.galsano.ubktouch.R.id.list_edges);
        blacklist.getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(hub).getNextStartedActivityForResult();
        ActivitySettingsChooseAppsBlackList activity = Robolectric.buildActivity(ActivitySettingsChooseAppsBlackList.class, request.intent).setup().get();
        RecyclerView list = activity.findViewById(eu.galsano.ubktouch.R.id.list_view_layout);
        // the installed apps are loaded on a thread, then listed on the main thread
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        ArrayList<View> rows = new ArrayList<>();
        list.findViewsWithText(rows, "com.example.app", View.FIND_VIEWS_WITH_TEXT);
        assertFalse("the app is listed", rows.isEmpty());
        list.findContainingItemView(rows.get(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("com.example.app", shadowOf(activity).getResultIntent().getData().toString());
        assertTrue(activity.isFinishing());
        shadowOf(hub).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertTrue(PreferencesUtil.readStringSet("APPS_BLACKLISTED_PREF", new HashSet<>()).contains("com.example.app"));
    }
}
