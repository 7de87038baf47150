package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import eu.galsano.ubktouch.R;

/**
 * The views of one extra row of the broadcast dialog (item_broadcast_extra): its key, value and
 * type.
 */
public final class ExtraRowHolder {
    public final EditText keyInput;
    public final EditText valueInput;
    public final Spinner typeSpinner;

    public ExtraRowHolder(View row) {
        this.keyInput = row.findViewById(R.id.extra_key);
        this.valueInput = row.findViewById(R.id.extra_value);
        this.typeSpinner = row.findViewById(R.id.extra_type);
    }
}
