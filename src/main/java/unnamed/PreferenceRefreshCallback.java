package unnamed;

import android.view.View;

import eu.galsano.preference.AdvancedListPreference;

/**
 * Gates a list preference again when the Pro state may have changed (ExperimentBuckets.refresh):
 * locked, its taps go to lockListener. kind only tells the callers apart.
 */
public final class PreferenceRefreshCallback implements Runnable {
    public final AdvancedListPreference preference;
    public final View.OnClickListener lockListener;
    public final int kind;

    public PreferenceRefreshCallback(AdvancedListPreference preference, View.OnClickListener lockListener, int kind) {
        this.preference = preference;
        this.lockListener = lockListener;
        this.kind = kind;
    }

    @Override
    public void run() {
        preference.factor(ExperimentBuckets.bucketOther(preference.getKey()), lockListener);
    }
}
