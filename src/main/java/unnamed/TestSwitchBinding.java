package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import eu.galsano.ubktouch.R;

/**
 * The views of tutorial step 5 (layout fragment_tuto5_record_action_switch): the switch to record
 * an action on, and the text that tells its state.
 */
public final class TestSwitchBinding {
    public final CompoundButton testSwitch;
    public final TextView statusText;

    public TestSwitchBinding(View root) {
        testSwitch = root.findViewById(ViewIds4.test_switch);
        statusText = root.findViewById(R.id.test_switch_status);
    }
}
