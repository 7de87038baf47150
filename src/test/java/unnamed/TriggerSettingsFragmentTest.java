package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.lastService;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.pick;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;

import androidx.preference.PreferenceFragmentCompat;
import org.robolectric.RuntimeEnvironment;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TriggerSettingsFragmentTest {

    /** Taps a row that opens another page and returns that page. */
    static PreferenceFragmentCompat open(ActivitySettingsMain activity, PreferenceFragmentCompat page, String key) {
        page.findPreference(key).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
    }

    /** A left trigger, switched on: its page's rows depend on the switch. */
    static void addEnabledTrigger() {
        PreferencesUtil.addTrigger(RuntimeEnvironment.getApplication(), 0, Gravity.LEFT);
        PreferencesUtil.putIndexedSettingValue(RuntimeEnvironment.getApplication(), AppSettings.EDGE_SWITCH, 0, Boolean.TRUE);
    }

    @Test
    public void drawerEntryOpensTriggerWithPreviewAndSwitchReachesService() {
        addEnabledTrigger();
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat page = pick(activity, ViewIds4.navigation_settings_edge);
        assertTrue(page instanceof TriggerSettingsFragment);
        // the service shows the trigger being edited (live preview)
        lastService(activity, "eu.galsano.accessibilityservice.action.ACTION_SHOW_TRIGGER_UI_SETTINGS0");

        // the trigger's look, with its gesture slots (job 20 starts from these)
        PreferenceFragmentCompat look = open(activity, page, "TRIGGER_APPEARANCE_PREF0");
        assertTrue(look instanceof TriggerSettingsFragment);
        look.scrollToPreference("EDGE_CLICK_PREF0");
        ShadowLooper.idleMainLooper();
        look.getListView().findViewById(R.id.click_0_container).performClick();
        Intent chooser;
        do chooser = shadowOf(activity).getNextStartedActivity(); while (chooser.getComponent() == null);
        assertEquals(ActivitySettingsChooseAction.class.getName(), chooser.getComponent().getClassName());
        assertEquals("0_CLICK_0", chooser.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY"));
        look.findPreference(AppSettings.EDGE_SHAPE.getKey() + 0).callChangeListener("1");
        assertEquals("1", lastService(activity, AppSettings.EDGE_SHAPE.getKey() + 0).getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"));
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        page = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        String key = AppSettings.EDGE_SWITCH.getKey() + 0;
        page.findPreference(key).callChangeListener(false);
        assertFalse(PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, 0));
        Intent sent = lastService(activity, key);
        assertFalse(sent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true));
    }

    @Test
    public void menuChoiceAndItsPresetsReachTheService() {
        addEnabledTrigger();
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat page = pick(activity, ViewIds4.navigation_settings_edge);
        PreferenceFragmentCompat choice = open(activity, page, "MENU_UI_PREF0");
        choice.getListView().findViewById(R.id.menu_ui_1).performClick();
        assertEquals(1, PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, 0));

        // back on the trigger's page, its menu's page: a size preset sets the curve
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat layout = open(activity, (PreferenceFragmentCompat) activity.fragmentStack.currentFragment(), "MENU_BEHAVIOUR_PREF0");
        assertTrue(layout instanceof GestureSettingsFragment);
        layout.findPreference(AppSettings.SIZE_CONFIGURATION_PRESET.getKey() + 0).callChangeListener("2");
        assertEquals(70, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, 0));
        lastService(activity, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO.getKey() + 0);

        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            PreferenceFragmentCompat springs = open(activity, layout, "UI_ANIMATION_ADVANCED_PREF");
            springs.findPreference(AppSettings.ANIMATION_CONFIGURATION_PRESET.getKey() + 0).callChangeListener("1");
            assertEquals(300, PreferencesUtil.getIndexedInt(AppSettings.RELEASE_TENSION, 0));
            lastService(activity, AppSettings.RELEASE_TENSION.getKey() + 0);
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
    }
}
