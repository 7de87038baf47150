/*
 * Context element whose key is passed in; INSTANCE holds a shared HandlerKey.
 */
package unnamed;

public final class CursorBaseHandler extends ContextElement {
    public static final HandlerKey INSTANCE = new HandlerKey();

    public CursorBaseHandler(ElementKey key) {
        super(key);
    }
}
