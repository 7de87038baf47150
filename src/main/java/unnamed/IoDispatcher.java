/*
 * Singleton dispatcher whose two dispatch methods both pass the block to the scheduler in
 * DispatcherHolder, differing only in the third flag.
 */
package unnamed;

public final class IoDispatcher extends au {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override
    public String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public void bgdu(CancellationCause context, Runnable block) {
        DispatcherHolder.INSTANCE.scheduler.execute(block, true, false);
    }

    @Override
    public void cjea(CancellationCause context, Runnable block) {
        DispatcherHolder.INSTANCE.scheduler.execute(block, true, true);
    }

    @Override
    public au b(int parallelism) {
        UbkUtilLibraryCopies.checkParallelism(parallelism);
        // A request at or above MAX_PARALLELISM returns this dispatcher unchanged; smaller limits
        // go to the superclass.
        return parallelism >= DispatcherDefaults.MAX_PARALLELISM? this : super.b(parallelism);
    }
}
