package unnamed;

/**
 * Declares no members and behaves exactly as its superclass.
 */
public final class BaseFragment extends androidx.fragment.app.s {
}
