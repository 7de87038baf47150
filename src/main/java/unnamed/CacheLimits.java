/*
 * Exposes a fixed maximum entry count of 512 through a static getter.
 */
package unnamed;

public abstract class CacheLimits {

    public static int getMaxEntries() { return 512; }
}
