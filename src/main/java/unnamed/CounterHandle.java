/*
 * Raises or lowers a count field on one of two object types, picked by kind at construction.
 */
package unnamed;

public final class CounterHandle {
    /**
     * 0 means target is a CounterTarget; any other value casts it to CounterHolder, so a mismatch
     * throws ClassCastException on the first call.
     */
    public final int kind;
    public final Object target;

    public CounterHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                ((CounterTarget) this.target).count++;
                return;
            default:
                ((CounterHolder) this.target).count++;
                return;
        }
    }

    public final void decrement() {
        switch (this.kind) {
            case 0:
                ((CounterTarget) this.target).count--;
                return;
            default:
                ((CounterHolder) this.target).count--;
                return;
        }
    }
}
