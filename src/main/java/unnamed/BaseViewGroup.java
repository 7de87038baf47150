/*
 * Abstract ViewGroup base that hands a null Context to the superclass and exposes a zero default
 * flag constant.
 */
package unnamed;

import android.util.LogPrinter;
import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {
	public static final int defaultFlags;
	
	static {	
		defaultFlags = 0;
		new LogPrinter(3, BaseViewGroup.class.getName());
	}
	
	protected BaseViewGroup() {
		super(null);
	}
}
