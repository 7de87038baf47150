/*
 * A BaseDelegate that adds nothing of its own, built around the given DelegateLayout.
 */
package unnamed;

public final class SimpleDelegate extends BaseDelegate {
    public SimpleDelegate(DelegateLayout mLayout) {
        super(mLayout);
    }
}
