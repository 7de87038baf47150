package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tutorial step 6: recording an action on an image.
 */
public class TutoStep6Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_tuto6_record_action_image, container, false);
        ((TextView) root.findViewById(ViewIds4.title)).setText(StringResources.tuto6_title);
        ((TextView) root.findViewById(ViewIds4.description)).setText(AppUtil.getHtmlString(requireContext(), StringResources.tuto6_description));
        return root;
    }

    /** Shows this step's number in the title. */
    public final void refreshState() {
        requireActivity().setTitle(String.format(getString(StringResources.tuto_name_alt), "6"));
    }
}
