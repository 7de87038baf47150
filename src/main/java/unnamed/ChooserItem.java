package unnamed;

/**
 * An entry of a chooser list, ranked by its weight (MultiComparator kind 1 orders them).
 */
public final class ChooserItem {
    public float weight;
}
