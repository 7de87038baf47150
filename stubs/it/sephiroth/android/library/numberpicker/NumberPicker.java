// Stand-in for the NumberPicker widget of it.sephiroth.android.library.numberpicker, which no
// registry here serves: a horizontal row holding one number field; only the members the app calls.
package it.sephiroth.android.library.numberpicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPicker extends LinearLayout {
    private final EditText input;
    private final int stepSize;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        stepSize = 1;
        setProgress(0);
    }

    public int getProgress() {
        String text = input.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    public void setProgress(int progress) {
        input.setText(String.valueOf(progress));
    }

    public int getStepSize() {
        return stepSize;
    }
}
