/*
 * Iterates the elements of a multiset backed by a map from element to counter, returning each key
 * as many times as its count. One class serves two map types: kind 0 reads ObjectKeyMap entries
 * holding ObjectKey counts, and kind 1 reads IntKeyMap entries holding IntKey values. The map's
 * modCount is recorded at construction, and next or remove throw on any mismatch. Remove
 * decrements the current key's count or drops its entry, and shrinks the map's size by one.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapViewIterator implements Iterator {
    public final int kind;
    public final Collection collection;
    /**
     * Entry whose key is being repeated; it is replaced only when remainingCount reaches zero.
     */
    public Map.Entry currentEntry;
    /**
     * Copies of the current key still owed; for example, a count of 3 yields the same key on three
     * successive next calls.
     */
    public int remainingCount;
    /**
     * True only between a next call and the following remove, so remove cannot run twice for one
     * element.
     */
    public boolean canRemove;
    public final Iterator iterator;
    public final int expectedModCount;

    public MapViewIterator(ObjectKeyMap hashMultiSet) {
        this.kind = 0;
        this.collection = hashMultiSet;

        this.iterator = ((ObjectKeyMap) this.collection).map.entrySet().iterator();
        this.currentEntry = null;
        this.expectedModCount = ((ObjectKeyMap) this.collection).modCount;
        this.canRemove = false;
    }

    public MapViewIterator(IntKeyMap hashInt2IntMap) {
        this.kind = 1;
        this.collection = hashInt2IntMap;
        this.iterator = ((IntKeyMap) this.collection).map.entrySet().iterator();
        this.currentEntry = null;
        this.expectedModCount = ((IntKeyMap) this.collection).modCount;
        this.canRemove = false;
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Pending copies of the current key count as further elements even after the entry
                // iterator is exhausted.
                return remainingCount > 0 || iterator.hasNext();
            default:
                return remainingCount > 0 || iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0: {
                if (((ObjectKeyMap) collection).modCount != expectedModCount) {
                    CollectionErrors.throwConcurrentModification();
                    return null;
                }

                // The iterator advances to a new entry only once every copy of the previous key
                // has been returned.
                if (remainingCount == 0) {
                    currentEntry = (Map.Entry) iterator.next();
                    remainingCount = ((ObjectKey) currentEntry.getValue()).count;
                }

                canRemove = true;
                remainingCount--;
                return currentEntry.getKey();
            }
            default: {
                if (((IntKeyMap) collection).modCount != expectedModCount) {
                    CollectionErrors.throwConcurrentModification();
                    return null;
                }

                if (remainingCount == 0) {
                    currentEntry = (Map.Entry) iterator.next();
                    remainingCount = ((IntKey) currentEntry.getValue()).value;
                }

                canRemove = true;
                remainingCount--;
                return currentEntry.getKey();
            }
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0: {
                if (((ObjectKeyMap) collection).modCount != expectedModCount) {
                    CollectionErrors.throwConcurrentModification();
                    break;
                }

                if (!canRemove) {
                    RootServiceHelper.throwIllegalStateEmpty();
                    break;
                }

                ObjectKey counter = (ObjectKey) currentEntry.getValue();
                // A count above one is decremented in place, and a count of one drops the whole
                // entry through the entry iterator. The map's modCount is not changed here, so
                // later next calls still pass the check.
                if (counter.count > 1) {
                    counter.count--;
                } else {
                    iterator.remove();
                }

                ((ObjectKeyMap) collection).size--;
                canRemove = false;
                break;
            }
            default: {
                if (((IntKeyMap) collection).modCount != expectedModCount) {
                    CollectionErrors.throwConcurrentModification();
                    break;
                }

                if (!canRemove) {
                    RootServiceHelper.throwIllegalStateEmpty();
                    break;
                }

                IntKey counter = (IntKey) currentEntry.getValue();
                if (counter.value > 1) {
                    counter.value--;
                } else {
                    iterator.remove();
                }

                ((IntKeyMap) collection).size--;
                canRemove = false;
            }
        }
    }
}
