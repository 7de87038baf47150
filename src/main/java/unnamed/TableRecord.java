package unnamed;

import java.nio.ByteBuffer;

/**
 * A table in a flat binary buffer: where it starts, and where its vtable of field offsets starts
 * and how many bytes that vtable has.
 */
public final class TableRecord {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    /**
     * The offset from position of the field whose entry sits at vtableOffset in the vtable, or 0
     * when the vtable is too short to hold it.
     */
    public final int getFieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? ((ByteBuffer) buffer).getShort(vtableStart + vtableOffset) : 0;
    }
}
