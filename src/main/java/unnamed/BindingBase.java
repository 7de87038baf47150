/*
 * Abstract base for data bindings that passes its arguments straight to ViewDataBinding.
 */
package unnamed;

import android.view.View;

public abstract class BindingBase extends ViewDataBinding {

	public static final int DEFAULT_MODE = 0;


	public BindingBase(View root, int localFieldCount, Object bindingComponent) {
		super(root, localFieldCount, bindingComponent);
	}

}
