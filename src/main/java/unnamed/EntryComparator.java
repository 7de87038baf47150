package unnamed;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;
import java.util.List;

/**
 * Kind 2 orders indices of a chart's entries by the entries' values, largest first.
 */
public final class EntryComparator implements Comparator<Integer> {
    public final int kind;
    public final List entries;

    public EntryComparator(int kind, List entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Float.compare(((Entry) entries.get(b)).y, ((Entry) entries.get(a)).y);
    }
}
