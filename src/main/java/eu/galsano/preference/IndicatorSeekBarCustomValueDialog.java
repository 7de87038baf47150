package eu.galsano.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Lets the user type a seek bar value. The typed value is kept in min..max and moved to the
 * nearest step of interval from min; the neutral button restores the default value.
 */
public class IndicatorSeekBarCustomValueDialog {
    private final Context context;
    private final int themeResId;
    private final int minValue;
    private final int maxValue;
    private final int defaultValue;
    private final int currentValue;
    private final int interval;
    private PersistValueListener persistValueListener;

    public IndicatorSeekBarCustomValueDialog(Context context, int themeResId, int minValue, int maxValue,
                                             int defaultValue, int currentValue, int interval) {
        this.context = context;
        this.themeResId = themeResId;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
        this.currentValue = currentValue;
        this.interval = interval;
    }

    public IndicatorSeekBarCustomValueDialog setPersistValueListener(PersistValueListener persistValueListener) {
        this.persistValueListener = persistValueListener;
        return this;
    }

    /** The value stored for a typed text: clamped to the range and rounded to the interval. */
    public int valueOf(String text) {
        int value;
        try {
            value = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return currentValue;
        }
        value = Math.max(minValue, Math.min(maxValue, value));
        if (interval > 1) {
            value = Math.min(maxValue, minValue + Math.round((value - minValue) / (float) interval) * interval);
        }
        return value;
    }

    public AlertDialog show() {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        input.setText(String.valueOf(currentValue));
        input.setHint(minValue + " - " + maxValue);
        return new AlertDialog.Builder(context, themeResId)
                .setTitle(minValue + " - " + maxValue)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> persist(valueOf(input.getText().toString())))
                .setNeutralButton(String.valueOf(defaultValue), (dialog, which) -> persist(defaultValue))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void persist(int value) {
        if (persistValueListener != null) {
            persistValueListener.persistInt(value);
        }
    }
}
