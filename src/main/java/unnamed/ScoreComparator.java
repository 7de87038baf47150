package unnamed;

import java.util.Comparator;

/**
 * Orders found preferences by their fuzzy score against query, best first. kind only tells the
 * callers apart.
 */
public final class ScoreComparator implements Comparator<PreferenceItem> {
    public final int kind;
    public final String query;

    public ScoreComparator(int kind, String query) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public int compare(PreferenceItem a, PreferenceItem b) {
        return Float.compare(b.fuzzyScore(query), a.fuzzyScore(query));
    }
}
