package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.syvetor.draggabletreeview.DraggableTreeView;

import it.sephiroth.android.library.numberpicker.NumberPicker;

/**
 * The node dialog's type spinner: long click (position 1) shows the duration picker, other types
 * hide it. A disabled spinner (custom swipe) leaves the duration as it is.
 */
public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    public final DraggableTreeView treeView;
    public final Spinner spinner;
    public final NumberPicker durationPicker;
    public final LinearLayout durationContainer;

    public SpinnerItemListener(DraggableTreeView treeView, Spinner spinner, NumberPicker durationPicker, LinearLayout durationContainer) {
        this.treeView = treeView;
        this.spinner = spinner;
        this.durationPicker = durationPicker;
        this.durationContainer = durationContainer;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (spinner.isEnabled()) {
            if (position == 1) {
                DraggableTreeView.updateDurationVisibility(1, durationPicker.getProgress(), false, durationContainer, durationPicker);
            } else {
                DraggableTreeView.updateDurationVisibility(0, -1, false, durationContainer, durationPicker);
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
