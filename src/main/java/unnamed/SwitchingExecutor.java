/*
 * Executor that runs each task on the calling thread when mode is 0, and hands it to
 * RunnableDispatcher.dispatch for any other mode.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {

    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                RunnableDispatcher.dispatch(runnable);
                return;
        }
    }
}
