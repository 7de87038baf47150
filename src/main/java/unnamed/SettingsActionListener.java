/*
 * Handles the settings screen's clicks, preference changes, blacklist removals and file results
 * for one host fragment. An integer action fixed at construction picks what a click does. A click
 * can open help, tutorial or support screens, move the settings activity to a sub-page, show a
 * confirmation sheet, launch a document picker, request the quick settings tile, or export
 * preferences to a shared file. Export branches build the file, then pass it to the fragment's
 * share helper with a new listener whose onFileReady or onError reports the outcome by toast.
 * onRemove stores a removed app on the host so that action 4 can restore it.
 */
package unnamed;

import android.app.StatusBarManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AddBlacklistAppListener;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.BlackListAppsPreference;
import eu.galsano.ubktouch.service.UbkTileService;
import eu.galsano.ubktouch.ui.help.ActivityHelp;
import eu.galsano.ubktouch.ui.intro.ActivityTuto;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.SettingsTips;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;

import np.NPFog;

/**
 * One instance serves several callback interfaces; only the method matching how it was registered
 * matters, and for clicks the action field picks the branch.
 */
public final class SettingsActionListener implements PreferenceClickListener, AddBlacklistAppListener, FileCallback, OnPreferenceChangeListener {
    /**
     * Selects the branch in onPreferenceClick; numbers with no case of their own, such as 5, 9 and
     * 15, fall to the default branch.
     */
    public final int action;
    /**
     * Fragment whose context, launchers, preferences and pending restore fields the callbacks read
     * and write.
     */
    public final SettingsFragment host;

