package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.ByteIterator;

public final class ByteArrayIterator extends ByteIterator {
    public int index;
    public final byte[] array;

    /**
     * Iteration starts at index 0.
     */
    public ByteArrayIterator(byte[] array) {
        // Rejects a null array
        array.getClass();
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final byte nextByte() {
        try {
            byte[] bytes = this.array;
            int i = this.index;
            // The index moves on before the read. If the read overflows, the catch steps it back,
            // so it stays at the array length and each later call throws NoSuchElementException. For
            // example, an empty array throws and index stays 0.
            this.index = i + 1;
            return bytes[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;

            Logger3.log(e.getMessage());
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
