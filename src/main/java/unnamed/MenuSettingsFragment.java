/*
 * The menu settings screen, which manages triggers and where they sit on the screen edges.
 * onPreferencesLoaded wires listeners onto the screen's entries, hides FAQ entries whose stored
 * flag is false, and disables or deactivates paid entries when ExperimentBuckets.isPro() is false.
 * addEdgeTrigger adds a trigger to one edge, but refuses at five triggers and offers a rebalance
 * through a bottom sheet when the free space is under 10. onResume rebuilds the activity's trigger
 * menu and then calls onTitleChanged, which refreshes the edges list and may add a log entry.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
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

import np.NPFog;

public class MenuSettingsFragment extends BasePreferenceFragment {
    /**
     * Set in onPreferencesLoaded, and null until then or when the screen has no MANAGE_EDGES_PREF.
     * The add path of addEdgeTrigger needs it to be non-null.
     */
    public EdgesListPreference edgesPref;

    /**
     * edgeGravity selects the edge and edgeList holds the existing triggers, while side is only
     * inserted into the messages. The list is never changed here; the rebalance trial works on
     * copies.
     */
    public static void addEdgeTrigger(MenuSettingsFragment fragment, int edgeGravity,
            String side, ArrayList<MenuPref> edgeList) {
        // reading the field makes sure AppUtil is initialized
        int iconSize = AppUtil.iconSizePx;
        // Counts the triggers already on this edge. For example, three lets the add go on, while
        // five stops it below.
        int count = 0;
        for (MenuPref mp : edgeList) {
            if (mp.getInt(AppSettings.EDGE_GRAVITY).intValue() == edgeGravity)
                count++;
        }
        // With five or more triggers on the edge, an informational sheet is shown and nothing is
        // added.
        if (count >= 5) {
            String message = fragment.getString(NPFog.d(2131187006));
            FragmentActivity activity = fragment.requireActivity();
            BottomSheetPanel panel = new BottomSheetPanel(0);
            panel.message = new SpannedString(message);
            panel.title = activity.getString(2131951856);
            panel.show(activity);
            return;
        }
        // A value under 10 means the edge has no room for a new trigger at the current positions.
        int freeSpace = AppUtil.getRemainingEdgeSpace(edgeGravity, edgeList);
        if (freeSpace < 10) {
            // Try the rebalancing on a copy of the edge list first
            ArrayList<MenuPref> cloned = new ArrayList<>();
            for (MenuPref mp : edgeList) {
                // Each copy is a new MenuPref built from the trigger id alone, and the trial
                // shifts below act only on the cloned list.
                cloned.add(new MenuPref(mp.getIdTrigger()));
            }
            // safety limits the trial. After 101 shifts the check safety > 100 succeeds and an
            // error sheet replaces the offer, even if that last shift made room.
            int safety = 0;
            while (freeSpace < 10) {
                if (freeSpace < 10) {
                    AppUtil.shiftEdgePositions(null, cloned, edgeGravity);
                }
                freeSpace = AppUtil.getRemainingEdgeSpace(edgeGravity, cloned);
                safety++;
                if (safety > 100) {
                    String error = String.format(fragment.getString(NPFog.d(2131186012)), 10,
                            side);
                    FragmentActivity activity = fragment.requireActivity();
                    BottomSheetPanel panel = new BottomSheetPanel(0);
                    panel.message = new SpannedString(error);
                    panel.title = activity.getString(2131951856);
                    panel.show(activity);
                    return;
                }
            }
            // The trial found room, so a sheet with an action button is shown. Its button runs an
            // EdgeRebalanceCallback that holds the fragment, the gravity and the original list. No
            // trigger is added by this method on this path.
            String rebalanceText = fragment.getString(NPFog.d(2131185987));
            String rebalanceMsg = String.format(fragment.getString(NPFog.d(2131187050)), 10,
                    side);
            FragmentActivity activity = fragment.requireActivity();
            EdgeRebalanceCallback callback = new EdgeRebalanceCallback();
            callback.fragment = fragment;
            callback.edgeGravity = edgeGravity;
            callback.edgeList = edgeList;
            BottomSheetPanel panel = new BottomSheetPanel(1);
            panel.message = new SpannedString(rebalanceMsg);
            panel.title = activity.getString(2131951856);
            panel.buttonText = rebalanceText;
            panel.buttonAction = callback;
            panel.show(activity);
        } else {
            // There is enough space: a free trigger index is taken, the trigger is stored for this
            // edge, and then both the edges list and the activity's trigger menu are refreshed so
            // they show it.
            int newId = PreferencesUtil.findFreeTriggerIndex();
            PreferencesUtil.addTrigger(fragment.context, newId, edgeGravity);
            fragment.edgesPref.refresh();
            ((ActivitySettingsMain) fragment.requireActivity())
                    .rebuildTriggerMenu();
        }
    }

    @Override
    public final void onTitleChanged(String s) {
        // The argument s is never read. All the work is skipped when the fragment is not attached,
        // because requireContext and the preference screen need it.
        if (isAdded()) {
            if (edgesPref != null)
                edgesPref.refresh();
            // Posts a DispatchRunnable built with code 17 and this fragment to the main looper, to
            // run 500 ms later.
            new Handler(Looper.getMainLooper())
                    .postDelayed(
                            new DispatchRunnable(
                                    17,
                                    this),
                            500L);
            // The log entry appears only while LOG_ENABLE is stored as true. The MENU_LOG lookup
            // keeps repeated calls from adding it twice.
            if (MmkvUtil.readBoolean("LOG_ENABLE", false)) {
                Context context = requireContext();
                PreferenceGroup preferenceScreen = registry.screen;
                MenuSettingsClickListener preferenceClickListener = new MenuSettingsClickListener(this, 3);
                String string = context.getString(NPFog.d(2131187453));
                String string2 = context.getString(NPFog.d(2131187426));
                if (preferenceScreen.findPreference("MENU_LOG") == null) {
                    Preference optimalPreference = new Preference(context, null);
                    optimalPreference.setLayoutResource(2131558619);
                    optimalPreference.setKey("MENU_LOG");
                    if (string != null) {
                        optimalPreference.setTitle(string);
                    }
                    if (string2 != null) {
                        optimalPreference.setSummary(string2);
                    }
                    optimalPreference.setIcon(2131231030);
                    optimalPreference.setOnPreferenceClickListener(preferenceClickListener);
                    preferenceScreen.bgdu(optimalPreference);
                }
            }
        }
    }

    @Override
    public final void onPreferencesLoaded() {
        // Every lookup is null-checked, so the screen may omit any of these keys without a crash.
        Preference preference = findPreference("FAQ_AUTO_CURSOR_PREF");
        if (preference != null) {
            // The FAQ entry is hidden once its stored flag is false. If the flag is missing it
            // defaults to true, so the entry stays visible and gets a click listener.
            if (registry.getSharedPrefs() != null
                    && !registry.getSharedPrefs()
                            .getBoolean("FAQ_AUTO_CURSOR_PREF", true)) {
                preference.setVisible(false);
            } else {
                preference.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 4));
            }
        }
        Preference preference2 = findPreference("HOW_TO_USE_THE_CURSOR_PREF");
        if (preference2 != null && registry.getSharedPrefs() != null
                && !registry.getSharedPrefs()
                        .getBoolean("HOW_TO_USE_THE_CURSOR_PREF", true)) {
            preference2.setVisible(false);
        }
        // Non-pro users get a disabled list, but the add-edges listener is still attached to it.
        edgesPref = (EdgesListPreference) findPreference("MANAGE_EDGES_PREF");
        if (edgesPref != null) {
            edgesPref.setAddEdgesListener(new MenuSettingsClickListener(this, 5));
            if (!ExperimentBuckets.isPro())
                edgesPref.disable();
        }
        ActionsListPreference actionsPref = (ActionsListPreference) findPreference("CUSTOM_ACTIONS_PREF");
        if (actionsPref != null) {
            if (!ExperimentBuckets.isPro())
                actionsPref.disable();
            actionsPref.setAdvancedSettingsActionsListener(new MenuSettingsClickListener(this, 6));
        }
        Preference cursorPref = findPreference("MENU_CURSOR_PREF");
        if (cursorPref != null) {
            cursorPref.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 7));
        }
        Preference navbarPref = findPreference("MENU_NAVBAR_PREF");
        if (navbarPref != null) {
            // reading the field makes sure AppUtil is initialized
            int iconSize = AppUtil.iconSizePx;
            // Below API 30 the navbar entry gets a click listener. From API 30 it is passed to the
            // screen's a method and gets no listener.
            if (Build.VERSION.SDK_INT < 30) {
                navbarPref.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 8));
            } else {
                registry.screen.a(navbarPref);
            }
        }
        Preference miscPref = findPreference("MENU_MISC_PREF");
        if (miscPref != null) {
            miscPref.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 9));
        }
        Preference permsPref = findPreference("MENU_PERMISSIONS_PREF");
        if (permsPref != null) {
            permsPref.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 0));
        }
        AdvancedPreference recentPref = (AdvancedPreference) findPreference("MENU_RECENT_APPS_PREF");
        if (recentPref != null) {
            // Pro users get a click listener. Everyone else sees the entry deactivated with
            // MenuDeactivateCallback code 0, and the sliders entry below uses code 1.
            if (ExperimentBuckets.isPro()) {
                recentPref.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 1));
            } else {
                recentPref.deactivate(new MenuDeactivateCallback(this, 0));
            }
        }
        AdvancedPreference slidersPref = (AdvancedPreference) findPreference("MENU_SLIDERS_PREF");
        if (slidersPref != null) {
            // Made visible explicitly before the pro check, whatever the screen definition says.
            slidersPref.setVisible(true);
            if (ExperimentBuckets.isPro()) {
                slidersPref.setOnPreferenceClickListener(new MenuSettingsClickListener(this, 2));
            } else {
                slidersPref.deactivate(new MenuDeactivateCallback(this, 1));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ActivitySettingsMain) requireActivity()).rebuildTriggerMenu();
        onTitleChanged(null);
    }

}
