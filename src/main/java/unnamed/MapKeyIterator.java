/*
 * Walks every value of a multi-valued map as one flat sequence by chaining one child iterator per
 * key. Mode 0 takes its keys from a MultiMapView, and mode 1 uses a key iterator supplied with a
 * MultiValueMap. advance() runs before each hasNext and next, pulling the next key's
 * TrackingIterator until one has elements or the keys run out. lastIterator records which child
 * remove() acts on.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.collections4.map.MultiValueMap;

public final class MapKeyIterator implements Iterator {
    public final Object container;
    public final Iterator source;
    public Iterator currentIterator;
    public Iterator lastIterator;
    public boolean hasPending;
    public int position;
    public final int mode;

    public MapKeyIterator(MultiMapView multimap) {
        this.mode = 0;
        container = multimap;
        // Copying the keys into a list makes the walk cover the keys present at construction
        // rather than read the live key set.
        source = new ArrayList<>(multimap.map.getMap().keySet()).iterator();
    }

    public MapKeyIterator(MultiValueMap multiMap, Iterator iterator) {
        this.mode = 1;
        source = iterator;
        container = multiMap;
    }

    @Override
    public final boolean hasNext() {
        advance();
        return (lastIterator = currentIterator).hasNext();
    }

    @Override
    public final Object next() {
        advance();
        return (lastIterator = currentIterator).next();
    }

    @Override
    public final void remove() {
        if (currentIterator == null) {
            advance();
        }
        lastIterator.remove();
    }

    // Moves to the next key's value iterator once the current one is exhausted.
    public final void advance() {
        int i;
        int i2 = this.position;
        // Position 0 means no child exists yet. With no keys at all the shared empty iterator
        // stands in, so hasNext returns false instead of hitting null.
        if (i2 == 0) {
            this.position = i2 + 1;
            currentIterator = createChildIterator();
            if (currentIterator == null) {
                currentIterator = EmptyIterators.INSTANCE;
                hasPending = true;
            }
            lastIterator = currentIterator;
        }

        // hasPending turns true once createChildIterator returns null, so the loop stops when keys
        // run out and leaves the last exhausted child current.
        while (!currentIterator.hasNext() && !hasPending) {
            i = this.position + 1;
            this.position = i;
            TrackingIterator child = createChildIterator();
            if (child != null) {
                currentIterator = child;
            } else {
                hasPending = true;
            }
        }
    }

    public final TrackingIterator createChildIterator() {
        switch (mode) {
            case 0:
                if (source.hasNext() == false) {
                    return null;
                }
                Object next = source.next();
                KeyRemover remover = new KeyRemover(this, next, 0);
                return new TrackingIterator(new KeyValues(((MultiMapView) container).map, next), remover);
            default:
                if (source.hasNext() == false) {
                    return null;
                }
                Object next2 = source.next();
                KeyRemover remover2 = new KeyRemover(this, next2, 1);
                return new TrackingIterator(new KeyValues((MultiValueMap) container, next2), remover2);
        }
    }
}
