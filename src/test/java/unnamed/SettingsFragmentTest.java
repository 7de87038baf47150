package unnamed;

import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.lastService;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.pick;
import static eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Opens the misc page from the drawer, then one of its sub pages. */
    static PreferenceFragmentCompat openMisc(ActivitySettingsMain activity, String subPageKey) {
        PreferenceFragmentCompat misc = pick(activity, ViewIds4.navigation_settings_misc);
        if (subPageKey == null) return misc;
        misc.findPreference(subPageKey).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        return (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
    }

    @Test
    public void vibrationFollowSystemIsStoredAndReachesService() {
        ActivitySettingsMain activity = start();
        PreferenceFragmentCompat vibration = openMisc(activity, "MENU_MISC_VIBRATION_MENU_PREF");
        assertTrue(vibration instanceof VibrationSettingsFragment);
        String key = AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey();
        vibration.findPreference(key).callChangeListener(true);
        assertTrue(Prefs.readBoolean(key, false));
        assertTrue(lastService(activity, key).getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false));
    }

    @Test
    public void languageChangeAppliesLocaleAndReachesService() {
        ActivitySettingsMain activity = start();
        Preference language = openMisc(activity, null).findPreference(AppSettings.LANGUAGE.getKey());
        language.callChangeListener("pt-rBR");
        assertEquals("pt-BR", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        Intent sent = lastService(activity, "eu.galsano.accessibilityservice.action.ACTION_UPDATE_LANGUAGE");
        assertEquals("pt-rBR", sent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE"));
    }

    @Test
    public void customActionsBackupPageStoresFeedbackAndReachesService() {
        ActivitySettingsMain activity = start();
        openMisc(activity, "MENU_MISC_BACKUP_RESTORE_PREF").findPreference("MANAGE_CUSTOM_ACTIONS_BACKUP_PREF").performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) activity.fragmentStack.currentFragment();
        assertTrue(page instanceof ActionSettingsFragment);
        String key = AppSettings.CUSTOM_ACTION_FEEDBACK.getKey();
        page.findPreference(key).callChangeListener(false);
        assertFalse(Prefs.readBoolean(key, true));
        assertFalse(lastService(activity, key).getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", true));
        // "Manage actions" opens the custom actions editor, with no app chosen
        page.findPreference("MANAGE_ACTIONS_PREF").performClick();
        ActivitySettingsManageCustomActions editor = Robolectric.buildActivity(ActivitySettingsManageCustomActions.class,
            shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(1, editor.history.size());
        assertTrue(editor.currentAction.getChildren().isEmpty());
    }

    @Test
    public void importedBackupReplacesSettingsAndRestartsService() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        ActivitySettingsMain activity = start();
        String key = AppSettings.AUTOSTART_SERVICE.getKey();
        PreferencesUtil.writePreference(null, key, true, false);
        // A backup holding no keys (a stored key would pass through the cipher the code leaves empty)
        File backup = new File(activity.getCacheDir(), "settings_pref.bin");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(backup))) {
            out.writeObject(new HashMap<String, Object>());
        }

        openMisc(activity, "MENU_MISC_BACKUP_RESTORE_PREF").findPreference("IMPORT_PREFERENCES_PREF").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
        ShadowLooper.idleMainLooper();

        assertEquals(activity.getString(StringResources.file_has_been_successfully_imported), ShadowToast.getTextOfLatestToast());
        assertFalse(Prefs.readBoolean(key, false));
        assertTrue(Prefs.readBoolean("PREFERENCE_FILE_HAS_BEEN_IMPORTED", false));
        lastService(activity, "eu.galsano.accessibilityservice.action.RESTART");
    }

    @Test
    public void aBrokenOrForeignBackupIsRefusedAndTheSettingsStay() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        ActivitySettingsMain activity = start();
        String key = AppSettings.AUTOSTART_SERVICE.getKey();
        PreferencesUtil.writePreference(null, key, true, false);
        File broken = new File(activity.getCacheDir(), "broken_pref.bin");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not a backup".getBytes());
        }
        // a backup whose map holds a class from outside java.lang and java.util
        File foreign = new File(activity.getCacheDir(), "foreign_pref.bin");
        HashMap<String, Object> map = new HashMap<>();
        map.put("x", java.net.URI.create("http://localhost/"));
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(foreign))) {
            out.writeObject(map);
        }

        PreferenceFragmentCompat backupPage = openMisc(activity, "MENU_MISC_BACKUP_RESTORE_PREF");
        // and a picked file that can't be opened
        for (File backup : new File[] {broken, foreign, new File(activity.getCacheDir(), "gone.bin")}) {
            backupPage.findPreference("IMPORT_PREFERENCES_PREF").performClick();
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backup)));
            ShadowLooper.idleMainLooper();
            assertEquals(activity.getString(StringResources.unable_to_import_the_file), ShadowToast.getTextOfLatestToast());
            assertTrue(Prefs.readBoolean(key, false));
        }
    }

    @Test
    public void edgePresetConfirmedStoresItsValues() {
        // The preset reads the display from the activity; Robolectric ties an activity to one
        // only when it builds activity contexts, as a device does
        System.setProperty("robolectric.createActivityContexts", "true");
        ActivitySettingsMain activity;
        try {
            activity = start();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        openMisc(activity, "MENU_MISC_PRESETS_PREF").findPreference("EDGE_PRESET_CURVE_LEFT_RIGHT_WAVE_BOTTOM_PREFS").performClick();
        activity.findViewById(R.id.bottom_sheet_action_positive).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, Prefs.readInt(-1, AppSettings.CHOOSE_UI.getKey() + "2"));
        assertEquals(18, Prefs.readInt(-1, AppSettings.ICON_SIZE.getKey() + "0"));
        assertTrue(Prefs.readBoolean(AppSettings.EDGE_SWITCH.getKey() + "2", false));
        lastService(activity, "EDGE_PRESET_CURVE_LEFT_RIGHT_WAVE_BOTTOM_PREFS");
    }
}
