package unnamed;

import android.text.TextUtils;

/**
 * Parameters of a billing request that name one product type or purchase token (the text
 * matcher and factory merged in here are in ExactTextMatcherLibraryCopies).
 */
public final class ExactTextMatcher {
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
}
