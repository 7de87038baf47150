package unnamed;

import android.view.View;

import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

public final class TimeSavedClickListener implements View.OnClickListener {

    public final TimeSavedActivity activity;

    public final int value;

    public TimeSavedClickListener(TimeSavedActivity activity, int value) {
        this.activity = activity;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        SelectionController controller = this.activity.binding.selectionController;
        int value = this.value;

        // With no items, the selection is cleared instead of built.
        if (controller.items.count() <= 0) {
            controller.select(null);
            return;
        }

        // Selects by value alone. Row and column are -1 and the fraction is NaN.
        SelectionEvent event = new SelectionEvent();
        event.rowIndex = -1;
        event.columnIndex = -1;
        event.value = (float)value;
        event.fraction = Float.NaN;
        event.type = 0;

        controller.select(event);

    }
}
