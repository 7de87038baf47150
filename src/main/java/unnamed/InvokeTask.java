package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Calls invoke() on the held Function0; every kind value takes the same path.
 */
public final class InvokeTask implements Runnable {
    public final int kind;
    public final Function0 target;

    public InvokeTask(Function0 function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                target.invoke();
                break;
            }
            case 0: {
                target.invoke();
                break;
            }
        }
    }
}
