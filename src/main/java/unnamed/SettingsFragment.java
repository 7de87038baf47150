/*
 * Builds and wires the main settings screen. A factory packs the preference resource, root key and
 * name into arguments, and a static routine resets per-edge defaults. updateSupportState binds
 * each preference by key to a click task, a switch or a list, and these bindings share one change
 * listener and one dependency listener. The language list is assembled from supported languages
 * and shows the current application locales rather than a stored value. handleAction runs on
 * create and on each resume with a null type. A document picked under request code 596 is added to
 * the blacklist.
 */
package unnamed;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.app.LocaleManager;
import android.os.LocaleList;
import android.util.Pair;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AdvancedSwitchPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.BlackListAppsPreference;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Fragment containing the main application preferences.
 */
public class SettingsFragment extends TipsFragment {

    /**
     * Bottom edge keyboard switch, kept after updateSupportState binds it; null when the screen
     * has no such key.
     */
    public AdvancedSwitchPreference bottomEdgeKeyboardPref;
    /**
     * Edges keyboard switch, kept after binding; null when the key is absent.
     */
    public AdvancedSwitchPreference edgesKeyboardPref;
    public final MenuDismisser backPressCallback = new MenuDismisser(this);
    /**
     * Both launchers are registered in field initializers, so registration happens while the
     * fragment is constructed, which the activity result API requires before creation. Each one
     * pairs the open document contract with a LanguagePreferenceListener of its own kind: 1 here
     * and 2 for the import launcher.
     */
    public final ActivityResultLauncher<String[]> exportLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new LanguagePreferenceListener(this, 1));
    public final ActivityResultLauncher<String[]> importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new LanguagePreferenceListener(this, 2));
    /**
     * Change listener shared by every switch and list binding below and by the notification switch
     * refresh in handleAction.
     */
    public final FragmentHolder preferenceChangeListener = new FragmentHolder(this, 7);
    /**
     * Set in updateSupportState and used by onActivityResult to re-enable clicks and refresh the
     * list after an app is added.
     */
    public BlackListAppsPreference blacklistAppsPref;
    public Preference restoreLastAppsPref;

    /**
     * Pending restore state. It is reset to null and -1 together whenever the restore preference
     * is hidden; -1 means no index.
     */
    public String pendingPackage;
    public int pendingIndex;

    /**
     * Dependency listener passed as the last argument to every setupClick, setupSwitch and
     * setupList call, and to the keyboard options list.
     */
    public final SettingsListener dependencyListener = new SettingsListener(this, 0);

    public SettingsFragment(){}

    /**
     * The three argument values go into a Bundle under fixed keys, while the title is set directly
     * on the instance field and is not placed in the arguments. For example, newInstance(r, "n",
     * "root", "t") gives PREFERENCES_RES_ID=r, PREFERENCES_NAME="n" and
     * PREFERENCES_ROOT_KEY="root".
     */
    public static SettingsFragment newInstance(final int prefResId,
                                               final String prefName,
                                               final String prefRoot,
                                               final String title) {
        var args = new Bundle();
        args.putInt("PREFERENCES_RES_ID", prefResId);
        args.putString("PREFERENCES_ROOT_KEY", prefRoot);
        args.putString("PREFERENCES_NAME", prefName);
        var pe = new SettingsFragment();
        pe.title = title;
        pe.setArguments(args);
        return pe;
    }

    /**
     * Triggers are reset and defaults set up before the editor is obtained. All per-index writes
     * then go into that one editor and take effect together at the final apply.
     */
    public static void initDefaults(final Context ctx) {
        PreferencesUtil.resetTriggers(ctx);
        PreferencesUtil.setupDefaults(ctx);

        var prefs = PreferencesUtil.getEditor(ctx);
        var res = ctx.getResources();
        final int defaultSize = res.getInteger(IntegerIds.item_size);

        // Indices 0 to 2 address three separate per-edge slots. Each slot has every listed setting
        // reset, except the icon size.
        for (int i = 0; i < 3; i++) {
            PreferencesUtil.resetSetting(prefs, AppSettings.EDGE_SWIPE_ACTION_DISTANCE, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.EDGE_THICKNESS, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.EDGE_HEIGHT_RATIO, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.EDGE_POSITION, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.CHOOSE_UI, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.PIE_INNER_RADIUS, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.PIE_OUTER_RADIUS, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.PIE_ANIMATION_PERIOD, i);
            // The icon size is written from the item_size integer resource instead of being reset
            // like the other settings.
            PreferencesUtil.putIndexedSetting(prefs, AppSettings.ICON_SIZE, i, defaultSize, false);
            PreferencesUtil.resetSetting(prefs, AppSettings.SIZE_CONFIGURATION_PRESET, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.USE_SPRING, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.ANIMATION_CONFIGURATION_PRESET, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.RELEASE_TENSION, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.RELEASE_FRICTION, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.DRAG_TENSION, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.DRAG_FRICTION, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.ORIGIN_POINT, i);
            PreferencesUtil.resetSetting(prefs, AppSettings.ANIMATION_FOLLOW_TOUCH, i);
        }

        // Because disableEdges is false, slots 0 and 1 get EDGE_SWITCH true and slot 2 gets false.
        boolean disableEdges = false;

        AppSettings setting = AppSettings.EDGE_SWITCH;

        PreferencesUtil.putIndexedSetting(prefs, setting, 0, !disableEdges, false);
        PreferencesUtil.putIndexedSetting(prefs, setting, 1, !disableEdges, false);
        PreferencesUtil.putIndexedSetting(prefs, setting, 2, disableEdges, false);

        // Nothing written by this routine is saved until this call.
        prefs.apply();
    }

    /**
     * First, when the notification switch exists and the keep-accessibility setting is on, the
     * switch is deactivated with a new listener. Then the type selects a follow-up step. A null
     * type, as passed from onCreate and onResume, matches neither string, so only the first step
     * runs.
     */
    @Override
    public final void handleAction(String type) {
        AppSettings key = AppSettings.PERSISTENT_NOTIFICATION;
        var adv = (AdvancedSwitchPreference)findPreference(key.getKey());

        if ((adv != null)
                && PreferencesUtil.getBooleanSetting(
                AppSettings.KEEP_ACCESSIBLITY_PERMISSION_RUNNING)) {
            var listener = new SettingsListener(this, 1);
            adv.deactivate(listener);
        }

        // Refresh re-attaches the shared change listener and sets the check state from the stored
        // boolean for the persistent notification key.
        if ("eu.galsano.ubktouch.setting.ACTION_REFRESH_NOTIFICATION_PREF".equals(type)) {
            if (adv != null) {
                adv.setOnPreferenceChangeListener(preferenceChangeListener);
                adv.setChecked(key.getBoolean(prefs));
            }
        } else if ("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE".equals(type)) {
            // An in-app update action refreshes only the pro preference.
            updatePurchaseTip();
        }
    }

    /**
     * Calls the superclass first, then looks up each preference by key. Any lookup may return
     * null, and the explicit null checks below guard direct calls such as setVisible. The index
     * given to each SettingsActionTask selects which action that preference's click runs.
     */
    @Override
    public final void updateSupportState() {
        super.updateSupportState();

        var prefPage = (AdvancedPreference)findPreference("MENU_MISC_TRIGGERS_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 17), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_KEYBOARD_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 4), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_PRESETS_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 9), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_BLACKLIST_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 10), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_TILE_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 11), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_SHORTCUT_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 12), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_BACKUP_RESTORE_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 13), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_VIBRATION_MENU_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 14), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MENU_MISC_VIBRATION_TRIGGER_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 15), dependencyListener);

        // From here on, all switches and lists use the same stored preferences and change
        // listener, held in spref and prefListener.
        AppSettings setting = AppSettings.ROTATE_TRIGGERS;
        var pref = (AdvancedSwitchPreference)findPreference(setting.getKey());

        var spref = prefs;
        var prefListener = preferenceChangeListener;
        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);

        setting = AppSettings.TRIGGERS_ROTATION_VISIBILITY;

        String key = setting.getKey();
        var list = (AdvancedListPreference)findPreference(key);

        Resources res = getResources();
        String[] values = res.getStringArray(ArrayResourceIds.triggers_rotation_visibility_values);

        ToastUtils.setupList(list, setting, spref, prefListener, dependencyListener);

        setting = AppSettings.AUTOSTART_SERVICE;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());
        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);

        setting = AppSettings.NOTIFICATIONS_PANE_BEHAVIOUR;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());
        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);

        setting = AppSettings.PERSISTENT_NOTIFICATION;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());
        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);

        setting = AppSettings.ICON_WITH_PERSISTENT_NOTIFICATION;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());
        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);

        prefPage = (AdvancedPreference)findPreference("HELP_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 16), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("TUTORIAL_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 18), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("TIPS_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 19), dependencyListener);

        // The purchase tip category and preference are both made visible here, while the stats
        // category and preference at the end are both hidden.
        var prefCategory = (PreferenceCategory)findPreference("PURCHASE_TIP_PREF_CATEGORY");
        if (prefCategory != null) {
            prefCategory.setVisible(true);
        }

        prefPage = (AdvancedPreference)findPreference("PURCHASE_TIP_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 20), dependencyListener);
        if (prefPage != null) {
            prefPage.setVisible(true);
        }

        // The restore preference starts hidden with no pending package or index. Its click handler
        // is installed only when the key exists.
        this.restoreLastAppsPref = findPreference("RESTORE_LAST_APPS_BLACKLISTED_PREF");
        if (this.restoreLastAppsPref != null) {
            this.restoreLastAppsPref.setVisible(false);
            this.pendingPackage = null;
            this.pendingIndex = -1;

            this.restoreLastAppsPref.setOnPreferenceClickListener(new FragmentHolder(this, 2));
        }

        this.blacklistAppsPref = (BlackListAppsPreference)findPreference("APPS_BLACKLISTED_PREF");
        if (this.blacklistAppsPref != null) {
            // Adding an app to the blacklist goes through a SettingsActionListener of kind 3.
            this.blacklistAppsPref.setAddBlacklistAppListener(new SettingsActionListener(this, 3));
        }

        setting = AppSettings.SHOW_NAVBAR_FOR_BLACKLISTED_APPS;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());
        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);
        // Android 11 and later can't hide the navigation bar, so the switch is hidden there.
        if ((pref != null) && !AppUtil.isLegacyAndroid()) {
            pref.setVisible(false);
        }

        // Export and import entries use task 21 and task 0 for the plain files, tasks 2 and 3 for
        // the zip variants, and task 1 for the custom actions backup.
        prefPage = (AdvancedPreference)findPreference("EXPORT_PREFERENCES_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 21), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("IMPORT_PREFERENCES_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 0), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("MANAGE_CUSTOM_ACTIONS_BACKUP_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 1), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("EXPORT_PREFERENCES_ZIP_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 2), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("IMPORT_PREFERENCES_ZIP_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 3), dependencyListener);

        setting = AppSettings.THEME_UI;
        var listTheme = (AdvancedListPreference)findPreference(setting.getKey());

        res = getResources();
        String[] valTheme = res.getStringArray(ArrayResourceIds.themes_values);

        ToastUtils.setupList(listTheme, setting, spref, prefListener, dependencyListener);

        // The language list is filled at run time rather than from resources. Its first entry is a
        // "system" value labelled with the default language string.
        var prefList = (ListPreference)findPreference(AppSettings.LANGUAGE.getKey());
        if (prefList != null) {
            String[] supported = AccessibilityUtils.SUPPORTED_LANGUAGES;

            final String defLang = getString(StringResources.default_language);
            final var shown = new ArrayList<Pair<String, String>>();

            shown.add(new Pair<>("system", defLang));

            // Reads exactly the first 16 entries, so the supported array must hold at least 16.
            for (int i = 0; i < 16; i++) {
                String language = supported[i];

                // Resource-style tags carry an "-r" region marker, and removing it gives a
                // language tag Locale accepts; for example, "pt-rBR" becomes "pt-BR". The display
                // name is taken in that locale's own language.
                String qualified = language.replace("-r", "-");

                Locale entry = Locale.forLanguageTag(qualified);
                String display = entry.getDisplayName(entry);

                shown.add(new Pair<>(language, display));
            }

            // The pairs are sorted once, and both arrays below are mapped from the same sorted
            // list. Entries and entry values therefore stay aligned index by index, including the
            // "system" pair.
            final var cmp = new SortComparator(4);

            shown.sort(cmp);

            final var adapter1 = new PairMapper(5);
            var factory = new StringArrayFactory(2);

            String[] show = shown.stream().map(adapter1).toArray(factory);

            final var adapter2 = new PairMapper(6);

            factory = new StringArrayFactory(3);

            String[] show2 = shown.stream().map(adapter2).toArray(factory);

            // show2 supplies the visible labels and show supplies the values stored and compared
            // below.
            prefList.setEntries(show2);
            prefList.setEntryValues(show);

            // Not persisted; the selected value is worked out from the application locales each
            // time this runs.
            prefList.setPersistent(false);

            // Application locales: from the locale manager on API 33+, else the stored ones.
            LocaleListCompat locales;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Object localeManager = requireContext().getSystemService(LocaleManager.class);
                // When the locale manager service is unavailable, the list is treated as empty,
                // which selects "system".
                if (localeManager != null) {
                    LocaleList platformLocales = ((LocaleManager) localeManager).getApplicationLocales();
                    locales = LocaleListCompat.wrap(platformLocales);
                } else {
                    locales = LocaleListCompat.getEmptyLocaleList();
                }
            } else {
                // Before API 33, the AppCompat delegate's application locales are used, and null
                // is treated as empty.
                locales = AppCompatDelegate.getApplicationLocales();
                if (locales == null) {
                    locales = LocaleListCompat.getEmptyLocaleList();
                }
            }

            String language;

            // Only the first locale counts. Its tag is compared with each entry value after
            // removing "-r", and on a match the entry value itself is selected; for example,
            // "pt-BR" matches and selects "pt-rBR". With no match, the raw tag is kept as the
            // value.
            if (locales.isEmpty()) {
                language = "system";
            } else {
                language = locales.get(0).toLanguageTag();
                for (String value : show) {
                    if (value.replace("-r", "-").equals(language)) {
                        language = value;
                        break;
                    }
                }
            }

            prefList.setValue(language);

            prefList.setSummaryProvider(ListPreference.SimpleSummaryProvider.getInstance());

            // Language changes go through a LanguagePreferenceListener of kind 0, not through the
            // shared change listener.
            prefList.setOnPreferenceChangeListener(new LanguagePreferenceListener(this, 0));
        }

        // The three edge preset entries run tasks 5, 6 and 7.
        prefPage = (AdvancedPreference)findPreference("EDGE_PRESET_CURVE_LEFT_RIGHT_PREFS");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 5), dependencyListener);

        prefPage = (AdvancedPreference)findPreference(
                "EDGE_PRESET_CURVE_LEFT_RIGHT_WAVE_BOTTOM_PREFS");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 6), dependencyListener);

        prefPage = (AdvancedPreference)findPreference("EDGE_PRESET_PIE_LEFT_RIGHT_PREFS");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 7), dependencyListener);

        setting = AppSettings.DISABLE_APP_KEYBOARD;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());

        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);

        setting = AppSettings.SHOW_NAVBAR_KEYBOARD;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());

        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);
        // Same legacy Android rule as the blacklist navbar switch above.
        if ((pref != null) && !AppUtil.isLegacyAndroid()) {
            pref.setVisible(false);

        }

        // Both keyboard edge switches are stored in fields after binding; a field stays null when
        // its key is absent.
        setting = AppSettings.EDGES_KEYBOARD;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());

        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);
        this.edgesKeyboardPref = pref;

        setting = AppSettings.BOTTOM_EDGE_KEYBOARD;
        pref = (AdvancedSwitchPreference)findPreference(setting.getKey());

        ToastUtils.setupSwitch(pref, setting, spref, prefListener, dependencyListener);
        this.bottomEdgeKeyboardPref = pref;

        setting = AppSettings.SHOW_KEYBOARD_OPTIONS;
        var listPref = (AdvancedListPreference)findPreference(setting.getKey());
        if (listPref != null) {
            // The stored value is set first, then its position in the keyboard_icon_place_values
            // array is found by linear search. That index drives both setValueIndex and the
            // summary, so the stored value is expected to be one of the resource values. For
            // example, if it matches the third element, i is 2 and the summary uses the third
            // entry label.
            String value = setting.getString(spref);

            listPref.setValue(value);

            res = getResources();
            String[] vals = res.getStringArray(ArrayResourceIds.keyboard_icon_place_values);

            int i = 0;

            while (i < vals.length) {
                if (vals[i].equals(value)) {
                    break;
                }
                i++;
            }

            listPref.setValueIndex(i);
            listPref.setOnPreferenceChangeListener(prefListener);

            String fmt = getString(StringResources.show_keyboard_options_summary);
            String summary = String.format(fmt, listPref.getEntries()[i]);

            listPref.setSummary(summary);

            // The bucket comes from the list's own key and is passed together with the dependency
            // listener.
            final int bucket = ExperimentBuckets.bucketOther(listPref.getKey());

            listPref.factor(bucket, dependencyListener);
        }

        prefCategory = (PreferenceCategory)findPreference("STATS_PREF_CATEGORY");
        if (prefCategory != null) {
            prefCategory.setVisible(false);
        }

        prefPage = (AdvancedPreference)findPreference("STATS_PREF");
        ToastUtils.setupClick(prefPage, new SettingsActionTask(this, 8), dependencyListener);
        if (prefPage != null) {
            prefPage.setVisible(false);
        }
    }

    /**
     * Sets the pro preference's icon, title and summary, each chosen by ExperimentBuckets.pickInt
     * between two resources under its own key, and installs a click handler. Does nothing when the
     * preference is absent. Called from handleAction and from onResume.
     */
    public final void updatePurchaseTip() {
        var ctl = ExperimentBuckets.controller;

        var pref = findPreference("PURCHASE_PRO_PREF");
        if (pref != null) {
            pref.setIcon(ExperimentBuckets.pickInt("pro_icon", DrawableResources.ic_lock_open_36dp, DrawableResources.ic_lock_outline_36dp));
            pref.setTitle(ExperimentBuckets.pickInt("pro_t", StringResources.pro_version, StringResources.free_version));
            pref.setSummary(ExperimentBuckets.pickInt("pro_s", StringResources.purchase_pro_done_summary, StringResources.go_pro_pay_one_keep_it_forever));

            pref.setOnPreferenceClickListener(new FragmentHolder(this, 0));
        }
    }

    /**
     * Tints two icon drawables with the icons_tint color and then runs handleAction with a null
     * type. This relies on the inherited context field being set when onCreate runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final VectorDrawableCompat check = VectorDrawableCompat.create(
                getResources(), DrawableResources.ic_check_circle_black_36dp, null);

        final int tint = context.getColor(ColorResources.icons_tint);
        final Paint paint = AppInfoLoader.sharedPaint;

        check.setTint(tint);

        final VectorDrawableCompat error = VectorDrawableCompat.create(
                getResources(), DrawableResources.ic_warning_black_36dp, null);

        final int warningTint = context.getColor(ColorResources.icons_tint);

        error.setTint(warningTint);

        handleAction(null);
    }

    /**
     * Each resume repeats handleAction with a null type and refreshes the pro preference. If the
     * purchase tip preference exists, it also submits a DispatchTask2 with code 9 to the shared
     * executor, passing a TaskHandler of kind 4 that holds that preference.
     */
    @Override
    public final void onResume() {
        super.onResume();

        handleAction(null);

        updatePurchaseTip();

        Preference pref = findPreference("PURCHASE_TIP_PREF");
        if (pref == null) {
            return;
        }

        var ctx = requireContext();

        Executor executor = ThreadPoolManager.executor;
        // The task receives the application context rather than the activity's context.
        ctx = ctx.getApplicationContext();
        executor.execute(new DispatchTask2(
                ctx,
                new TaskHandler(this, 4, pref),
                9));
    }

    /**
     * Request code 596 re-enables clicks on the blacklist preference whatever the result. Only a
     * result of -1 (Activity.RESULT_OK) with a non-null data URI adds that URI to the blacklist,
     * refreshes the list, hides the restore entry and clears the pending package and index.
     */
    @Override
    public final void onActivityResult(final int requestCode,
                                       final int resultCode,
                                       final Intent intent) {
        var adv = blacklistAppsPref;

        if (requestCode == 596) {
            if (adv != null) {
                adv.setClickable(true);
            }
        }

        if (resultCode != -1 || requestCode != 596) {
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }

        var ctx = requireContext();
        final String uriDesc = uri.toString();

        // The blacklist entry stored is the full URI string.
        PreferencesUtil.addToBlacklist(ctx, uriDesc, "APPS_BLACKLISTED_PREF");

        if (adv != null) {
            adv.refresh();
        }

        Preference pref = restoreLastAppsPref;

        if (pref != null) {
            pref.setVisible(false);
            pendingPackage = null;
            pendingIndex = -1;
        }
    }
}
