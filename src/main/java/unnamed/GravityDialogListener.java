/*
 * Handles a click in a choice dialog by mapping the clicked row to a gravity value and asking
 * MenuSettingsFragment to add that edge. It acts only for pro users. The owner supplies the
 * fragment, options holds the gravity value for each row, and labels is passed unchanged to
 * addEdgeGravity.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.ArrayList;

import np.NPFog;

public final class GravityDialogListener implements DialogInterface.OnClickListener {
    public final SettingsRowListener owner;
    public final ArrayList options;
    public final ArrayList labels;

    public GravityDialogListener(SettingsRowListener fragment, ArrayList arrayList, ArrayList arrayList2) {
        this.owner = fragment;
        this.options = arrayList;
        this.labels = arrayList2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        var fragment = this.owner.fragment;
        // Non-pro users get the about dialog and nothing is added.
        if (!ExperimentBuckets.isPro()) {
            UbkUtil.showAboutDialog(fragment.requireActivity());
            return;
        }
        int selectedGravity = ((Integer)this.options.get(n)).intValue();
        var labels = this.labels;
        // Only 3, 5 and 80 are acted on; any other value matches no case and does nothing.
        switch (selectedGravity) {
            case 3: {
                MenuSettingsFragment.addEdgeGravity(fragment, 3, fragment.getString(NPFog.d(2131186570)).toLowerCase(), labels);
                break;
            }
            case 5: {
                MenuSettingsFragment.addEdgeGravity(fragment, 5, fragment.getString(NPFog.d(2131186565)).toLowerCase(), labels);
                break;
            }
            case 80: {
                MenuSettingsFragment.addEdgeGravity(fragment, 80, fragment.getString(NPFog.d(2131187012)).toLowerCase(), labels);
            }
        }
    }
}
