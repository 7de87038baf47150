package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.ShortIterator;

public final class ShortArrayIterator extends ShortIterator {
    public final short[] array;
    public int index;
    
    public ShortArrayIterator(short[] array) {
        super();
        array.getClass(); // null check
        this.array=array;
    }
    
    @Override public final boolean hasNext() {
        return index<array.length;
    }
    
    /**
     * Past the end, this restores the index, logs the message and throws NoSuchElementException,
     * so hasNext stays false.
     */
    @Override public final short nextShort() {
        try {
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            index--;
            Logger3.log(e.getMessage());
        }
        throw new NoSuchElementException();
    }
}
