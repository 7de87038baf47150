package unnamed;

/**
 * Calls invoke() on the held fi0; every kind value takes the same path.
 */
public final class InvokeTask implements Runnable {
    public final int kind;
    public final fi0 target;

    public InvokeTask(fi0 function, int kind) {
        this.kind = kind;
        this.target = function;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        fi0 function = this.target;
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
