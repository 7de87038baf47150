/*
 * ItemHandler subtype whose constructor from WindowInsetsData passes the data to super and then
 * flushes its controller. onAttach does nothing, and onDispatch only defers to the superclass.
 */
package unnamed;
import androidx.core.graphics.Insets;

public class WrappedSession extends ItemHandler {
    public WrappedSession() {
        // Intentionally no op
    }

    public WrappedSession(final WindowInsetsData from) {
        super(from);
        from.controller.flush();
    }

    @Override
    public void onAttach(final WindowInsetsData session) {
        // Intentionally blank.
    }

    @Override
    public void onDispatch(final int type, final Insets source) {
        super.onDispatch(type, source);
    }
}
