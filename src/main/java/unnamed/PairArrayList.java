package unnamed;

import java.util.Objects;

/**
 * Read-only view of `count` items taken from alternating slots of `array`, starting at `offset`.
 */
public final class PairArrayList extends iv2 {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int count;

    public PairArrayList(Object[] array, int offset, int count) {
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final boolean cjea() {
        return true;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against `count`, not the array length. With offset 1, index 2 reads
        // slot 5.
        ResourceUtils.checkIndex(i, this.count);
        // Entries are stored in pairs, so every second slot belongs to this view
        Object obj = this.array[i + i + this.offset];
        // A null slot throws NullPointerException instead of returning null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
