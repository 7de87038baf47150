/*
 * Hands both constructor arguments unchanged to FragmentSpecBase and adds no behaviour.
 */
package unnamed;

public final class FragmentSpec extends FragmentSpecBase {
  public FragmentSpec(androidx.fragment.app.h activity, String fragmentTag) {
    super(activity, fragmentTag);
  }
}
