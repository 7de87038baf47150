/*
 * Runs one settings-screen action on its SettingsFragment, chosen by the integer code given at
 * construction. Codes 0 and 3 open document pickers, some codes navigate to settings pages or
 * start activities, and codes 5 to 7 show preset bottom sheets. Code 11 asks to add a
 * quick-settings tile, code 12 starts a shortcut-pinning flow and code 19 sets every tip flag
 * again. Code 2 exports the preferences, writes the action list to an encrypted side file, zips
 * both and shares the zip. Any code outside 0–20 exports only the preferences and shares that
 * file.
 */
package unnamed;

import android.app.Activity;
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

import androidx.core.content.pm.ShortcutManagerCompat;

import eu.galsano.ubktouch.service.LauncherShortcuts;
import eu.galsano.ubktouch.service.UbkTileService;
import eu.galsano.ubktouch.ui.help.ActivityHelp;
import eu.galsano.ubktouch.ui.intro.ActivityTuto;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.SettingsTips;
import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;

public final class SettingsActionTask implements Runnable {
    /**
     * Chooses the branch in run; codes 0 to 20 have their own cases and every other value takes
     * the default preference-only export.
     */
    public final int action;
    public final SettingsFragment fragment;

    public SettingsActionTask(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override public void run() {
        int actionIndex = action;
        SettingsFragment settingsFragment = fragment;
        switch (actionIndex) {
            case 0: {
                try {
                    // The picker is limited to the application/octet-stream type. When no app can
                    // handle the request, a long toast is shown and the task ends quietly.
                    settingsFragment.importLauncher.launch(new String[]{"application/octet-stream"}, null);
                } catch (ActivityNotFoundException e) {
                    UbkUtil.showToastResource(settingsFragment.requireContext(), StringResources.no_activity_can_handle_picking_a_file, Toast.LENGTH_LONG);
                }
                return;
            }
            // Cases that call navigateTo require the hosting activity to be ActivitySettingsMain;
            // any other host makes the cast throw ClassCastException.
            case 1: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_CUSTOM_ACTION_ADVANCED, false);
                return;
            }
            case 2: {
                Context appContext = settingsFragment.context;
                // Runs deleteFiles on the "zip" working directory before the preference export and
                // the actions file are created in it.
                BitmapWriter.deleteFiles(BitmapWriter.getDirectory(appContext, "zip"), null);
                // Returns null when the preferences could not be exported. In that case no actions
                // file is written and the error flag is set.
                File dataExport = PreferencesUtil.exportPreferences(appContext, "zip");
                File actionsFile = null;
                boolean error;
                if (dataExport != null) {
                    error = false;
                    // The action list stored under PAPER_BOOK_ACTIONS is serialized to JSON with
                    // Gson.
                    ArrayList actions = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
                    String json = new Gson().toJson(actions);
                    try {
                        actionsFile = PreferencesUtil.createBackupFile(appContext, "_actions", "zip", ".bin");
                        // What reaches the .bin file is the byte output of encryptString, not the
                        // plain JSON text.
                        byte[] encrypt = MultiTypeHolder.encryptString(json);
                        FileOutputStream fosdataActions = new FileOutputStream(actionsFile);
                        fosdataActions.write(encrypt, 0, encrypt.length);
                        fosdataActions.close();
                    } catch (IOException | GeneralSecurityException e) {
                        UbkUtil.showToast(Toast.LENGTH_LONG, appContext, MessageFormat.format(AppUtil.getEscapedString(appContext, StringResources.unable_to_generate_the_file_x), e));
                        error = true;
                    }
                } else {
                    error = true;
                    actionsFile = null;
                }
                File zipFile = null;
                if (!error) {
                    // The zip gets exactly two entries in this order, the preference export and
                    // then the actions file, each named after its file.
                    ArrayList<File> items = new ArrayList<>();
                    items.add(dataExport);
                    items.add(actionsFile);
                    zipFile = PreferencesUtil.createBackupFile(appContext, "_settings", "zip", ".zip");
                    try (FileOutputStream dest = new FileOutputStream(zipFile);
                         ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {
                        // A single 2048-byte buffer serves both entries, and each file is copied
                        // in chunks until read returns -1.
                        byte[] data = new byte[2048];
                        for (int i = 0; i < items.size(); i++) {
                            try (FileInputStream fi = new FileInputStream(items.get(i));
                                 BufferedInputStream origin = new BufferedInputStream(fi, 2048)) {
                                ZipEntry entry = new ZipEntry(items.get(i).getName());
                                out.putNextEntry(entry);
                                int count;
                                while ((count = origin.read(data, 0, 2048)) != -1) {
                                    out.write(data, 0, count);
                                }
                            }
                        }
                        out.close();
                    } catch (Exception e) {
                        // Zip failures are logged and zipFile is cleared, so nothing is shared.
                        e.printStackTrace();
                        zipFile = null;
                    }
                }
                // Null when the export, the actions file step or the zip step failed.
                if (zipFile != null) {
                    // Shares the finished zip through the fragment's back-press callback and
                    // passes a FragmentHolder of kind 1 along with it.
                    settingsFragment.backPressCallback.shareFile(zipFile, new FragmentHolder(settingsFragment, 1));
                }
                return;
            }
            case 3: {
                try {
                    // Same picker pattern as case 0, but it asks for application/zip documents
                    // through the export launcher.
                    settingsFragment.exportLauncher.launch(new String[]{"application/zip"}, null);
                } catch (ActivityNotFoundException e) {
                    UbkUtil.showToastResource(settingsFragment.requireContext(), StringResources.no_activity_can_handle_picking_a_file, Toast.LENGTH_LONG);
                }
                return;
            }
            case 4: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_KEYBOARD, false);
                return;
            }
            case 5: {
                // Cases 5 to 7 build the same kind of bottom sheet: a title, an inflated preset
                // layout as content, Apply running a FragmentHolder of kind 4, 5 or 6, and Cancel
                // with no action. BottomSheetConfig(1) and sheetState 3 are passed on unchanged.
                FragmentHolder actionListener = new FragmentHolder(settingsFragment, 4);
                String dialogTitle = settingsFragment.getString(StringResources.preset_curve_left_right_title);
                View customView = ((LayoutInflater) settingsFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutResources.dialog_preset_curve_left_right, null);
                BottomSheetConfig config = new BottomSheetConfig(1);
                config.title = dialogTitle;
                config.positiveText = settingsFragment.getString(StringResources.apply_button);
                config.positiveAction = actionListener;
                config.negativeText = settingsFragment.getString(StringResources.cancel);
                config.sheetState = 3;
                config.contentView = customView;
                config.show(settingsFragment.requireActivity());
                return;
            }
            case 6: {
                // The positive action uses FragmentHolder kind 5 for the wave-bottom curve preset.
                FragmentHolder actionListener = new FragmentHolder(settingsFragment, 5);
                String dialogTitle = settingsFragment.getString(StringResources.preset_curve_left_right_wave_bottom_title);
                View customView = ((LayoutInflater) settingsFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutResources.dialog_preset_curve_left_right_wave_bottom, null);
                BottomSheetConfig config = new BottomSheetConfig(1);
                config.title = dialogTitle;
                config.positiveText = settingsFragment.getString(StringResources.apply_button);
                config.positiveAction = actionListener;
                config.negativeText = settingsFragment.getString(StringResources.cancel);
                config.sheetState = 3;
                config.contentView = customView;
                config.show(settingsFragment.requireActivity());
                return;
            }
            case 7: {
                // The positive action uses FragmentHolder kind 6 for the left/right pie preset.
                FragmentHolder actionListener = new FragmentHolder(settingsFragment, 6);
                String dialogTitle = settingsFragment.getString(StringResources.preset_pie_left_right_title);
                View customView = ((LayoutInflater) settingsFragment.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutResources.dialog_preset_pie_left_right, null);
                BottomSheetConfig config = new BottomSheetConfig(1);
                config.title = dialogTitle;
                config.positiveText = settingsFragment.getString(StringResources.apply_button);
                config.positiveAction = actionListener;
                config.negativeText = settingsFragment.getString(StringResources.cancel);
                config.sheetState = 3;
                config.contentView = customView;
                config.show(settingsFragment.requireActivity());
                return;
            }
            case 8: {
                Intent intent = new Intent(settingsFragment.getContext(), TimeSavedActivity.class);
                settingsFragment.startActivity(intent);
                return;
            }
            case 9: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_PRESETS, false);
                return;
            }
            case 10: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_BLACKLIST, false);
                return;
            }
            case 11: {
                // requestAddTileService exists only from API 33 (TIRAMISU), so on older devices
                // this case does nothing. The result goes to a TileAddCallback of kind 3 on the
                // main executor.
                Context fragmentContext = fragment.getContext();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // "statusbar" is the platform's StatusBarManager service name; when the lookup
                    // returns null, no request is made.
                    StatusBarManager statusBarManager = (StatusBarManager) fragmentContext.getSystemService("statusbar");
                    if (statusBarManager != null) {
                        ComponentName componentName = new ComponentName(fragmentContext, UbkTileService.class);
                        Executor executor = fragmentContext.getMainExecutor();
                        CharSequence label = fragment.getString(StringResources.app_name);
                        Icon icon = Icon.createWithResource(fragmentContext, DrawableResources.ic_app_logo_36dp);
                        statusBarManager.requestAddTileService(componentName, label, icon, executor, new TileAddCallback(fragment, 3));
                    }
                }
                return;
            }
            case 12: {
                Context context = fragment.getContext();
                // When pinning is supported, the work goes to LauncherShortcuts through the custom
                // PIN_SHORTCUT intent action. When it is not supported, only a long toast is
                // shown.
                if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                    Context shortcutContext = fragment.getContext();
                    if (!ShortcutManagerCompat.isRequestPinShortcutSupported(shortcutContext)) {
                        Toast.makeText(shortcutContext, StringResources.pin_shortcut_not_supported, Toast.LENGTH_LONG).show();
                    } else {
                        Intent intent = new Intent(shortcutContext, LauncherShortcuts.class)
                                .setAction("eu.galsano.ubktouch.action.PIN_SHORTCUT");
                        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from
                        // a non-Activity context; without it, startActivity throws.
                        if (!(shortcutContext instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        shortcutContext.startActivity(intent);
                    }
                } else {
                    Toast.makeText(settingsFragment.context, StringResources.pin_shortcut_not_supported, Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 13: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_BACKUP, false);
                return;
            }
            case 14: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_VIBRATION_MENU, false);
                return;
            }
            case 15: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_VIBRATION_TRIGGER, false);
                return;
            }
            case 16: {
                Intent intent = new Intent(settingsFragment.context, ActivityHelp.class);
                settingsFragment.startActivity(intent);
                return;
            }
            case 17: {
                ((ActivitySettingsMain) settingsFragment.requireActivity()).navigateTo(SettingsPage.SETTINGS_MISC_TRIGGERS, false);
                return;
            }
            case 18: {
                Intent intent = new Intent(settingsFragment.context, ActivityTuto.class);
                settingsFragment.startActivity(intent);
                return;
            }
            case 19: {
                Context tipsContext = settingsFragment.context;
                SharedPreferences.Editor editor = PreferencesUtil.getEditor(tipsContext);
                // Writes true for the name of every SettingsTips constant, then for two fixed
                // cursor and FAQ keys, and applies each put separately.
                SettingsTips[] intentHolders = SettingsTips.values();
                for (SettingsTips intentHolder : intentHolders) {
                    editor.putBoolean(intentHolder.toString(), true).apply();
                }
                editor.putBoolean("HOW_TO_USE_THE_CURSOR_PREF", true).apply();
                editor.putBoolean("FAQ_AUTO_CURSOR_PREF", true).apply();
                int duration = Toast.LENGTH_SHORT;
                UbkUtil.showToastResource(settingsFragment.context, StringResources.all_tips_have_been_restored, duration);
                return;
            }
            case 20: {
                Intent intent = new Intent(settingsFragment.getContext(), ActivitySupportProgram.class);
                settingsFragment.startActivity(intent);
                return;
            }
            default: {
                // Default for any code outside 0–20: exports the preferences under "prefs" and
                // shares the file. A null export is skipped without a message.
                Context context = settingsFragment.context;
                File dataFileExport = PreferencesUtil.exportPreferences(context, "prefs");
                if (dataFileExport != null) {
                    settingsFragment.backPressCallback.shareFile(dataFileExport, new FragmentHolder(settingsFragment, 1));
                }
                return;
            }
        }
    }
}
