/*
 * Tracks a walk through a tree of EmojiNode objects: current starts at root, and reset returns it
 * there with state 1 and depth 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EmojiSequenceReader {
    public final EmojiNode root;
    public EmojiNode current;
    public EmojiNode lastNode;
    public int state = 1;
    public int depth;
    public int lastCodePoint;

    public EmojiSequenceReader(EmojiNode root) {
        this.root = root;
        this.current = root;
    }

    public final boolean isEmojiPresentation() {
        EmojiTable table = this.current.data.table();

        // Field slot 6 of the current node's table decides first: a nonzero byte there means true.
        // If the field is absent (offset 0) or zero, the result is whether lastCodePoint is 65039
        // (0xFE0F).
        int fieldOffset = table.offset(6);
        if (fieldOffset != 0) {
            if (((ByteBuffer) table.buffer).get(fieldOffset + table.position) != 0) {
                return true;
            }
        }

        return this.lastCodePoint == 65039;
    }

    public final void reset() {
        this.state = 1;
        current = root;
        depth = 0;
    }
}
