/*
 * Settings screen for screen-edge triggers and their menus: updateSupportState wires listeners and
 * visibility onto preferences found by key, handleAction refreshes the edges list and may add a
 * log entry, and onResume runs both. addTriggerToEdge adds a trigger to one screen side, allowing
 * at most five triggers per side and requiring at least 10 percent free edge space. When space is
 * short it trial-shifts copies of the triggers and, if that frees enough room, asks the user to
 * reorganise. The edgesPreference field is set in updateSupportState and read by the other
 * methods.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannedString;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import eu.galsano.preference.ActionsListPreference;
import eu.galsano.preference.AdvancedPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.EdgesListPreference;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

public class EdgesSettingsFragment extends TipsFragment {

    /**
     * Set by updateSupportState; it is null before that or when the screen has no
     * MANAGE_EDGES_PREF entry, which is why handleAction and onResume check it.
     */
    public EdgesListPreference edgesPreference;

    @Override
    public final void updateSupportState() {
        super.updateSupportState();

        Preference faqAutomaticPref = findPreference("FAQ_AUTO_CURSOR_PREF");
        if (faqAutomaticPref != null) {
            // The FAQ entry stays visible with a click listener when getPreferenceManager().getSharedPreferences() is null or the
            // flag is unset. Only a stored false hides it.
            if (getPreferenceManager().getSharedPreferences() == null || getPreferenceManager().getSharedPreferences().getBoolean("FAQ_AUTO_CURSOR_PREF", true)) {
                faqAutomaticPref.setOnPreferenceClickListener(new ActionsPreferenceListener(this, 1));
            } else {
                faqAutomaticPref.setVisible(false);
            }
        }

        Preference howToUseCursorPref = findPreference("HOW_TO_USE_THE_CURSOR_PREF");
        if (howToUseCursorPref != null) {
            // Unlike the FAQ entry, no click listener is attached here.
            if (getPreferenceManager().getSharedPreferences() != null && !getPreferenceManager().getSharedPreferences().getBoolean("HOW_TO_USE_THE_CURSOR_PREF", true)) {
                howToUseCursorPref.setVisible(false);
            }
        }

        edgesPreference = (EdgesListPreference) findPreference("MANAGE_EDGES_PREF");
        if (edgesPreference != null) {
            // ActionsPreferenceListener indexes split the work: 1 for the FAQ entry, 2 for adding
            // edges, 3 for custom actions and 0 for the log entry built in handleAction.
            edgesPreference.setAddEdgesListener(new ActionsPreferenceListener(this, 2));
            edgesPreference.factor(ExperimentBuckets.bucketOther(edgesPreference.getKey()));
        }

        ActionsListPreference customActionPreference = (ActionsListPreference) findPreference("CUSTOM_ACTIONS_PREF");
        if (customActionPreference != null) {
            // Takes the value derived from the edges preference's key, so both lists receive the
            // same factor.
            customActionPreference.factor(ExperimentBuckets.bucketOther(edgesPreference.getKey()));
            customActionPreference.setAdvancedSettingsActionsListener(new ActionsPreferenceListener(this, 3));
        }

        AdvancedPreference menuCursorPrefScreen = (AdvancedPreference) findPreference("MENU_CURSOR_PREF");
        // Each menu screen gets its own SettingsSectionLauncher index, from 0 to 5, and all of them
        // share menuRefreshCallback.
        ToastUtils.setupClick(menuCursorPrefScreen, new SettingsSectionLauncher(this, 0), menuRefreshCallback);

        AdvancedPreference menuNavbarPrefScreen = (AdvancedPreference) findPreference("MENU_NAVBAR_PREF");
        ToastUtils.setupClick(menuNavbarPrefScreen, new SettingsSectionLauncher(this, 1), menuRefreshCallback);
        // Android 11 and later can't hide the navigation bar, so its screen is hidden there.
        if (menuNavbarPrefScreen != null && !AppUtil.isLegacyAndroid()) {
            menuNavbarPrefScreen.setVisible(false);
        }

        AdvancedPreference menuMiscPrefScreen = (AdvancedPreference) findPreference("MENU_MISC_PREF");
        ToastUtils.setupClick(menuMiscPrefScreen, new SettingsSectionLauncher(this, 2), menuRefreshCallback);

        AdvancedPreference menuPermissionsPrefScreen = (AdvancedPreference) findPreference("MENU_PERMISSIONS_PREF");
        ToastUtils.setupClick(menuPermissionsPrefScreen, new SettingsSectionLauncher(this, 3), menuRefreshCallback);

        AdvancedPreference menuRecentAppsPrefScreen = (AdvancedPreference) findPreference("MENU_RECENT_APPS_PREF");
        ToastUtils.setupClick(menuRecentAppsPrefScreen, new SettingsSectionLauncher(this, 4), menuRefreshCallback);

        AdvancedPreference menuSlidersPrefScreen = (AdvancedPreference) findPreference("MENU_SLIDERS_PREF");
        ToastUtils.setupClick(menuSlidersPrefScreen, new SettingsSectionLauncher(this, 5), menuRefreshCallback);
    }

    /**
     * One instance per fragment, handed to every menu-screen setupClick call in
     * updateSupportState.
     */
    public final DispatchClickListener menuRefreshCallback = new DispatchClickListener(13, this);

    @Override
    public final void handleAction(String event) {
        // requireContext and getPreferenceScreen need an attached fragment, so the whole body is
        // skipped when the fragment is not added.
        if (isAdded()) {

            if (edgesPreference != null) {
                edgesPreference.refresh();
            }

            // Each call queues its own DispatchTask on the main thread, to run 500 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(17, this), 500);

            // The log entry is built only when LOG_ENABLE is stored true; a missing flag counts as
            // false.
            if (Prefs.readBoolean("LOG_ENABLE", false)) {

                Context context = requireContext();

                int iconRes = DrawableResources.ic_bug_report_36dp;

                ActionsPreferenceListener clickListener = new ActionsPreferenceListener(this, 0);

                PreferenceGroup preferenceCategory = getPreferenceScreen();
                final int logTitle = StringResources.log_title;
                final int logSummary = StringResources.log_summary;
                String key = "MENU_LOG";
                // The key check keeps repeated calls, one per onResume, from adding a second
                // MENU_LOG entry.
                if (preferenceCategory.findPreference(key) == null) {
                    final String title = logTitle != -1 ? context.getString(logTitle) : null;
                    final String summary = logSummary != -1 ? context.getString(logSummary) : null;

                    Preference preference = new Preference(context, null);
                    preference.setLayoutResource(LayoutResources.preference_modern);
                    preference.setKey(key);
                    if (title != null) {
                        preference.setTitle(title);
                    }
                    if (summary != null) {
                        preference.setSummary(summary);
                    }
                    if (iconRes != -1) {
                        preference.setIcon(iconRes);
                    }
                    if (clickListener != null) {
                        preference.setOnPreferenceClickListener(clickListener);
                    }
                    preferenceCategory.addPreference(preference);
                }
            }

            // Calling equals on the literal copes with the null event passed by onResume, which
            // skips this branch.
            if ("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE".equals(event)) {
                ExperimentBuckets.isAvailable();
                updateSupportState();
                if (edgesPreference != null) {
                    edgesPreference.refresh();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivitySettingsMain) requireActivity()).refreshTriggerMenu();

        // Passing null skips the in-app update branch; the lines below then run that same refresh
        // unconditionally.
        handleAction(null);

        ExperimentBuckets.isAvailable();
        updateSupportState();
        if (edgesPreference != null) {
            edgesPreference.refresh();
        }
    }

    /**
     * Adds a trigger to the side given by gravity, or shows a BottomSheetPanel explaining why not,
     * with text inserted into the messages. After the count check there are three outcomes: enough
     * space adds at once, space that trial shifting can free leads to a reorganise prompt, and
     * space it cannot free leads to an error panel.
     */
    public static void addTriggerToEdge(EdgesSettingsFragment settingsFragment, int gravity, String text, ArrayList<MenuPref> currentTriggers) {
        // Minimum share of the edge, in percent, that must be free before a new trigger fits.
        final int MIN_EDGE_RESERVED_SPACE_PERCENT = 10;

        //check total number of triggers
        int n = 0;
        // Only triggers whose EDGE_GRAVITY equals gravity count; with five already on that side n
        // reaches 5 and the maximum-reached panel returns early.
        for (MenuPref trigger : currentTriggers) {
            if (trigger.getInt(AppSettings.EDGE_GRAVITY) == gravity) {
                n++;
            }
        }
        if (n >= 5) {
            String infoText = settingsFragment.getString(StringResources.cannot_continue_maximum_number_for_this_side_reached);
            FragmentActivity activity = settingsFragment.requireActivity();
            BottomSheetPanel dialog = new BottomSheetPanel(0);
            dialog.message = new SpannedString(infoText);
            dialog.dismissText = activity.getString(StringResources.close);
            dialog.show(activity);
            return;
        }


        //calculate triggers spaces (current state)
        int spaceAvailable = AppUtil.getRemainingEdgeSpace(gravity, currentTriggers);

        // With 12 percent free, 10 <= 12 and the trigger is added directly; with 6 percent free
        // the method goes on to the trial shift.
        if (MIN_EDGE_RESERVED_SPACE_PERCENT <= spaceAvailable) {
            // A free trigger index is taken first, then the trigger is stored on this side; the
            // edges list and the activity's trigger menu are refreshed so both show it.
            int triggerIndex = PreferencesUtil.findFreeTriggerIndex();
            PreferencesUtil.addTrigger(settingsFragment.context, triggerIndex, gravity);
            settingsFragment.edgesPreference.refresh();
            ((ActivitySettingsMain) settingsFragment.requireActivity()).refreshTriggerMenu();
            return;
        }

        //algorithm to test-force - move edges
        // trial run on fresh copies of the triggers
        ArrayList<MenuPref> triggersCopy = new ArrayList<>();
        for (MenuPref trigger : currentTriggers) {
            // Each copy is rebuilt from the trigger's id, so the trial shifts work on new objects
            // rather than on the entries of currentTriggers.
            triggersCopy.add(new MenuPref(trigger.getIdTrigger().intValue()));
        }
        // Counts shift passes: each pass shifts the copies once and re-measures free space. When
        // pass reaches 101 the reserve panel is shown and the method returns, even if that last
        // pass freed enough space.
        int pass = 0;
        while (spaceAvailable < MIN_EDGE_RESERVED_SPACE_PERCENT) {
            if (spaceAvailable < MIN_EDGE_RESERVED_SPACE_PERCENT) {
                AppUtil.shiftEdgePositions(null, triggersCopy, gravity);
            }
            spaceAvailable = AppUtil.getRemainingEdgeSpace(gravity, triggersCopy);

            if (++pass > 100) {
                String infoText = String.format(settingsFragment.getString(StringResources.reserve_at_least_x_percent), MIN_EDGE_RESERVED_SPACE_PERCENT, text);
                FragmentActivity activity = settingsFragment.requireActivity();
                BottomSheetPanel dialog = new BottomSheetPanel(0);
                dialog.message = new SpannedString(infoText);
                dialog.dismissText = activity.getString(StringResources.close);
                dialog.show(activity);
                return;
            }
        }

        //ask to shiftt the triggers

        String actionText = settingsFragment.getString(StringResources.reorganise_triggers);
        String infoText = String.format(settingsFragment.getString(StringResources.at_least_x_percent_of_the_screen), MIN_EDGE_RESERVED_SPACE_PERCENT, text);
        FragmentActivity activity = settingsFragment.requireActivity();

        // The callback gets the caller's own trigger list and side, not the trial copies; the
        // trial run only showed that shifting can reach 10 percent.
        EdgeRebalanceCallback onInfoCallback = new EdgeRebalanceCallback();
        onInfoCallback.fragment = settingsFragment;
        onInfoCallback.edgeGravity = gravity;
        onInfoCallback.edgeList = currentTriggers;

        // Unlike the info-only panels built with 0, this one is also given buttonText and
        // buttonAction next to the close text.
        BottomSheetPanel dialog = new BottomSheetPanel(1);
        dialog.message = new SpannedString(infoText);
        dialog.dismissText = activity.getString(StringResources.close);
        dialog.buttonText = actionText;
        dialog.buttonAction = onInfoCallback;
        dialog.show(activity);
    }
}
