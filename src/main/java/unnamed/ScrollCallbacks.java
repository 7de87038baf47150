/*
 * Default scroll hooks that report no scrolling ability unless a subclass overrides them.
 */
package unnamed;

public abstract class ScrollCallbacks {
    public boolean canScrollTo(int[] deltas) {
        return false;
    }

    public boolean isScrollable() {
        return false;
    }
}
