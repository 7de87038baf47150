/*
 * Margin layout params that add four public fields (collapseMode, weight, fillEnabled,
 * layoutGravity). Each constructor only forwards to the matching MarginLayoutParams constructor,
 * so these fields start at 0, 0f, false and 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
	public int collapseMode;
	public float weight;
	public boolean fillEnabled;
	public int layoutGravity;

	public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	public ExtendedLayoutParams(ViewGroup.MarginLayoutParams source) {
		super(source);
	}

	public ExtendedLayoutParams(Context context, AttributeSet set) {
		super(context, set);
	}

	public ExtendedLayoutParams(int width, int height) {
		super(width, height);
	}
}
