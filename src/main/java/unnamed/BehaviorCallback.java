package unnamed;

/** Type of the callback that CoordinatorBehavior.setCallback takes and ignores; declares nothing itself. */
public interface BehaviorCallback {
}
