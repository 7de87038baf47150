/*
 * Collects the settings for a preference search screen and shows a SearchPreferenceFragment built
 * from them. Callers fill the public fields, including activity, and then call show. show packs
 * every setting into the fragment's argument bundle under fixed keys and adds the fragment to
 * containerId in a transaction that also goes on the back stack. With no activity set, nothing is
 * shown: the problem is reported and null is returned.
 */
package unnamed;

import android.os.Bundle;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

public final class SearchPreferenceBuilder {
    public ActivitySettingsMain activity;
    public String textHint;
    public int containerId;
    public boolean searchBarEnabled;
    public boolean historyEnabled;
    public String textMore;
    public String textNoResults;
    public boolean fuzzy;
    public ArrayList items;
    public String historyId;
    public String textClearInput;
    public boolean breadcrumbsEnabled;
    public ScrimParams revealAnim;
    public ArrayList individualPrefs;
    public ArrayList bannedKeys;
    public String textClearHistory;

    /**
     * Defaults: history, fuzzy matching and the search bar on, breadcrumbs off, no history id or
     * reveal setting, and the activity's content view as the container.
     */
    public SearchPreferenceBuilder() {
        this.items = new ArrayList<>();
        this.individualPrefs = new ArrayList<>();
        this.bannedKeys = new ArrayList<>();
        this.historyEnabled = true;
        this.historyId = null;
        this.breadcrumbsEnabled = false;
        this.fuzzy = true;
        this.searchBarEnabled = true;
        this.containerId = android.R.id.content;
        this.revealAnim = null;
    }

    // Leaves every field at its default value
    public SearchPreferenceBuilder(int i) {
    }

    public final SearchPreferenceFragment show() {
        if (activity != null) {
            Bundle arguments = new Bundle();
            // Each setting goes under its own key; null strings and a null reveal setting are
            // stored as null entries.
            arguments.putParcelableArrayList("items", items);
            arguments.putParcelableArrayList("individual_prefs", individualPrefs);
            arguments.putBoolean("history_enabled", historyEnabled);
            // The fragment reads the setting as PresetValues, which has the same five ints in the
            // same parcel order.
            arguments.putParcelable("reveal_anim_setting", revealAnim == null ? null
                    : new PresetValues(revealAnim.centerX, revealAnim.centerY, revealAnim.width, revealAnim.height, revealAnim.color));
            arguments.putBoolean("fuzzy", fuzzy);
            arguments.putBoolean("breadcrumbs_enabled", breadcrumbsEnabled);
            arguments.putBoolean("search_bar_enabled", searchBarEnabled);
            arguments.putString("text_hint", textHint);
            arguments.putString("text_clear_history", textClearHistory);
            arguments.putString("text_no_results", textNoResults);
            arguments.putString("text_clear_input", textClearInput);
            arguments.putString("text_more", textMore);
            arguments.putString("history_id", historyId);
            arguments.putStringArrayList("banned_keys", bannedKeys);

            SearchPreferenceFragment preferenceFragment = new SearchPreferenceFragment();
            preferenceFragment.setArguments(arguments);

            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // Throws if the manager is null, before any transaction starts.
            supportFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            // The same "SearchPreferenceFragment" string serves as the fragment tag and as the
            // back stack name.
            transaction.add(containerId, preferenceFragment, "SearchPreferenceFragment");
            transaction.addToBackStack("SearchPreferenceFragment");
            // commit schedules the transaction, so the fragment is returned before it is attached.
            transaction.commit();

            return preferenceFragment;
        } else {
            Logger4.report("setActivity() not called");
            return null;
        }
    }
}
