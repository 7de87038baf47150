/*
 * A MapIteratorBase subclass that passes its listener up to the superclass and holds one static
 * InputFilter2 shared by every instance.
 */
package unnamed;

public final class PreviewHolder extends MapIteratorBase {
    public static final InputFilter2 inputFilter = new InputFilter2();

    public PreviewHolder(EventListener listener) {
        super(listener);
    }
}
