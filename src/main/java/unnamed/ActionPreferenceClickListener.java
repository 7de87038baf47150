/*
 * Opens one of two action-choosing settings screens when a preference is clicked, and the mode
 * picks which one. Both intents carry the stored preference's title, the isPro result under the
 * unlocked extra, and the fragment's actionId2, so the opened screen knows which custom action it
 * edits.
 */
package unnamed;

import android.content.Intent;

import androidx.preference.Preference;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;

public final class ActionPreferenceClickListener implements PreferenceClickListener {
    // Selects which settings screen a click opens
    public final int mode;
    public final CustomActionsFragment activity;
    public final Preference preference;

    public ActionPreferenceClickListener(CustomActionsFragment customActionsFragment, Preference preference, int mode) {
        this.mode = mode;
        this.activity = customActionsFragment;
        this.preference = preference;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Mode 0 starts the single-action chooser and expects a result. Every other mode starts
        // the per-app default chooser and expects no result.
        switch (this.mode) {
            case 0:
                // The result comes back to the fragment with request code 13. The key is built by
                // appending actionId2, so an actionId2 of 2 gives CUSTOM_ACTION_DEFAULT_ACTION_2.
                activity.startActivityForResult(new Intent(activity.context, ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", this.preference.getTitle()).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_UNLOCKED", ExperimentBuckets.isPro()).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", "CUSTOM_ACTION_DEFAULT_ACTION_" + activity.actionId2), 13);
                break;
            default:
                activity.startActivity(new Intent(activity.context, ActivitySettingsChooseAppsDefaultAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", this.preference.getTitle()).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_UNLOCKED", ExperimentBuckets.isPro()).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", activity.actionId2));
                break;
        }
        // Returning false reports the click as not consumed, so the Preference's own default click
        // handling can still run.
        return false;
    }
}
