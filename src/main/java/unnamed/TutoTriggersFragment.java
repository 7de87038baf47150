/*
 * Shows an intro slide with three edge-area switches, restored from stored preferences, and blocks
 * moving on until at least one is on. As an appintro SlidePolicy, isPolicyRespected decides
 * whether the slide may be left, and onUserIllegallyRequestedNextPage shows a snackbar when it may
 * not. Each switch gets an EdgeSwitchListener carrying its index, 0 to 2.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.appintro.SlidePolicy;

import eu.galsano.preference.AppSettings;

public class TutoTriggersFragment extends Fragment implements SlidePolicy {

    public TriggerConfigBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MenuPrefs.selectUi(getContext(), -1);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                            ViewGroup container,
                            Bundle savedInstanceState) {
        binding = (TriggerConfigBinding) ViewDataBinding.inflate(inflater, LayoutResources.fragment_tuto1_configure_triggers, container, false, null);
        // Listeners are set before the stored states are applied below, so restoring a switch can
        // already call its listener.
        binding.edgeSwitch0.setOnCheckedChangeListener(
                new EdgeSwitchListener(TutoTriggersFragment.this, 0));
        binding.edgeSwitch1.setOnCheckedChangeListener(
                new EdgeSwitchListener(TutoTriggersFragment.this, 1));
        binding.edgeSwitch2.setOnCheckedChangeListener(
                new EdgeSwitchListener(TutoTriggersFragment.this, 2));
        // Switches 0 and 1 read the key with the index appended, defaulting to on; switch 2 goes
        // through PreferencesUtil.getIndexedBoolean.
        binding.edgeSwitch0.setChecked(Prefs.readBoolean(AppSettings.EDGE_SWITCH.getKey() + "0", true));
        binding.edgeSwitch1.setChecked(Prefs.readBoolean(AppSettings.EDGE_SWITCH.getKey() + "1", true));
        binding.edgeSwitch2.setChecked(PreferencesUtil.getIndexedBoolean(AppSettings.EDGE_SWITCH, 2));
        return binding.root;
    }

    @Override
    public final boolean isPolicyRespected() {
        // Before the fragment is attached or its view created, the slide counts as blocked.
        if (!isAdded()) {
            return false;
        }
        if (this.binding == null) {
            return false;
        }
        final boolean isCheck0 = binding.edgeSwitch0.isChecked();
        final boolean isCheck1 = binding.edgeSwitch1.isChecked();
        final boolean isCheck2 = binding.edgeSwitch2.isChecked();
        return isCheck0 || isCheck1 || isCheck2;
    }

    @Override
    public final void onUserIllegallyRequestedNextPage() {
        // Does nothing when the view is gone.
        if (getView() != null) {
            View view = getView();
            CharSequence text = view.getResources()
                            .getText(
                                    StringResources.please_activate_at_least_one_area);
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT)
                    .show();
        }
    }
}
