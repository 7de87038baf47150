/*
 * Fragment for a tutorial step about a test button action. onCreateView shows the default
 * instructions, onResume and onPause register and unregister a receiver for the recorded-actions
 * broadcast, and checkRecordedActions picks between the default text and the follow-up text. The
 * follow-up path fills a recycler list from the hosting activity's slides, keeping only actions
 * whose uppercased text equals the test button text. Instructions are SpannableStrings in which
 * marker characters are overlaid with tinted icons.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.intro.ActivityTuto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RecordActionButtonFragment extends androidx.fragment.app.Fragment {
    public final List testButtonTexts = Collections.singletonList("I'M A TEST BUTTON");
    /**
     * It is registered in onResume and unregistered in onPause, so it only receives broadcasts
     * while the fragment is resumed.
     */
    public final DispatchingReceiver actionReceiver = new DispatchingReceiver(5, this);
    public FragmentTuto4Binding binding;
    public IntentFilter intentFilter;
    public RecordedActionsAdapter adapter;

    public final void showActionDescription() {
        this.binding.subtitleView.setText(StringResources.tuto5_description_2);
        String string = getString(StringResources.tuto5_description);
        SpannableString spannableString = new SpannableString(string);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), DrawableResources.ic_looks_one_white_24dp);
        drawable.setTint(getContext().getColor(ColorResources.icons_tint));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, 0);
        try {
            // The "$" marker in the text is replaced by the icon
            spannableString.setSpan(imageSpan, spannableString.toString().indexOf("$"), spannableString.toString().indexOf("$") + 1, 17);
        } catch (Exception e) {
            Logger2.tag("FragmentTuto4RecordActionButton").logThrowable(e);
        }
        this.binding.descriptionView.setText(spannableString);
        // The list is set up here rather than in onCreateView, so adapter stays null until this
        // method has run at least once.
        DividerItemDecoration divider = new DividerItemDecoration(this.binding.recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        this.binding.recyclerView.addItemDecoration(divider);
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.adapter = new RecordedActionsAdapter(this);
        this.binding.recyclerView.setAdapter(this.adapter);
        refreshActionList();
    }

    public final void refreshActionList() {
        // The hosting activity must be an ActivityTuto, and adapter must already exist because its
        // items are cleared directly.
        ArrayList<Action> arrayList = ((ActivityTuto) requireActivity()).slides;
        adapter.items.clear();
        for (Action action : arrayList) {
            if (((RecordActionButtonFragment) adapter.owner).testButtonTexts.contains(action.getText().toUpperCase())) {
                adapter.items.add(action);
            }
        }
        if (this.binding.recyclerView.getAdapter() != null) {
            this.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public final void checkRecordedActions() {
        // The step number 4 is formatted into the title string.
        getActivity().setTitle(String.format(getString(StringResources.tuto_name_alt), "4"));
        PreferencesUtil.initStore(requireContext());
        // Scans the stored actions for an entry with numAction 0 that belongs to this app. The
        // first child whose text matches the test button switches to the action description and
        // stops the scan; if none matches, the default description is shown.
        Iterator<Action> it = PreferencesUtil.readActionList("PAPER_BOOK_TUTO_ACTIONS").iterator();
        while (it.hasNext()) {
            Action next = it.next();
            if (next.getNumAction() == 0 && next.getPackageName().equals(requireContext().getPackageName())) {
                Iterator<Action> it2 = next.getChildren().iterator();
                while (it2.hasNext()) {
                    if (this.testButtonTexts.contains(it2.next().getText().toUpperCase())) {
                        showActionDescription();
                        return;
                    }
                }
            }
        }
        showDefaultDescription();
    }

    public final void showDefaultDescription() {
        String string = getString(StringResources.tuto4_description);
        SpannableString spannableString = new SpannableString(string);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), DrawableResources.ic_looks_one_white_24dp);
        drawable.setTint(getContext().getColor(ColorResources.icons_tint));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, 0);
        // A missing "$" makes indexOf return -1 and setSpan throw; the exception is logged and the
        // text is shown without that icon.
        try {
            spannableString.setSpan(imageSpan, spannableString.toString().indexOf("$"), spannableString.toString().indexOf("$") + 1, 17);
        } catch (Exception e) {
            Logger2.tag("FragmentTuto4RecordActionButton").logThrowable(e);
        }
        Drawable drawable2 = ContextCompat.getDrawable(requireContext(), DrawableResources.ic_looks_one_white_circle_24dp);
        drawable2.setTint(getContext().getColor(ColorResources.icons_tint));
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        ImageSpan imageSpan2 = new ImageSpan(drawable2, 0);
        // The "@" marker gets its icon in a separate try, so a missing marker never stops the
        // other one. Spans do not change the text, so both indexes refer to the same string.
        try {
            spannableString.setSpan(imageSpan2, spannableString.toString().indexOf("@"), spannableString.toString().indexOf("@") + 1, 17);
        } catch (Exception e2) {
            Logger2.tag("FragmentTuto4RecordActionButton").logThrowable(e2);
        }
        this.binding.descriptionView.setText(spannableString);
        // The subtitle is cleared here, undoing the text that showActionDescription sets.
        this.binding.subtitleView.setText("");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DataBinderMapper mapper = ViewDataBinding.getMapper();
        // Inflated without attaching to the parent, because the fragment returns the root view
        // itself.
        this.binding = (FragmentTuto4Binding) ViewDataBinding.inflate(layoutInflater, LayoutResources.fragment_tuto4_record_action_button, viewGroup, false, null);
        this.binding.button.setOnClickListener(new DispatchClickListener(19, this));
        showDefaultDescription();
        this.intentFilter = new IntentFilter();
        // The filter is built here and used by onResume, which runs after onCreateView.
        this.intentFilter.addAction("eu.galsano.ubktouch.setting.ACTION_CUSTOM_TEST_ACTIONS_RECORDED");
        return this.binding.root;
    }

    @Override
    public final void onPause() {
        super.onPause();
        requireActivity().unregisterReceiver(this.actionReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityPermissions.registerReceiverCompat(requireActivity(), this.actionReceiver, this.intentFilter, null, 4);
    }
}
