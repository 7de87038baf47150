package unnamed;

/**
 * Marks a menu view that opens where the finger goes down rather than on a swipe, so it never
 * reports one (BaseMenuView.isSwipeEnabled).
 */
public interface StaticMenuView {
}
