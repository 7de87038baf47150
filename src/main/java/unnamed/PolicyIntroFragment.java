/*
 * Shows an intro slide with three edge switches stored as indexed EDGE_SWITCH preferences, and
 * tells AppIntro's SlidePolicy that the slide may be left only while at least one switch is on.
 * onCreateView creates the binding that isPolicyRespected later reads; when that check fails and
 * the user tries to advance, the library calls onUserIllegallyRequestedNextPage, which shows a
 * snackbar.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import eu.galsano.preference.AppSettings;

public class PolicyIntroFragment extends Fragment implements SlidePolicy {
    
    public SwitchesViewHolder binding;
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int flags = SwitchesViewHolder.flags;
        DataBinderMapperImpl mapper = DataBindingHelper.mapper;
        binding = (SwitchesViewHolder) ViewDataBinding.inflateInternal(inflater, 2131558503, container, false, null);
        // Switch-to-index order is second 0, third 1, first 2, and it must match the indices read
        // below.
        binding.secondSwitch.setOnCheckedChangeListener(new EdgeSwitchListener(this, 0));
        binding.thirdSwitch.setOnCheckedChangeListener(new EdgeSwitchListener(this, 1));
        binding.firstSwitch.setOnCheckedChangeListener(new EdgeSwitchListener(this, 2));
        // Listeners are attached first, so setChecked runs them whenever the stored value differs
        // from the current state; indices 0 and 1 default to on.
        binding.secondSwitch.setChecked(PreferencesUtil.readIndexedBooleanOrDefault(AppSettings.EDGE_SWITCH, 0, true));
        binding.thirdSwitch.setChecked(PreferencesUtil.readIndexedBooleanOrDefault(AppSettings.EDGE_SWITCH, 1, true));
        binding.firstSwitch.setChecked(PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, 2));
        return binding.root;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MenuPrefs.selectUi(getContext(), -1);
    }
    
    @Override
	public final boolean isPolicyRespected() {
        // Before attachment or before the view is created there is no binding to read, so leaving
        // is refused.
        if (!isAdded()) return false;
        if (this.binding == null) return false;
        
        boolean result = false;
        
            if (this.binding.secondSwitch.isChecked() ||
                    this.binding.thirdSwitch.isChecked() ||
                    this.binding.firstSwitch.isChecked()) {
                result = true;
            }
            
        
        return result;
    }
    
    @Override
    public final void onUserIllegallyRequestedNextPage() {
        if (getView() == null) return;
        SnackbarHelper.make(getView(), 2131952708).show();
    }
}
