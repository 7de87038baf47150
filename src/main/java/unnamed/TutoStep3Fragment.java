package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Tutorial step 3: configuring the menu.
 */
public class TutoStep3Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutResources.fragment_tuto3_menu_configuration, container, false);
        ((TextView) root.findViewById(ViewIds4.title)).setText(StringResources.tuto3_title);
        ((TextView) root.findViewById(ViewIds4.description)).setText(AppUtil.getHtmlString(requireContext(), StringResources.tuto3_description));
        return root;
    }
}
