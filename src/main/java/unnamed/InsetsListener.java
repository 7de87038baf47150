package unnamed;

import android.view.View;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface InsetsListener {
   /**
    * Handles the window insets dispatched to a view.
    *
    * @param v the view receiving the insets
    * @param insets the dispatched insets
    * @return the insets to use from here on
    */
   public abstract tq2 applyInsets(View v, tq2 insets);
}
