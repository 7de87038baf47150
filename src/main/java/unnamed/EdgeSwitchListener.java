/*
 * Persists a switch's checked state through MenuPrefs under the EDGE_SWITCH key suffixed with this
 * listener's index, so each of up to three switches writes its own entry.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import eu.galsano.preference.AppSettings;

public final class EdgeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final int index;
    public final Fragment owner;

    public EdgeSwitchListener(Fragment owner, int index) {
        this.index = index;
        this.owner = owner;
        
    }

    
    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, boolean isChecked) {
        // Index 0 writes key+"0", 1 writes key+"1", and every other index, such as 5 or -1, writes
        // key+"2". Without the breaks, case 0 would fall through and also overwrite the later
        // keys.
        switch (index){
            case 0 : MenuPrefs.setServiceAction(this.owner.getContext(), AppSettings.EDGE_SWITCH.getKey()
                    + "0", isChecked);
            break;
            case 1 : MenuPrefs.setServiceAction(this.owner.getContext(), AppSettings.EDGE_SWITCH.getKey()
                    + "1", isChecked);
            break;
            default: MenuPrefs.setServiceAction(this.owner.getContext(), AppSettings.EDGE_SWITCH.getKey()
                    + "2", isChecked);
        }
    }
}
