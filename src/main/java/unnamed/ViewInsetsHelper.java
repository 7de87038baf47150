/*
 * Wraps a view's root WindowInsets in WindowInsetsCompat and fills its implementation with the
 * root view's state before returning it. It returns null when getRootWindowInsets returns null.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
	public static WindowInsetsCompat getWindowInsets(View target) {
		WindowInsets insets = target.getRootWindowInsets();
		if (insets == null) {
			return null;
		}
		WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(insets);
		WindowInsetsCompatImpl impl = compat.mImpl;
		impl.setRootWindowInsets(compat);
		View rootView = target.getRootView();
		impl.copyRootViewBounds(rootView);
		impl.applyRootView(rootView);
		impl.updateRootState();
		return compat;
	}
}
