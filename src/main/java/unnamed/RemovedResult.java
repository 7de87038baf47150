/*
 * Wraps one value as a marker whose text form is the value inside Removed[ and ].
 */
package unnamed;

public final class RemovedResult {
    public final kotlinx.coroutines.internal.xwzp value;

    public RemovedResult(kotlinx.coroutines.internal.xwzp value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.value + ']';
    }
}
