/*
 * Holds a text and a number tagged with a kind that is fixed at construction. toString returns the
 * text for kinds 0 and 2 and the default object string for any other kind. The no-argument
 * constructor sets kind 1 and leaves text null and number 0.
 */
package unnamed;

public final class ValueHolder4 {
    public final int kind;
    public String text;
    public int number;

    public ValueHolder4() {
        kind = 1;
    }

    /**
     * Unboxes number, so a null Integer throws NullPointerException.
     */
    public ValueHolder4(String text, Integer number, int kind) {
        this.kind = kind;
        // Both branches store the same fields, so kind only changes how toString behaves.
        switch (kind) {
            default:
                this.text = text;
                this.number = number;
                return;
            case 2:
                this.text = text;
                this.number = number;
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                // Kind 1, and any other unlisted kind, gives the class name and hash instead of
                // the text.
                return super.toString();
            case 0:
                return text;
            case 2:
                return text;
        }
    }
}
