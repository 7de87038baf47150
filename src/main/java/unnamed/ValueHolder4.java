package unnamed;

public final class ValueHolder4 {
    public final int kind;
    public String text;
    public int number;

    /**
     * Kind 1 holds no text, and its toString falls back to Object's.
     */
    public ValueHolder4() {
        kind = 1;
    }

    /**
     * Unboxes i, so a null Integer throws NullPointerException.
     */
    public ValueHolder4(String s, Integer i, int i2) {
        kind = i2;
        switch (i2) {
            default:
                text = s;
                number = i;
                return;
            case 2:
                text = s;
                number = i;
                return;
        }
    }

    @Override
    public final String toString() {
        // Only kinds 0 and 2 print their text.
        switch (kind) {
            default:
                return super.toString();
            case 0:
                return text;
            case 2:
                return text;
        }
    }
}
