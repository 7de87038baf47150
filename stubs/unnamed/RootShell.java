package unnamed;

import java.io.Closeable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for libsu's Shell, the root shell of a rooted device (a host that is not here; libsu
 * is not served). As on a device without su, no root shell is ever cached or opened, and nothing
 * is run on this machine.
 */
public abstract class RootShell implements Closeable {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** The cached main shell: none here. */
    public static RootShell getCachedShell() {
        return null;
    }
}
