package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tutorial step 8: recording an action.
 */
public class TutoStep8Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_tuto8_record_action, container, false);
        ((TextView) root.findViewById(ViewIds4.title)).setText(StringResources.tuto8_title);
        ((TextView) root.findViewById(ViewIds4.description)).setText(AppUtil.getHtmlString(requireContext(), StringResources.tuto8_description));
        return root;
    }
}
