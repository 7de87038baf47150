package unnamed;

import android.os.Handler;
import android.os.Looper;

import eu.galsano.ubktouch.model.thread_.AccessibleServiceThreadPool;
import eu.galsano.ubktouch.model.thread_.AccessibleServiceThreadPoolAlt;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the service's tasks, each wrapped so that its failure is logged: method 1 on the service's
 * thread pool, 0 and 2 posted to the main thread (as AccessibleServiceThreadPoolAlt's methods).
 */
public final class ThreadPoolManager {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Executor executor = AccessibleServiceThreadPool::post;
    public static final Executor mainExecutor = mainHandler::post;
    // One thread, so the tasks given to it run one after another.
    public static final Executor singleExecutor = Executors.newSingleThreadExecutor();
    public static final Executor cachedExecutor = AccessibleServiceThreadPoolAlt.IO;

    public static void runTask(Runnable task, int method) {
        runTask(task, method == 1 ? ExecutorType.BACKGROUND : ExecutorType.MAIN);
    }

    public static void runTask(Runnable task, ExecutorType type) {
        Runnable logged = new TaskRunnable(task, 2, type);
        if (type == ExecutorType.MAIN) {
            mainHandler.post(logged);
        } else {
            AccessibleServiceThreadPool.post(logged);
        }
    }
}
