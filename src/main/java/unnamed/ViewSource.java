/*
 * Abstract contract with a hasView check and a findView lookup by integer id.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {
   public abstract boolean hasView();

   public abstract View findView(int id);
}
