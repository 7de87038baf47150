/*
 * Walks a bitmap-indexed trie depth first, keeping one ArrayIterator per level in nodes, with
 * index naming the level whose entries are being returned. The constructor starts level 0 on the
 * root and calls moveToNext to position the cursor. Each next returns an entry from that level and
 * calls moveToNext again, which uses descend to go down into child nodes and climbs back up when a
 * level runs out. hasMore turns false once level 0 is exhausted.
 */
package unnamed;

import java.util.Iterator;

public abstract class TrieIterator implements Iterator, IteratorMarker {
    public final ArrayIterator[] nodes;
    public boolean hasMore;
    public int index;

    public TrieIterator(BitmapNode bitmapNode, ArrayIterator[] arrayIteratorArr) {
        this.nodes = arrayIteratorArr;
        this.hasMore = true;
        // Only the first bitCount(bitmap) * 2 slots count as entries. For example, three set bits
        // give six entry slots, and slots from 6 to the end of the array are read as child nodes.
        arrayIteratorArr[0].reset(bitmapNode.buffer, Integer.bitCount(bitmapNode.bitmap) * 2, 0);
        this.index = 0;
        moveToNext();
    }

    public final int descend(int i) {
        ArrayIterator[] arrayIteratorArr = this.nodes;
        if (arrayIteratorArr[i].index < arrayIteratorArr[i].size) {
            return i;
        }
        Object[] objArr = arrayIteratorArr[i].array;
        if (arrayIteratorArr[i].index < objArr.length) {
            int length = objArr.length;
            Object obj = objArr[arrayIteratorArr[i].index];
            BitmapNode bitmapNode = (BitmapNode) obj;
            // At level 6 the child's whole buffer is treated as entries, with no bitmap split.
            if (i == 6) {
                ArrayIterator arrayIterator = arrayIteratorArr[i + 1];
                Object[] objArr2 = bitmapNode.buffer;
                arrayIterator.reset(objArr2, objArr2.length, 0);
            } else {
                arrayIteratorArr[i + 1].reset(bitmapNode.buffer, Integer.bitCount(bitmapNode.bitmap) * 2, 0);
            }
            return descend(i + 1);
        }
        return -1;
    }

    public final void moveToNext() {
        int i = this.index;
        ArrayIterator[] arrayIteratorArr = this.nodes;
        if (arrayIteratorArr[i].index < arrayIteratorArr[i].size) {
            return;
        }
        while (-1 < i) {
            int descend = descend(i);
            if (descend == -1) {
                // A -1 from a deeper level leaves this level's index on the exhausted child;
                // stepping past it and retrying moves on to the next child.
                Object[] objArr = arrayIteratorArr[i].array;
                if (arrayIteratorArr[i].index < objArr.length) {
                    int length = objArr.length;
                    arrayIteratorArr[i].index++;
                    descend = descend(i);
                }
            }
            if (descend != -1) {
                this.index = descend;
                return;
            }
            if (i > 0) {
                Object[] objArr2 = arrayIteratorArr[i - 1].array;
                int length2 = objArr2.length;
                arrayIteratorArr[i - 1].index++;
            }
            // This level is reset to an empty buffer before moving up, after the parent's index
            // has been advanced past this node.
            arrayIteratorArr[i].reset(BitmapNode.EMPTY.buffer, 0, 0);
            i--;
        }
        this.hasMore = false;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (this.hasMore) {
            Object next = this.nodes[this.index].next();
            moveToNext();
            return next;
        }
        // When the iterator is exhausted, Logger4.logIllegalCall is called and null is returned
        // instead of an element.
        Logger4.logIllegalCall();
        return null;
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
