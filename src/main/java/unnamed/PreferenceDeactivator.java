/*
 * Runnable that, when run, calls deactivate on the stored AdvancedColorPreference with the stored
 * click listener.
 */
package unnamed;

import android.view.View;

import eu.galsano.preference.AdvancedColorPreference;

public final class PreferenceDeactivator implements Runnable {
    /**
     * Picks the switch branch in run, but case 0 and the default branch make the same deactivate
     * call, so every value behaves alike.
     */
    public final int kind;
    public final AdvancedColorPreference preference;
    public final View.OnClickListener listener;

    public PreferenceDeactivator(AdvancedColorPreference advancedColorPreference, View.OnClickListener onClickListener, int kind) {
        this.kind = kind;
        this.preference = advancedColorPreference;
        this.listener = onClickListener;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                preference.deactivate(listener);
                break;
            }
            default: {
                preference.deactivate(listener);
                break;
            }
        }
    }
}
