/*
 * Adapts emoji handling for one TextView by forwarding enable, all-caps, input-filter and
 * transformation calls to an EmojiHelperImpl built from that view. Each forwarding method first
 * checks EmojiManager.instance. While it is null, filters and transformation methods come back
 * unchanged, all-caps is ignored, and only the enabled flag is stored on the helper.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper extends ByteArrays {
    public final EmojiHelperImpl helper;

    public EmojiTextViewHelper(TextView textView) {
        helper = new EmojiHelperImpl(textView);
    }

    @Override
    public final boolean isEnabled() {
        return helper.enabled;
    }

    @Override
    public final void setEnabled(boolean z) {
        EmojiHelperImpl helper = this.helper;
        if (EmojiManager.instance == null) {
            // Emoji support not set up yet: only remember the flag.
            helper.enabled = z;
            return;
        }
        helper.setEnabled(z);
    }

    @Override
    public final void setAllCaps(boolean enabled) {
        // Until EmojiManager.instance exists the all-caps request is dropped, not stored for
        // later, unlike the enabled flag above.
        if (!(EmojiManager.instance != null)) {
            return;
        }
        helper.setAllCaps(enabled);
    }

    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (!(EmojiManager.instance != null)) {
            return inputFilterArr;
        }
        return helper.getFilters(inputFilterArr);
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!(EmojiManager.instance != null)) {
            return transformationMethod;
        }
        return helper.wrapTransformationMethod(transformationMethod);
    }
}
