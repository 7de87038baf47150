/*
 * A boolean flag whose setter and getter synchronize on the instance.
 */
package unnamed;

public final class ThreadSafeFlag {
    public boolean flag;

    public synchronized void setFlag(boolean value) {
        this.flag = value;
    }

    public synchronized boolean getFlag() {
        return flag;
    }
}
