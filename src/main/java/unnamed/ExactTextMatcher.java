package unnamed;

import android.text.TextUtils;

public final class ExactTextMatcher implements TextMatchCallback, Resettable {
    public String text;
    public final int mode;

    public ExactTextMatcher(int mode) {
        this.mode = mode;
    }

    /**
     * The copy always has mode 5, whatever mode the source had.
     */
    public ExactTextMatcher(ExactTextMatcher other) {
        this.mode = 5;
        this.text = other.text;
    }

    public ExactTextMatcher(String text, int mode) {
        this.mode = mode;
        this.text = text;
    }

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

    public ExactTextMatcher copy() {
        if (this.text != null) {
            return new ExactTextMatcher(this);
        }
        // A null text is rejected through throwIllegal, so a copy is made only when text is set.
        ServiceCall.throwIllegal("Product type must be set");
        return null;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 6:
                return "<" + this.text + ">";
            default:
                return super.toString();
        }
    }

    @Override
    public Object unwrap() {
        return this;
    }
}
