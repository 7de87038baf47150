/*
 * Filters input for a TextView through the shared TextFormatter, chosen by the formatter's mode.
 * In mode 1 it returns the inserted range formatted. In modes 0 and 3 it registers a
 * FilterReapplier as a formatter listener and leaves the text as it is. Every other mode, and the
 * layout editor preview, passes input through untouched.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

public final class TextInputFilter implements InputFilter {
    public FilterReapplier watcher;
    public final TextView textView;

    public TextInputFilter(TextView textView_) {
        textView = textView_;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        if (textView.isInEditMode()) {
            return charSequence;
        } else {
            TextFormatter textFormatter;
            switch (TextFormatter.getInstance().getMode()) {
                case 1:
                    // Returns the source unchanged when it is null, or when it is the view's own
                    // text being placed into an empty buffer.
                    if ((i4 == 0 && i3 == 0 && spanned.length() == 0 && charSequence == textView.getText()) || charSequence == null) {
                        return charSequence;
                    }
                    // Only source[i, i2) is formatted. For example, i = 2 and i2 = 5 on "abcdef"
                    // formats "cde".
                    if (i != 0 || i2 != charSequence.length()) {
                        charSequence = charSequence.subSequence(i, i2);
                    }
                    return TextFormatter.getInstance().format(charSequence, 0, charSequence.length());
                case 0:
                case 3:
                    // Re-run the filter once the formatter is ready
                    textFormatter = TextFormatter.getInstance();
                    // Created once and reused, so every later call registers the same listener
                    // object.
                    if (watcher == null) {
                        watcher = new FilterReapplier(textView, this);
                    }
                    textFormatter.addListener(watcher);
                // Modes 0 and 3 fall through to here as well, so they also return the source
                // unchanged.
                default:
                    return charSequence;
            }
        }
    }
}
