package unnamed;

import android.view.View;

import eu.galsano.preference.AdvancedColorPreference;

public final class PreferenceDeactivator implements Runnable {
    public final int kind;
    public final AdvancedColorPreference preference;
    public final View.OnClickListener listener;

    public PreferenceDeactivator(AdvancedColorPreference advancedColorPreference, View.OnClickListener onClickListener, int n) {
        this.kind = n;
        this.preference = advancedColorPreference;
        this.listener = onClickListener;
    }

    @Override
    public void run() {
        int n = this.kind;
        AdvancedColorPreference advancedColorPreference = this.preference;
        View.OnClickListener onClickListener = this.listener;
        // Both branches call deactivate with the same listener, so kind has no effect on behavior.
        switch (n) {
            case 0: {
                advancedColorPreference.deactivate(onClickListener);
                break;
            }
            default: {
                advancedColorPreference.deactivate(onClickListener);
                break;
            }
        }
    }
}
