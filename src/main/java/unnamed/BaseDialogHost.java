package unnamed;

import java.io.Closeable;

/**
 * Loading this class fails unless BaseComponent.DEFAULT is already set.
 */
public abstract class BaseDialogHost extends BaseComponent implements Closeable, AutoCloseable {
    static {
        // Throws if BaseComponent.DEFAULT is null.
        BaseComponent.DEFAULT.getClass();
    }
}
