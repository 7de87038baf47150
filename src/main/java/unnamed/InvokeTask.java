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
        int kind = this.kind;
        Function0 function = this.target;
        switch (kind) {
            default: {
                function.invoke();
                break;
            }
            case 0: {
                function.invoke();
                break;
            }
        }
    }
}
