package unnamed;

import java.util.TreeSet;

import org.apache.commons.collections4.set.UnmodifiableSortedSet;

public abstract class EmptySortedSets {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        // The wrapped set is created but not kept.
        UnmodifiableSortedSet.unmodifiableSortedSet(new TreeSet<>());
    }
}
