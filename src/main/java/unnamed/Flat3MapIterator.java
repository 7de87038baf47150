package unnamed;

import java.util.Iterator;

import org.apache.commons.collections4.map.Flat3Map;

/**
 * Iterator over a {@link Flat3Map} returning keys, values or entries depending on the mode.
 */
public final class Flat3MapIterator extends MapIteratorBase implements Iterator {

   public final int mode;

    /**
     * Constructs a new instance.
     *
     * @param context the parent Flat3Map
     * @param mode 1 for keys, 2 for values, otherwise entries
     */
    public Flat3MapIterator(final Flat3Map context, final int mode) {
        super(context);
        this.mode = mode;
    }

    /**
     * Move to the next element.
     */
    @Override
    public Object next() {
        // Keys and values come from getEntry(), and any other mode returns whatever super.next()
        // gives.
        switch (mode) {
            case 1:
                return getEntry().getKey();
            case 2:
                return getEntry().getValue();
            default:
                return super.next();
        }
    }
}
