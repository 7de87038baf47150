/*
 * Single-method contract taking a view and a float position value.
 */
package unnamed;

import android.view.View;

public interface PageTransformer {
    void transformPage(View view, float position);
}
