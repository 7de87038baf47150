package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for libsu's Shell, the root shell of a rooted device (a host that is not here; libsu
 * is not served). As on a device without su, no root shell is ever cached or opened, and nothing
 * is run on this machine.
 */
public abstract class RootShell implements Closeable {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /** Shell.getStatus: 1 for a root shell, 0 for a plain one. */
    public final int status;

    protected RootShell(int status) {
        this.status = status;
    }

    /** Shell.getShell: opens the main shell. Without su it is a plain shell (status 0). */
    public static RootShell getShell() {
        return new RootShell(0) {
            @Override
            public void close() {
            }
        };
    }

    /** The cached main shell: none here. */
    public static RootShell getCachedShell() {
        return null;
    }

    /** Shell.cmd: a job of commands for the root shell. */
    public static Job execute(String... commands) {
        return new Job();
    }

    public static final class Job {
        /**
         * Shell.Job.submit: the result reaches the callback on the main thread. Without su the
         * job fails as it does on a device with no root: exit code 1, no output.
         */
        public void addCallback(ShellResultCallback callback) {
            ShellJobResult result = new ShellJobResult(1, Collections.emptyList());
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }
    }
}
