/*
 * Accepts a character sequence only when it is a PrecomputedText; all others, including null,
 * fail.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker extends DefaultTimeSource {
    @Override
    public final boolean matchesFilter(CharSequence charSequence) {
        if (!(charSequence instanceof PrecomputedText)) {
            return false;
        }
        return true;
    }
}
