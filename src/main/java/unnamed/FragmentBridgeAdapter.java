/*
 * Fragment state exception that passes its owning fragment and message to the base class.
 */
package unnamed;

public final class FragmentBridgeAdapter extends FragmentStateException {

    public FragmentBridgeAdapter(androidx.fragment.app.Fragment owner, String message) {
        super(owner, message);
    }
}
