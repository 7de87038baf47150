package unnamed;

/**
 * A number-to-text library's formatter factories merged into MappingFunction2 (kinds 7 to 10:
 * engineering, plain, scientific and bounded-plain forms of a double); nothing in the app creates
 * these kinds. Moved unchanged out of MappingFunction2; this file stays out of the build.
 */
public abstract class MappingFunction2LibraryCopies {
    public final Object apply(Object p1) {
        switch (kind) {
            case 7:
                return new CyclicLabelFormatter((DataSource) p1, 1);
            case 8:
                return new CyclicLabelFormatter((DataSource) p1, 2);
            case 9:
                return new CyclicLabelFormatter((DataSource) p1, 0);
            case 10:
                return new RangeBoundsHandler((DataSource) p1);
        }
    }
}
