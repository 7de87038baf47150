package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.intro.ActivityTuto;

/**
 * Tutorial step 6: recording an action on an image. Tapping the image starts a short countdown
 * in the status text; a recorded touch-only action is listed below it.
 */
public class TutoStep6Fragment extends Fragment {
    public FragmentTuto4Binding binding;
    public RecordedActionsAdapter adapter;
    public IntentFilter receiverFilter;
    /** Registered in onResume and unregistered in onPause; kind 5 is the step-6 branch. */
    public final ActionBroadcastReceiver receiver = new ActionBroadcastReceiver(5, this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (FragmentTuto4Binding) ViewDataBinding.inflate(inflater, LayoutResources.fragment_tuto6_record_action_image, container, false, null);
        this.binding.button.setOnClickListener(new ViewClickDispatcher(16, this));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new RecordedActionsAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        this.receiverFilter = new IntentFilter("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED");
        return this.binding.root;
    }

    @Override
    public void onPause() {
        super.onPause();
        requireActivity().unregisterReceiver(this.receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        CompatHelper.registerExportedReceiver(requireActivity(), this.receiver, this.receiverFilter);
    }

    /** Shows this step's number in the title. */
    public final void refreshState() {
        requireActivity().setTitle(String.format(getString(StringResources.tuto_name_alt), "6"));
    }

    /** Lists the activity's recorded touch-only actions. */
    public final void onTouchActionRecorded() {
        this.adapter.items.clear();
        for (Object slide : ((ActivityTuto) requireActivity()).slides) {
            if (((Action) slide).isTouchOnlyAction()) this.adapter.items.add((Action) slide);
        }
        this.adapter.notifyDataSetChanged();
    }
}
