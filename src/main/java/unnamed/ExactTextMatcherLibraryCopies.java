package unnamed;

import android.text.TextUtils;

/**
 * Library internals merged into ExactTextMatcher (an emoji library's exclusion matcher and a JSON
 * library's failing instance factory); nothing in the app reaches them and their interfaces are
 * missing. Moved unchanged out of ExactTextMatcher; this file stays out of the build.
 */
public abstract class ExactTextMatcherLibraryCopies implements TextMatchCallback, Resettable {
    @Override
    public boolean matchRange(CharSequence containingText, int start, int end, FilterState state) {
        CharSequence range = containingText.subSequence(start, end);
        if (TextUtils.equals(range, this.text)) {
            state.flags = (state.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public Object build() {
        // build always throws, carrying the text.
        throw new IllegalStateError(this.text);
    }

    @Override
    public Object unwrap() {
        return this;
    }
}
