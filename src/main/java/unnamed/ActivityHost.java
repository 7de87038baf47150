/*
 * Holds a single activity object in a final field, as a MenuListener.
 */
package unnamed;

public final class ActivityHost implements MenuListener {
   public final androidx.fragment.app.s activity;

   public ActivityHost(androidx.fragment.app.s activity) {
      this.activity = activity;
   }
}
