package unnamed;

import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shortcut menu actions already built, by the component of their intent. Keys are held weakly.
 */
public abstract class ShortcutIconCache {
    public static final AtomicReference cache = new AtomicReference(new WeakHashMap());
}
