/*
 * Lazily creates one shared executor on the first post call and hands each posted runnable to it.
 * Because that executor's execute posts to the main looper, posted runnables run on the main
 * thread.
 */
package eu.galsano.ubktouch.model.thread_;

public class AccessibleServiceThreadPool {

    private static final int KEEP_ALIVE = 500;
    public static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private static AccessibleServiceThreadPool mInstance;
    private final AccessibleServiceThreadPoolExecutor mThreadPoolExec;

    private AccessibleServiceThreadPool() {
        // Core size is twice the processor count, for example 8 on a 4-core device.
        mThreadPoolExec = new AccessibleServiceThreadPoolExecutor(NUMBER_OF_CORES * 2);
        mThreadPoolExec.prestartAllCoreThreads();
    }

    public static void finish() {
        if (mInstance != null) {
            mInstance.mThreadPoolExec.shutdown();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized void post(Runnable runnable) {
        if (mInstance == null) {
            mInstance = new AccessibleServiceThreadPool();
        }

        mInstance.mThreadPoolExec.execute(runnable);
    }

}
