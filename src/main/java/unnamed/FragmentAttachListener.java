/*
 * Declares a one-method callback that hands an implementer a target Fragment.
 */
package unnamed;

public interface FragmentAttachListener {
    void onFragmentAttached(androidx.fragment.app.Fragment targetFragment);
}
