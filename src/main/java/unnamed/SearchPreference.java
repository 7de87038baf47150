/*
 * Collects search-screen options and, in show(), copies them into a Bundle under fixed string keys
 * as arguments for a new SearchPreferenceFragment that is added to the activity's container. The
 * activity field must be set before show() is called.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

public final class SearchPreference {
    public String textHint;
    public PresetValues revealAnimSetting;
    public String textClearHistory;
    public String textNoResults;
    
    public boolean searchBarEnabled;
    public boolean fuzzyEnabled;
    public boolean breadcrumbsEnabled;
    public boolean historyEnabled;
    
    public int containerId;
    public ActivitySettingsMain activity;
    public ArrayList items;

    /**
     * Defaults are the activity's content view as container, no items, history, fuzzy matching and
     * the search bar on, breadcrumbs off and no reveal animation; the text fields stay null.
     */
    public SearchPreference() {
        containerId = android.R.id.content;
        items = new ArrayList();
        breadcrumbsEnabled = false;
        revealAnimSetting = null;
        historyEnabled = true;
        fuzzyEnabled = true;
        searchBarEnabled = true;
    }

    // Leaves every field at its default value
    public SearchPreference(int ignored) {}
    

    public final SearchPreferenceFragment show() {
        SearchPreferenceFragment searchPreferenceFragment = null;
        if (activity != null) {
	        Bundle bundle = new Bundle();
            // Elements of items must be Parcelable for the list to be written into the Bundle.
            bundle.putParcelableArrayList("items", items);
            bundle.putBoolean("history_enabled", this.historyEnabled);
            bundle.putParcelable("reveal_anim_setting", this.revealAnimSetting);
            bundle.putBoolean("fuzzy", this.fuzzyEnabled);
            bundle.putBoolean("breadcrumbs_enabled", this.breadcrumbsEnabled);
            bundle.putBoolean("search_bar_enabled", this.searchBarEnabled);
            bundle.putString("text_hint", this.textHint);
            bundle.putString("text_clear_history", this.textClearHistory);
            bundle.putString("text_no_results", this.textNoResults);
            searchPreferenceFragment = new SearchPreferenceFragment();
            searchPreferenceFragment.setArguments(bundle);
            {
               final FragmentManager f = this.activity.getSupportFragmentManager();
           
                // The fragment is added under the tag SearchPreferenceFragment and pushed on the
                // back stack, so Back removes it; commit only schedules the transaction, so the
                // returned fragment is not yet attached.
                FragmentTransaction f$beginTransaction = f.beginTransaction();
                f$beginTransaction.add(containerId, searchPreferenceFragment, "SearchPreferenceFragment");
                f$beginTransaction.addToBackStack("SearchPreferenceFragment");
                f$beginTransaction.commit();
            }
		} else {
			// With no activity there is no fragment manager, so the state error is raised instead
			// of building the fragment.
			RootServiceHelper.throwState("setActivity() not called");
		}

        return searchPreferenceFragment;
    }
}
