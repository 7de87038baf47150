package unnamed;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.intro.ActivityTuto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordedActionsFragment extends Fragment {

    public final List<String> labels = Arrays.asList("I'm on", "I'm off");
    public SwitchViewHolder binding;
    public RecordedActionsAdapter adapter;

    public IntentFilter receiverFilter;
    public final ActionBroadcastReceiver receiver = new ActionBroadcastReceiver(4, this);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // read so that the binding classes are initialized before inflating
        int sdkInt = SwitchViewHolder.DEFAULT_TYPE;
        DataBinderMapperImpl mapper = (DataBinderMapperImpl) ViewDataBinding.getMapper();
        // The inflated view is not attached to the container here because the fragment machinery
        // adds the returned root itself.
        this.binding = (SwitchViewHolder) ViewDataBinding.inflateInternal(inflater, LayoutResources.fragment_tuto5_record_action_switch, container, false, null);
        this.binding.switchView.setOnCheckedChangeListener(new PreferenceToggleListener(2, this));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        this.binding.recyclerView.addItemDecoration(dividerItemDecoration);

        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        this.adapter = new RecordedActionsAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);

        // The filter is built here because onCreateView runs before onResume, where it is needed
        // for registration.
        this.receiverFilter = new IntentFilter();
        this.receiverFilter.addAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED");
        refreshActions();
        return this.binding.root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(this.receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        CompatHelper.registerExportedReceiver(requireActivity(), this.receiver, this.receiverFilter);
    }

    public final void refreshActions() {
        // Throws ClassCastException if the host activity is not an ActivityTuto.
        ArrayList actions = ((ActivityTuto) requireActivity()).slides;
        ArrayList items = (ArrayList) adapter.items;
        items.clear();
        int size = actions.size();
        // keep only the recorded actions whose text is one of the labels
        for (int i = 0; i < size; i++) {
            Action action = (Action) actions.get(i);
            // The adapter's owner is cast back to this fragment to reach labels, and List.contains
            // matches the text with equals, so case and spacing must be exact.
            if (((RecordedActionsFragment) adapter.owner).labels.contains(action.getText())) {
                items.add(action);
            }
        }
        // The whole list is refreshed because the items list was cleared and refilled in place
        // rather than edited item by item.
        if (this.binding.recyclerView.getAdapter() != null) {
            this.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
