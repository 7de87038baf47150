package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.FloatIterator;

public final class FloatArrayIterator extends FloatIterator {
    public int index;
    public final float[] values;

    public FloatArrayIterator(float[] values) {
        this.values = values;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.values.length;
    }

    @Override
    public final float nextFloat() {
        // Past the end this logs and throws NoSuchElementException, as the iterator contract
        // requires; check hasNext first.
        try {
            return this.values[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undo the increment so the iterator stays at the end
            this.index--;
            Logger3.log(e.getMessage());
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
