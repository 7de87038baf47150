/*
 * Completes a jb2 at most once, with either a result or an exception. Whichever call first sets
 * nvkl under the xwzp lock wins; every later call returns false. The winner then notifies through
 * rqym.
 */
package unnamed;

public final class TaskSource {
    public final jb2 source = new jb2();

    public final boolean trySetResult(Object obj) {
        jb2 source = this.source;
        synchronized (source.xwzp) {
            if (source.nvkl) {
                return false;
            }
            source.nvkl = true;
            source.tfhs = obj;
        }
        // Called after the synchronized block ends, so the notification runs without holding xwzp
        // while the stored state is already published.
        source.rqym.bgdu(source);
        return true;
    }

    public final boolean trySetException(Exception exc) {
        jb2 source = this.source;
        v72.f(exc, "Exception must not be null");
        synchronized (source.xwzp) {
            if (source.nvkl) {
                return false;
            }
            source.nvkl = true;
            source.bgdu = exc;
        }
        source.rqym.bgdu(source);
        return true;
    }
}
