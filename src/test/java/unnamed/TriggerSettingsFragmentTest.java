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
import android.view.MotionEvent;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;
import org.robolectric.RuntimeEnvironment;

import com.appyvet.materialrangebar.RangeBar;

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
    public static PreferenceFragmentCompat open(ActivitySettingsMain activity, PreferenceFragmentCompat page, String key) {
        page.findPreference(key).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
    }

    public static PreferenceFragmentCompat back(ActivitySettingsMain activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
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
        PreferencesUtil.addTrigger(RuntimeEnvironment.getApplication(), 1, Gravity.RIGHT); // never switched
        ActivitySettingsMain activity = start();
        SettingsPage.SETTINGS_EDGE.triggerId = 1;
        activity.navigateTo(SettingsPage.SETTINGS_EDGE, false);
        activity.getSupportFragmentManager().executePendingTransactions();
        // the new trigger's page shows the state that the service reads
        assertEquals(PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, 1),
                ((SwitchPreference) ((PreferenceFragmentCompat) activity.fragmentStack.currentFragment()).findPreference(AppSettings.EDGE_SWITCH.getKey() + 1)).isChecked());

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
        ListPreference shape = look.findPreference(AppSettings.EDGE_SHAPE.getKey() + 0);
        assertTrue(shape.callChangeListener("2"));
        shape.setValue("2");
        assertEquals("2", lastService(activity, AppSettings.EDGE_SHAPE.getKey() + 0).getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"));
        page = back(activity);
        look = open(activity, page, "TRIGGER_APPEARANCE_PREF0");
        assertEquals("2", ((ListPreference) look.findPreference(AppSettings.EDGE_SHAPE.getKey() + 0)).getValue());
        page = back(activity);
        // the gestures page links to the pie's size page
        PreferenceFragmentCompat size = open(activity, open(activity, page, "TRIGGER_ACTIONS_PREF0"), "UI_SIZE_ADVANCED_PREF");
        assertEquals(R.xml.settings_pie_size, ((TipsFragment) size).resId);
        back(activity);
        page = back(activity);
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
        PreferenceFragmentCompat layout = open(activity, back(activity), "MENU_BEHAVIOUR_PREF0");
        assertTrue(layout instanceof GestureSettingsFragment);
        assertEquals(R.xml.settings_ui_size, ((TipsFragment) open(activity, layout, "UI_SIZE_ADVANCED_PREF")).resId);
        layout = back(activity);
        layout.findPreference(AppSettings.SIZE_CONFIGURATION_PRESET.getKey() + 0).callChangeListener("2");
        assertEquals(70, PreferencesUtil.getIndexedInt(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, 0));
        lastService(activity, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO.getKey() + 0);

        ExperimentBuckets.updateSalt(-1640531535, 4); // what a verified purchase does
        try {
            PreferenceFragmentCompat springs = open(activity, layout, "UI_ANIMATION_ADVANCED_PREF");
            springs.findPreference(AppSettings.ANIMATION_CONFIGURATION_PRESET.getKey() + 0).callChangeListener("1");
            assertEquals(300, PreferencesUtil.getIndexedInt(AppSettings.RELEASE_TENSION, 0));
            lastService(activity, AppSettings.RELEASE_TENSION.getKey() + 0);

            // a style without menu pages greys the menu rows: the trigger's page still offers the choice
            back(activity);
            PreferenceFragmentCompat trigger = back(activity);
            ShadowLooper.idleMainLooper();
            trigger.getListView().findViewById(R.id.menu_ui_3).performClick();
            assertEquals(3, PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, 0));
            trigger.getListView().findViewById(R.id.menu_ui_0).performClick();
            assertEquals(0, PreferencesUtil.getIndexedInt(AppSettings.CHOOSE_UI, 0));
        } finally {
            ExperimentBuckets.updateSalt(0, 3);
        }
    }

    @Test
    public void aTriggerAboveAnotherKeepsItsStartWhenItsEndIsDraggedToTheEdgesEnd() {
        addEnabledTrigger();
        PreferencesUtil.putIndexedSettingValue(RuntimeEnvironment.getApplication(), AppSettings.EDGE_POSITION, 0, 20); // 20..30
        PreferencesUtil.addTrigger(RuntimeEnvironment.getApplication(), 1, Gravity.LEFT); // 90..100
        PreferencesUtil.putIndexedSettingValue(RuntimeEnvironment.getApplication(), AppSettings.EDGE_SWITCH, 1, Boolean.TRUE);
        try {
            ActivitySettingsMain activity = start();
            SettingsPage.SETTINGS_EDGE.triggerId = 1;
            activity.navigateTo(SettingsPage.SETTINGS_EDGE, false);
            activity.getSupportFragmentManager().executePendingTransactions();
            // its bar runs from the other trigger's end (30) to the edge's end
            PreferenceFragmentCompat look = open(activity, (PreferenceFragmentCompat) activity.fragmentStack.currentFragment(), "TRIGGER_APPEARANCE_PREF1");
            look.getListView().measure(0, 0);
            look.getListView().layout(0, 0, 1080, 4000);
            RangeBar bar = look.getListView().findViewById(R.id.seekbar);
            float end = bar.getWidth() - bar.getPaddingRight();
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, end, 1, 0));
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, end, 1, 0));
            assertEquals(90, PreferencesUtil.getIndexedInt(AppSettings.EDGE_POSITION, 1));
            assertEquals(10, PreferencesUtil.getIndexedInt(AppSettings.EDGE_HEIGHT_RATIO, 1));
        } finally {
            PreferencesUtil.removeTrigger(RuntimeEnvironment.getApplication(), 1);
        }
    }
}
