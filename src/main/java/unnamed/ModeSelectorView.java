package unnamed;

import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import eu.galsano.preference.AppSettings;

import np.NPFog;

/**
 * Intro slide that blocks moving on until a UI choice is stored under the CHOOSE_UI key plus "-1".
 */
public class ModeSelectorView extends Fragment implements SlidePolicy {

    public SwitchesViewHolder2 binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // Static reads keep the binding classes initialized
        int viewType = SwitchesViewHolder2.DEFAULT_FLAGS;
        DataBinderMapperImpl mapper = (DataBinderMapperImpl) ViewDataBinding.getMapper();
        // Inflated without attaching to container; the returned root is attached by the host.
        binding = (SwitchesViewHolder2) ViewDataBinding.inflateInternal(inflater, LayoutResources.fragment_tuto2_configure_layout, container, false, null);
        binding.secondSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 0, binding.firstSwitch, binding.thirdSwitch));
        binding.firstSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this));
        binding.thirdSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this, 2, binding.firstSwitch, binding.secondSwitch));
        return binding.root;
    }

    public final void refreshState() {
        getActivity().setTitle(String.format(getString(NPFog.d(2131186596)), "2"));

        // -1 means no choice has been stored. Stored 0 checks the second switch, 1 the first and 2
        // the third. Any other value leaves the switches as they are.
        int position = PreferencesUtil.readIntPref(-1, AppSettings.CHOOSE_UI.getKey() + "-1");
        switch (position) {
            case 0:
                binding.secondSwitch.setChecked(true);
                break;
            case 1:
                binding.firstSwitch.setChecked(true);
                break;
            case 2:
                binding.thirdSwitch.setChecked(true);
                break;
        }

        AccessibilityUtils.showTutorialMenu(requireContext(), 0);
    }

    @Override
    public boolean isPolicyRespected() {
        // Respected only while the fragment is attached and a choice other than -1 is stored.
        return isAdded() && PreferencesUtil.readIntPref(-1, AppSettings.CHOOSE_UI.getKey() + "-1") != -1;
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // getView is null once the view is destroyed, so the message is skipped then.
        if (getView() != null) {
            Snackbar.make(getView(), 2131952709, Snackbar.LENGTH_SHORT).show();
        }
    }
}
