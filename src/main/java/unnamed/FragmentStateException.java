/*
 * An abstract unchecked exception that keeps the Fragment it concerns next to its message.
 */
package unnamed;

public abstract class FragmentStateException extends RuntimeException {
   public final androidx.fragment.app.Fragment fragment;

   public FragmentStateException(androidx.fragment.app.Fragment fragment, String message) {
      super(message);
      this.fragment = fragment;
   }
}
