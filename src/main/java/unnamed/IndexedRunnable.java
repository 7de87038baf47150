package unnamed;

/**
 * The last step of a menu update: logs that update kind is done.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger3.getLogger("UBK_MenuController").log("menu update %s done", kind);
    }
}
