/*
 * Holds a kind code together with a text and a number; toString returns the text.
 */
package unnamed;

public final class TaggedString {

    public final int kind;

    public final String text;

    public final int number;

    public TaggedString(String text, Integer number,int kind) {
        this.kind = kind;
        // Both branches unbox number, so a null Integer throws NullPointerException during
        // construction, whatever kind is.
        switch (kind) {
            case 1:
                this.text = text;
                this.number = number;
                break;
            default:
                this.text = text;
                this.number = number;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return text;
            default:
                return text;
        }
    }
}
