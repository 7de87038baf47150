/*
 * A Sequence whose iterator depends on kind. Kind 0 builds a new iterator over a ContentSource on
 * each call, and any other kind hands back the stored iterator.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class LazyIterable implements Sequence {
    public final int kind;
    public final Object source;

    public LazyIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ContentSource contentSource = (ContentSource) this.source;
                ContentIterator contentIterator = new ContentIterator();
                contentIterator.hasNext = ClassKt.prepare(contentSource, contentIterator, contentIterator);
                return contentIterator;
            default:
                // The same iterator object is returned on every call, so a second traversal
                // carries on where the first stopped.
                return (Iterator) this.source;
        }
    }
}
