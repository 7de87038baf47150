package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Process calls of API 26 and later.
 */
public final class ProcessCompat {

    public static void destroyForcibly(Process process) {
        process.destroyForcibly();
    }

    public static boolean waitForExit(Process process, long timeoutMs) throws InterruptedException {
        return process.waitFor(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
