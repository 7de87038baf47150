/*
 * Abstract data-binding base that only forwards the root view, local field count and binding array
 * to ViewDataBinding.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolderBinding extends ViewDataBinding {
    public static final int NO_FLAGS=0;
    
    public BaseViewHolderBinding(View view, int localFieldCount, Object dataBindings) {
        super(view, localFieldCount, dataBindings);
    }
}
