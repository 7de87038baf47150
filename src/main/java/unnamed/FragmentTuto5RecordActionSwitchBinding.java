package unnamed;

import android.view.View;

/**
 * Binding of fragment_tuto5_record_action_switch: the switch to record an action on and the list
 * of the actions recorded on it.
 */
public final class FragmentTuto5RecordActionSwitchBinding extends SwitchViewHolder {
    public FragmentTuto5RecordActionSwitchBinding(View view) {
        super(null, view, view.findViewById(ViewIds4.test_switch), view.findViewById(ViewIds4.tuto_recyclerview));
        setRootTag(view);
    }
}
