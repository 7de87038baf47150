package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tutorial step 7: recording an action that waits for a dialog.
 */
public class TutoStep7Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_tuto7_record_action_wait_dialog, container, false);
        ((TextView) root.findViewById(ViewIds4.title)).setText(StringResources.tuto7_title);
        ((TextView) root.findViewById(ViewIds4.description)).setText(AppUtil.getHtmlString(requireContext(), StringResources.tuto7_description));
        return root;
    }
}
