/*
 * Links a TextView to a DelegateHolder and forwards emoji enabling and input filter processing to
 * the holder's delegate, which each method casts to EmojiHelperDelegate. loadFromAttributes reads
 * the emojiCompatEnabled attribute from the AppCompatTextView styleable, treats a missing value as
 * enabled, and applies the result through applyEmojiEnabled.
 */
package unnamed;

import androidx.appcompat.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewController {
    public final DelegateHolder emojiHelper;
    public final TextView textView;

    public EmojiTextViewController(TextView textView) {
        this.textView = textView;
        emojiHelper = new DelegateHolder(textView);
    }

    public final void setEmojiEnabled(boolean enabled) {
        ((EmojiHelperDelegate) emojiHelper.delegate).setFlagEnabled(enabled);
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = textView.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);

        boolean enabled;

        try {
            if (a.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = a.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            } else {
                // A missing attribute counts as enabled, the same default getBoolean uses, so
                // emoji support is on unless a style turns it off.
                enabled = true;
            }
        } finally {
            // The array is recycled before the delegate call, so it is released even if reading it
            // throws.
            a.recycle();
        }

        applyEmojiEnabled(enabled);
    }

    public final void applyEmojiEnabled(boolean enabled) {
        ((EmojiHelperDelegate) emojiHelper.delegate).setEnabled(enabled);
    }

    public final InputFilter[] processFilters(InputFilter[] filters) {
        // The returned array comes entirely from the delegate, so callers must use it in place of
        // the array they passed.
        return ((EmojiHelperDelegate) emojiHelper.delegate).applyInputFilters(filters);
    }
}
