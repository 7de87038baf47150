/*
 * Routes actions to a thread according to a method code: posting to the main looper, a lazily
 * created fixed-size pool, or a dispatcher path that runs the action on the caller's thread and
 * posts its Runnable result. The pool is built under the class lock on the first post. finish
 * discards it, so the next post builds a fresh one. Exceptions from actions are caught and logged,
 * except on the dispatcher path, where they are reported. Three shared executors are also exposed
 * to callers.
 */
package eu.galsano.ubktouch.model.thread_;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.ErrorReporter;
import unnamed.LoggerFactory;

public class AccessibleServiceThreadPoolAlt {

    private static final int KEEP_ALIVE = 500;
    public static final int METHOD_BACKGROUND = 1;
    public static final int METHOD_DIRECT = 0;
    public static final int METHOD_MAIN_THREAD = 2;
    public static final int METHOD_DISPATCHER = 3;
    public static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    // Shared executors
    public static final Executor BACKGROUND = Executors.newSingleThreadExecutor();
    public static final Executor IO = Executors.newCachedThreadPool();
    /**
     * MAIN runs each command by posting it to the main-looper handler, so commands run later, in
     * the order they were posted.
     */
    public static final Executor MAIN = sMainHandler::post;

    private static AccessibleServiceThreadPoolAlt mInstance;
    private final ThreadPoolExecutor mThreadPoolExec;

    private AccessibleServiceThreadPoolAlt() {
        // The pool has a fixed size of twice the core count with at most 100 queued tasks. When
        // the queue is full, CallerRunsPolicy runs the task on the posting thread, which still
        // holds the class lock inside post, so other posts wait until that task finishes.
        mThreadPoolExec = new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2, KEEP_ALIVE,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(100), new ThreadPoolExecutor.CallerRunsPolicy());
        mThreadPoolExec.prestartAllCoreThreads();
    }

    public static <T> void execute(ThreadAwareAction<T> action, int threadMethod) {
        // A METHOD_DIRECT request is remapped here, so it is posted to the main looper rather than
        // run inline.
        if (threadMethod == METHOD_DIRECT) {
            threadMethod = METHOD_MAIN_THREAD;
        }
        // A threadMethod value that matches no case runs nothing.
        switch (threadMethod) {
            case METHOD_MAIN_THREAD -> postOnMainThread(() -> runMainThreadAction(action));
            case METHOD_BACKGROUND -> post(() -> runBackgroundAction(action));
            case METHOD_DISPATCHER -> {
                try {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        action.execute();
                    } else {
                        // Off the main thread the action still runs here, on the caller's thread.
                        // Its return value is cast to Runnable and posted, so a non-Runnable
                        // result throws ClassCastException, which the catch below reports.
                        sMainHandler.post((Runnable) action.execute());
                    }
                } catch (Exception ex) {
                    ErrorReporter.report(ex);
                }
            }
            case METHOD_DIRECT -> {
                try {
                    action.execute();
                } catch (Exception ex) {
                    LoggerFactory.getLogger("AccessibleServiceThread").error("Erreur METHOD_DIRECT : %s",
                            ex.getMessage());
                }
            }
        }
    }

    /**
     * Shutdown lets already queued tasks finish. Clearing the instance makes getQueueSize return 0
     * until the next post.
     */
    public static synchronized void finish() {
        if (mInstance != null) {
            mInstance.mThreadPoolExec.shutdown();
            mInstance = null;
        }
    }

    /**
     * Counts only waiting tasks, not running ones, and returns 0 when no pool exists.
     */
    public static int getQueueSize() {
        return (mInstance != null) ? mInstance.mThreadPoolExec.getQueue().size() : 0;
    }

    private static void runBackgroundAction(ThreadAwareAction action) {
        try {
            action.execute();
        } catch (Exception ex) {
            LoggerFactory.getLogger("AccessibleServiceThread").error("Erreur METHOD_BACKGROUND : %s",
                    ex.getMessage());
        }
    }

    private static void runMainThreadAction(ThreadAwareAction action) {
        try {
            action.execute();
        } catch (Exception ex) {
            LoggerFactory.getLogger("AccessibleServiceThread").error("Erreur METHOD_MAIN_THREAD : %s",
                    ex.getMessage());
        }
    }

    public static synchronized void post(Runnable runnable) {
        if (mInstance == null) {
            mInstance = new AccessibleServiceThreadPoolAlt();
        }

        mInstance.mThreadPoolExec.execute(runnable);
    }

    public static void postOnMainThread(Runnable r) {
        sMainHandler.post(r);
    }

    public static void purge() {
        if (mInstance != null) {
            mInstance.mThreadPoolExec.purge();
        }
    }

    /**
     * Runs the action inline on the calling thread, with no thread switch, and discards its
     * result.
     */
    public static void runBackground(ThreadAwareAction action) {
        runBackgroundAction(action);
    }

    public static void runMainThread(ThreadAwareAction action) {
        runMainThreadAction(action);
    }

    /**
     * The result is used only by METHOD_DISPATCHER, which needs it to be a Runnable. The other
     * paths ignore it.
     */
    @FunctionalInterface
    public interface ThreadAwareAction<T> {
        T execute();
    }
}
