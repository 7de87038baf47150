/*
 * Makes a deferred call into a BarStats target: command 0 starts its action and every other
 * command finishes it.
 */
package unnamed;

public final class ControllerCallTask implements Runnable {
    public final int which;
    public final BarStats target;

    public ControllerCallTask(BarStats targetView, int command) {
        this.which = command;
        this.target = targetView;
    }

    @Override
    public final void run() {
        int method = which;
        BarStats view = target;
        // The default covers every nonzero value, not only 1.
        switch (method) {
            case 0:
                view.startAction();
                break;
            default:
                view.finishAction();
                break;
        }
    }
}
