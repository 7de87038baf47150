package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Type spinner of an extra row: a new type changes the value field's input type and hint.
 */
public final class ExtraSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BroadcastActionDialog dialog;
    public final ExtraRowHolder holder;

    public ExtraSpinnerListener(BroadcastActionDialog dialog, ExtraRowHolder holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int[] codes = StringFormatter.getTypeCodes(5);
        // As in addExtraRow, a position past the code array falls back to type code 1.
        BroadcastActionDialog.configureValueInput(holder, position >= 0 && position < codes.length ? codes[position] : 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
