/*
 * Three public int counts, each zero until a caller changes it.
 */
package unnamed;

public final class IntCounters {
    public int hits;
    public int misses;
    public int evictions;
}
