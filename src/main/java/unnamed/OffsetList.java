/*
 * Presents length elements of another ArrayBackedList, starting at offset, as a list of its own
 * without copying them. Reads and sublists shift their indices by offset, and the backing-array
 * bounds add this offset to the delegate's.
 */
package unnamed;

public final class OffsetList extends ArrayBackedList {
    public final ArrayBackedList delegate;
    public final transient int offset;
    public final transient int length;

    public OffsetList(ArrayBackedList immutableList, int offset, int length) {
        this.delegate = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this view's length, not the delegate's size. With offset 3,
        // index 2 reads delegate element 5.
        ResourceUtils.checkElementIndex(index, this.length);
        ArrayBackedList immutableList = this.delegate;
        return immutableList.get(index + this.offset);
    }

    @Override
    public final ArrayBackedList subList(int fromIndex, int toIndex) {
        ResourceUtils.checkStartEndIndexFormatted(fromIndex, toIndex, this.length);
        // The sublist is cut from the delegate directly, so views do not nest. With offset 3,
        // subList(1, 3) becomes delegate.subList(4, 6).
        return this.delegate.subList(fromIndex + this.offset, toIndex + this.offset);
    }

    @Override
    public final int offset() {
        return this.delegate.offset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int endOffset() {
        // With a delegate offset of 2, offset 3 and length 4, the slice ends at backing index 9.
        return this.delegate.offset() + this.offset + this.length;
    }
}
