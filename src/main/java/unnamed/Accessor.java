package unnamed;

/**
 * Plain base for small holders that keep a kind and the object they were made for (the JSON file
 * list's callback, the action menu's callback, a text view's setter target). Subclasses that
 * forward values override forwardPrimary and forwardSecondary; the base ignores them.
 */
public class Accessor {
    public final int kind;
    public final Object owner;

    public Accessor(int kind) {
        this(kind, null);
    }

    public Accessor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void forwardPrimary(int value) {
    }

    public void forwardSecondary(int value) {
    }
}