    public SettingsActionListener(SettingsFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Each branch starts its work and returns false; the export branches write their files on the
     * calling thread before sharing.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        SettingsFragment settingsFragment = this.host;
        switch (this.action) {
            case 0: {
                settingsFragment.startActivity(new Intent(settingsFragment.context, ActivityHelp.class));
                return false;
            }
            case 1: {
                settingsFragment.startActivity(new Intent(settingsFragment.context, ActivityTuto.class));
                return false;
            }
            case 2: {
                // Marks the tips unread through SettingsTips, then confirms with a short toast.
                SettingsTips.markAllAsUnread(settingsFragment.context);
                UbkUtil.showToastResource(settingsFragment.context, 2131951717, Toast.LENGTH_SHORT);
                return false;
            }
            case 3: {
                settingsFragment.startActivity(new Intent(settingsFragment.getContext(), ActivitySupportProgram.class));
                return false;
            }
            case 4: {
                // Puts back the last removed app, using the index and package that onRemove saved
                // on the host, then hides the clicked preference; with no blacklist preference the
                // click does nothing.
                BlackListAppsPreference blackListAppsPreference = settingsFragment.blacklistAppsPref;
                if (blackListAppsPreference != null) {
                    blackListAppsPreference.restore(settingsFragment.pendingIndex, settingsFragment.pendingPackage, "APPS_BLACKLISTED_PREF");
                    preference.setVisible(false);
                }
                return false;
            }
            case 6: {
                // Exports the preferences, with encrypted keys, to a single file
                Context context = settingsFragment.context;
                SharedPreferences sharedPreferences = PreferencesUtil.getPrefs(context);
                File file3 = null;
                try {
                    // Clears earlier files from the prefs directory before the new one is written
                    // there.
                    BitmapWriter.deleteFiles(BitmapWriter.getDirectory(context, "prefs"), null);
                    Map<String, ?> map = sharedPreferences.getAll();
                    HashMap hashMap = new HashMap();
                    for (Map.Entry<String, ?> entry : map.entrySet()) {
                        Logger3.tag("UBK_PreferencesUtil").log("export key:%s value:%s", entry.getKey(), entry.getValue());
                        // Only the keys pass through encryptString; the values go into the map
                        // unchanged.
                        hashMap.put(MultiTypeHolder.encryptString(entry.getKey()), entry.getValue());
                    }
                    File file4 = PreferencesUtil.createBackupFile(context, "_pref", "prefs", ".bin");
                    // The streams close before file3 is set, so file3 stays null if creating,
                    // writing or closing fails, and nothing is shared.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file4);
                         ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                        objectOutputStream.writeObject(hashMap);
                    }
                    file3 = file4;
                }
                catch (IOException | GeneralSecurityException exception) {
                    // On an IO or crypto failure, the exception is formatted into the error string
                    // and shown as a long toast; the branch then returns without sharing.
                    UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, 2131953239), exception));
                }
                if (file3 == null) return false;
                // A new listener with action 9 receives the share helper's callbacks; 9 has no
                // click case of its own.
                settingsFragment.backPressCallback.shareFile(file3, new SettingsActionListener(settingsFragment, 9));
                return false;
            }
            case 7: {
                try {
                    // Opens the import picker filtered to application/octet-stream; if no activity
                    // can handle it, a long toast is shown instead.
                    settingsFragment.importLauncher.launch(new String[]{"application/octet-stream"}, null);
                }
                catch (ActivityNotFoundException unused) {
                    UbkUtil.showToastResource(settingsFragment.requireContext(), 2131952624, Toast.LENGTH_LONG);
                }
                return false;
            }
            case 8: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_ADVANCED, false);
                return false;
            }
            case 10: {
                // Writes the preferences and the actions list to separate files, then zips both together
                Context context = settingsFragment.context;
                // Clears earlier files from the zip directory; the three createBackupFile calls
                // below pass the same directory name.
                BitmapWriter.deleteFiles(BitmapWriter.getDirectory(context, "zip"), null);
                // Reads the preferences file by name here, while the export above goes through
                // PreferencesUtil.getPrefs.
                SharedPreferences sharedPreferences = context.getSharedPreferences("eu.galsano.ubktouch.prefs", 0);
                // n becomes 1 at the first failure, and each later stage runs only while it is
                // still 0, so a failed stage ends the export after a single toast.
                int n = 0;
                File prefsFile = null;
                try {
                    Map<String, ?> map = sharedPreferences.getAll();
                    HashMap hashMap = new HashMap();
                    for (Map.Entry<String, ?> entry : map.entrySet()) {
                        hashMap.put(MultiTypeHolder.encryptString(entry.getKey()), entry.getValue());
                    }
                    prefsFile = PreferencesUtil.createBackupFile(context, "_pref", "zip", ".bin");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(prefsFile);
                         ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream)) {
                        objectOutputStream.writeObject(hashMap);
                    }
                }
                catch (IOException | GeneralSecurityException exception) {
                    UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, 2131953239), exception));
                    n = 1;
                }
                File actionsFile = null;
                if (n == 0) {
                    // The action list is turned into JSON with Gson and the whole string is
                    // encrypted, whereas the prefs file encrypts only its keys.
                    ArrayList arrayList = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
                    Gson jsonConfig = new Gson();
                    String string = jsonConfig.toJson(arrayList);
                    try {
                        actionsFile = PreferencesUtil.createBackupFile(context, "_actions", "zip", ".bin");
                        byte[] byArray = MultiTypeHolder.encryptString(string);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(actionsFile)) {
                            fileOutputStream.write(byArray, 0, byArray.length);
                        }
                    }
                    catch (IOException | GeneralSecurityException exception) {
                        UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, 2131953239), exception));
                        n = 1;
                    }
                }
                File zipFile = null;
                if (n == 0) {
                    // The entries go in the order prefs, then actions; each keeps its file name,
                    // so the archive holds both .bin files side by side.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(prefsFile);
                    arrayList.add(actionsFile);
                    zipFile = PreferencesUtil.createBackupFile(context, "_settings", "zip", ".zip");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
                         ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(fileOutputStream))) {
                        // Each file is copied through a 2048-byte buffer; a 5000-byte file
                        // typically takes reads of 2048, 2048 and 904 bytes before read returns
                        // -1.
                        byte[] byArray = new byte[2048];
                        int n3 = 0;
                        while (n3 < arrayList.size()) {
                            try (FileInputStream fileInputStream = new FileInputStream((File)arrayList.get(n3));
                                 BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 2048)) {
                                ZipEntry zipEntry = new ZipEntry(((File)arrayList.get(n3)).getName());
                                zipOutputStream.putNextEntry(zipEntry);
                                int n4 = 0;
                                while ((n4 = bufferedInputStream.read(byArray, 0, 2048)) != -1) {
                                    zipOutputStream.write(byArray, 0, n4);
                                }
                            }
                            ++n3;
                        }
                        // Closing here finishes the archive inside the try, so a failure to write
                        // its end reaches the catch; the automatic close afterwards has no further
                        // effect.
                        zipOutputStream.close();
                    }
                    catch (Exception exception) {
                        // Any exception while zipping clears zipFile, so a partial archive is
                        // never shared.
                        exception.printStackTrace();
                        UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, 2131953239), exception));
                        zipFile = null;
                    }
                }
                if (zipFile == null) return false;
                settingsFragment.backPressCallback.shareFile(zipFile, new SettingsActionListener(settingsFragment, 9));
                return false;
            }
            case 11: {
                try {
                    // Launches the export launcher with the zip MIME type; if no activity can
                    // handle it, the same long toast as the import case is shown.
                    settingsFragment.exportLauncher.launch(new String[]{"application/zip"}, null);
                }
                catch (ActivityNotFoundException unused) {
                    UbkUtil.showToastResource(settingsFragment.requireContext(), 2131952624, Toast.LENGTH_LONG);
                }
                return false;
            }
            case 12: {
                // Code 6 with this listener becomes the confirm button's action; cases 13 and 14
                // build the same sheet with codes 7 and 8 and their own titles and layouts.
                MultiTypeListener multiTypeListener = new MultiTypeListener(6, this);
                String string = settingsFragment.getString(NPFog.d(2131186059));
                View layout = ((LayoutInflater)settingsFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558486, null);
                BottomSheetPanel bottomSheetPanel = new BottomSheetPanel(1);
                bottomSheetPanel.title = string;
                bottomSheetPanel.buttonText = settingsFragment.getString(2131951741);
                bottomSheetPanel.buttonAction = multiTypeListener;
                bottomSheetPanel.dismissText = settingsFragment.getString(2131951824);
                bottomSheetPanel.sheetState = 3;
                bottomSheetPanel.contentView = layout;
                bottomSheetPanel.show(settingsFragment.requireActivity());
                return false;
            }
            case 13: {
                MultiTypeListener multiTypeListener = new MultiTypeListener(7, this);
                String string = settingsFragment.getString(NPFog.d(2131186053));
                View layout = ((LayoutInflater)settingsFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558487, null);
                BottomSheetPanel bottomSheetPanel = new BottomSheetPanel(1);
                bottomSheetPanel.title = string;
                bottomSheetPanel.buttonText = settingsFragment.getString(2131951741);
                bottomSheetPanel.buttonAction = multiTypeListener;
                bottomSheetPanel.dismissText = settingsFragment.getString(2131951824);
                bottomSheetPanel.sheetState = 3;
                bottomSheetPanel.contentView = layout;
                bottomSheetPanel.show(settingsFragment.requireActivity());
                return false;
            }
            case 14: {
                MultiTypeListener multiTypeListener = new MultiTypeListener(8, this);
                String string = settingsFragment.getString(NPFog.d(2131186055));
                View layout = ((LayoutInflater)settingsFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131558488, null);
                BottomSheetPanel bottomSheetPanel = new BottomSheetPanel(1);
                bottomSheetPanel.title = string;
                bottomSheetPanel.buttonText = settingsFragment.getString(2131951741);
                bottomSheetPanel.buttonAction = multiTypeListener;
                bottomSheetPanel.dismissText = settingsFragment.getString(2131951824);
                bottomSheetPanel.sheetState = 3;
                bottomSheetPanel.contentView = layout;
                bottomSheetPanel.show(settingsFragment.requireActivity());
                return false;
            }
            case 16: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_TRIGGERS, false);
                return false;
            }
            case 17: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_KEYBOARD, false);
                return false;
            }
            case 18: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_PRESETS, false);
                return false;
            }
            case 19: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_BLACKLIST, false);
                return false;
            }
            case 20: {
                // Asks the system to add the quick settings tile (API 33+)
                Context context = settingsFragment.getContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The helper's result is checked for null before use; below API 33 this branch
                    // does nothing.
                    StatusBarManager statusBarManager = SdkHelper.asStatusBarManager(context.getSystemService("statusbar"));
                    if (statusBarManager != null) {
                        ComponentName componentName = new ComponentName(context, UbkTileService.class);
                        Executor executor = PlatformApiCompat.getMainExecutor(context);
                        // The system's answer is delivered on the main executor to a
                        // TileAddCallback built with the host and 3.
                        statusBarManager.requestAddTileService(componentName, settingsFragment.getString(NPFog.d(2131187098)), Icon.createWithResource(context, 2131230943), executor, new TileAddCallback(settingsFragment, 3));
                    }
                }
                return false;
            }
            case 21: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_BACKUP, false);
                return false;
            }
            case 22: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_VIBRATION_MENU, false);
                return false;
            }
            // Any action without its own case, for example 5 or 15, opens the vibration trigger
            // page.
            default: {
                ((ActivitySettingsMain)settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_VIBRATION_TRIGGER, false);
                return false;
            }
        }
    }

    /**
     * Failure path of the file callback: formats the exception into the error text and shows it as
     * a long toast.
     */
    @Override
    public void onError(IOException exception) {
        String text = MessageFormat.format(AppUtil.getEscapedString(this.host.requireContext(), StringResources.unable_to_generate_the_file_x), exception);
        UbkUtil.showToast(Toast.LENGTH_LONG, this.host.requireContext(), text);
    }

    /**
     * Opens the app chooser with the blacklist key as its title extra; request code 596 tags the
     * result when it returns to the fragment.
     */
    @Override
    public void onClick() {
        SettingsFragment settingsFragment;
        Context context = (settingsFragment = this.host).getContext();
        settingsFragment.startActivityForResult(new Intent(context, ActivitySettingsChooseAppsBlackList.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE", "APPS_BLACKLISTED_PREF"), 596);
    }

    /**
     * Updates the UI tied to the changed key, then saves the value through the settings activity
     * and returns true for every key.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment settingsFragment = this.host;
        if (preference.getKey().equals(AppSettings.DISABLE_APP_KEYBOARD.getKey())) {
            Preference bottomEdgePreference = settingsFragment.bottomEdgeKeyboardPref;
            // A true value disables both keyboard edge preferences and false enables them again;
            // for this key newValue must be a Boolean or the cast fails.
            Boolean disabled = (Boolean)newValue;
            bottomEdgePreference.setEnabled(!disabled);
            settingsFragment.edgesKeyboardPref.setEnabled(!disabled);
        }
        if (preference.getKey().equals(AppSettings.TRIGGERS_ROTATION_VISIBILITY.getKey())) {
            ListPreference listPreference = (ListPreference)preference;
            String[] values = settingsFragment.getResources().getStringArray(2130903103);
            int index = 0;
            // Finds the position of newValue in the value array and shows the entry at that
            // position; for example, values [a, b, c] with newValue b give index 1 and the second
            // entry.
            while (index < values.length && !values[index].equals(newValue)) {
                ++index;
            }
            listPreference.setSummary(listPreference.getEntries()[index]);
        }
        if (preference.getKey().equals(AppSettings.SHOW_KEYBOARD_OPTIONS.getKey())) {
            ListPreference listPreference = (ListPreference)preference;
            String[] values = settingsFragment.getResources().getStringArray(2130903057);
            int index = 0;
            while (index < values.length && !values[index].equals(newValue)) {
                ++index;
            }
            // Same lookup as above, with the chosen entry placed into a format string for the
            // summary.
            listPreference.setSummary(String.format(settingsFragment.getString(NPFog.d(2131185870)), listPreference.getEntries()[index]));
        }
        if (preference.getKey().equals(AppSettings.ROTATE_TRIGGERS.getKey())) {
            // The switch is fetched from the fragment by key, and its summary changes only when
            // the switch is found and newValue is a Boolean.
            Preference rotatePreference = (SwitchPreference)settingsFragment.findPreference(AppSettings.ROTATE_TRIGGERS.getKey());
            if (rotatePreference != null && newValue instanceof Boolean) {
                if (((Boolean)newValue).booleanValue()) {
                    rotatePreference.setSummary(StringResources.triggers_rotate_summary_on);
                } else {
                    rotatePreference.setSummary(StringResources.triggers_rotate_summary_off);
                }
            }
        }
        ((ActivitySettingsMain)settingsFragment.requireActivity()).savePreference(newValue, preference.getKey());
        return true;
    }

    /**
     * Saves the removed app's position and package on the host and shows the restore preference
     * with the given summary; case 4 of onPreferenceClick reads them back. Nothing is stored when
     * there is no restore preference.
     */
    @Override
    public void onRemove(int position, String summary, String packageName) {
        SettingsFragment settingsFragment = this.host;
        Preference preference = settingsFragment.restoreLastAppsPref;
        if (preference != null) {
            preference.setSummary(summary);
            settingsFragment.restoreLastAppsPref.setVisible(true);
            settingsFragment.pendingIndex = position;
            settingsFragment.pendingPackage = packageName;
        }
    }

    /**
     * Success path of the file callback: shows the generated file's name in a long toast.
     */
    @Override
    public void onFileReady(final File file) {
        String text = MessageFormat.format(AppUtil.getEscapedString(this.host.requireContext(), StringResources.file_has_been_successfully_generated_x), file.getName());
        UbkUtil.showToast(Toast.LENGTH_LONG, this.host.requireContext(), text);
    }
}
