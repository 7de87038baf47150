package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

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
   public abstract WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets);
}
