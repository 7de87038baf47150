/*
 * Reads one entry of a flatbuffer-style table. Starting from the holder's root record and an
 * index, it follows relative offsets to the entry's sub-table, then reads its id and its codepoint
 * vector. A single TableRecord per thread is reused as the cursor, so each getTableView call
 * overwrites the object returned by the previous call on that thread. For this reason toString and
 * getCodepoint fetch the view again before each field read.
 */
package unnamed;

import java.nio.ByteBuffer;

@SuppressWarnings("PointlessBooleanExpression")
public final class EmojiCodepointEntry
{
    /**
     * Holds one reusable TableRecord per thread. It is untyped, so callers cast on get.
     */
    public static final ThreadLocal localBuffer = new ThreadLocal();
    public volatile int cachedHash = 0;
    public final ComponentHolder table;
    public final int index;

    public EmojiCodepointEntry(ComponentHolder table, int index)
    {
        this.table = table;
        this.index = index;
    }

    public final TableRecord getTableView()
    {
        TableRecord altBuffer = (TableRecord) localBuffer.get();
        if (altBuffer == null)
        {
            altBuffer = new TableRecord();
            localBuffer.set(altBuffer);
        }

        ComponentHolder holder = this.table;
        TableRecord primary = (TableRecord) holder.primary;
        int offset = primary.getFieldOffset(6);
        // If field 6 is absent from the root, the thread's record is returned without being
        // repositioned.
        if (offset == 0) return altBuffer;

        int absTagOffset = primary.position + offset;
        // The field holds an offset relative to its own position. Adding that position gives the
        // vector start, whose first 4 bytes are the length and are skipped.
        int vectorOffset = ((ByteBuffer) primary.buffer).getInt(absTagOffset) + absTagOffset;
        vectorOffset += 4;

        // Each element is a 4-byte relative offset. For example, index 2 reads the int 8 bytes
        // past the length and adds that element's own position to reach the sub-table.
        vectorOffset += index * 4;
        int referencedComponent = ((ByteBuffer) primary.buffer).getInt(vectorOffset) + vectorOffset;

        ByteBuffer buffer = (ByteBuffer) primary.buffer;
        altBuffer.buffer = buffer;
        if (buffer != null)
        {
            altBuffer.position = referencedComponent;
            // A table begins with a signed offset back to its vtable. Subtracting it gives
            // vtableStart, and the vtable's first short is its size.
            referencedComponent = altBuffer.vtableStart = referencedComponent - buffer.getInt(referencedComponent);
            altBuffer.vtableSize = ((ByteBuffer) altBuffer.buffer).getShort(referencedComponent);
        }

        else
        {
            // With no buffer, the cursor is zeroed so field lookups see an empty vtable.
            altBuffer.position = 0;
            altBuffer.vtableStart = 0;
            altBuffer.vtableSize = 0;
        }

        return altBuffer;
    }

    @Override
    public final String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        TableRecord helper = getTableView();
        int offset = helper.getFieldOffset(4);
        int codepointCount = 0;
        int id = 0;
        // The id stays 0 when field 4 is absent.
        if (offset != 0) id = ((ByteBuffer) helper.buffer)
            .getInt(helper.position + offset);
        builder.append(Integer.toHexString(id));
        int k = 0;
        builder.append(", codepoints:");
        helper = getTableView();
        // Field 16 is the codepoint vector. Its length is read through its relative offset and
        // stays 0 when absent, in which case the loop appends nothing.
        offset = helper.getFieldOffset(16);
        if (offset != 0)
        {
            int contentOffset = offset + helper.position;
            contentOffset += ((ByteBuffer) helper.buffer).getInt(contentOffset);
            codepointCount = ((ByteBuffer) helper.buffer).getInt(contentOffset);
        }

        for (; k < codepointCount; k = (k + 1))
        {
            builder.append(Integer.toHexString(getCodepoint(k)));
            builder.append(" ");
        }

        return builder.toString();
    }

    public final int getCodepoint(int j)
    {
        TableRecord helper = getTableView();
        int offset = helper.getFieldOffset(16);
        if (offset != 0)
        {
            ByteBuffer buffer = (ByteBuffer) helper.buffer;
            offset += helper.position;
            // Element j is 4 + 4*j bytes past the vector start; for example, j = 1 reads 8 bytes
            // in. An absent field yields 0.
            return buffer.getInt
                ((j * 4) + (((ByteBuffer) helper
                    .buffer).getInt(offset) + offset + 4));
        }

        else return 0;
    }
}
