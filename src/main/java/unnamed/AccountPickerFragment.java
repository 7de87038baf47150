/*
 * Shows a list of account choices: onCreateView inflates a data-binding layout, gives its
 * RecyclerView a divider decoration, a LinearLayoutManager and a new AdapterHolder, then fills
 * that adapter with four fixed Action entries and returns the binding's root. The entries
 * alternate between FrameLayout rows whose last text starts with "Signed in as" and ViewGroup rows
 * whose last text starts with "Use".
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.model.Action;

import java.util.ArrayList;

public class AccountPickerFragment extends androidx.fragment.app.i {

    /**
     * Created in onCreateView and attached to the RecyclerView before its items list is replaced.
     */
    public AdapterHolder adapter;
    /**
     * Binding inflated in onCreateView; its root is the view this fragment returns.
     */
    public RecyclerViewHolder mBinding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutIndex = RecyclerViewHolder.layoutIndex;
        DataBinderMapperImpl mapper = BindingComponents.mapper;
        RecyclerViewHolder binding = mBinding = (RecyclerViewHolder) DataBindingBase.inflateInternal(inflater,
                2131558510, container, false, null);
        ListDividerDecoration itemDecoration = new ListDividerDecoration(binding.recyclerView.getContext());
        mBinding.recyclerView.b(itemDecoration);
        RecyclerView recyclerView = mBinding.recyclerView;
        getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        AdapterHolder holder = adapter = new AdapterHolder(this);
        // The adapter is attached before any items are assigned, so the list is refreshed further
        // down once they are.
        mBinding.recyclerView.setAdapter(holder);
        
        // Add sample data
        ArrayList<Action> mockActions = new ArrayList<>();
        mockActions.add(new Action(0, "com.google.android.gm", "Gmail", "unused", "android.widget.FrameLayout", "Signed in as WorkAccount"));
        mockActions.add(new Action(0, "com.google.android.gm", "Gmail", "unused", "android.view.ViewGroup", "Use PersonnalAccount"));
        mockActions.add(new Action(0, "com.google.android.gm", "Gmail", "unused", "android.widget.FrameLayout", "Signed in as PersonnalAccount"));
        mockActions.add(new Action(0, "com.google.android.gm", "Gmail", "unused", "android.view.ViewGroup", "Use WorkAccount"));
        // The items field is swapped for the new list rather than appended to, so any earlier
        // contents are dropped.
        adapter.items = mockActions;
        
        // Trigger update if adapter is attached
        if (mBinding.recyclerView.getAdapter() != null) {
            // The adapter was set above, so this check passes and the four entries assigned after
            // setAdapter are shown.
            mBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        
        return mBinding.root;
    }

}
