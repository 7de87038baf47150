package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tutorial step 5: recording an action on a switch.
 */
public class TestSwitchFragment extends Fragment {
    public TestSwitchBinding holder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_tuto5_record_action_switch, container, false);
        ((TextView) root.findViewById(ViewIds4.title)).setText(StringResources.tuto5_title);
        ((TextView) root.findViewById(ViewIds4.description)).setText(AppUtil.getHtmlString(requireContext(), StringResources.tuto5_description));
        holder = new TestSwitchBinding(root);
        holder.testSwitch.setOnCheckedChangeListener(new PreferenceSwitchListener(2, this));
        return root;
    }
}
