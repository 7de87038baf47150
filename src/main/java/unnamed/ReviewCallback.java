package unnamed;

/**
 * A link of a chain: a value and the next link (IncludedLayouts of kind 1 prints such a chain).
 */
public final class ReviewCallback {
    public final int kind;
    public final boolean flag;
    public Object value;
    public Object next;

    public ReviewCallback(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
