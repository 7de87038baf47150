/*
 * Feeds system window insets into a TransientBottomBar. The bottom, left and right insets become
 * its extra margins, and updateMargins applies them. The insets are returned unchanged.
 * dismissView hides an attached child and then dismisses the bar.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsHandler implements WindowInsetsListener {
	public final TransientBottomBar insetsTarget;
	
	public WindowInsetsHandler(TransientBottomBar target) {
		insetsTarget = target;
	}
	
	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, final WindowInsetsCompat insets)
	{
		final int oldBottomMargin = insets.getSystemWindowInsetBottom();
		TransientBottomBar transientBottomBar = insetsTarget;
		transientBottomBar.extraBottomMargin = oldBottomMargin;
		transientBottomBar.extraLeftMargin = insets.getSystemWindowInsetLeft();
		transientBottomBar.extraRightMargin = insets.getSystemWindowInsetRight();
		transientBottomBar.updateMargins();
		// Returns the same insets object without consuming any of them.
		return insets;
	}
	
	public void dismissView(View child)
	{
		// Only an attached child is hidden; the bar is dismissed with event 0 either way.
		if (child.getParent() != null) {
			child.setVisibility(View.GONE);
		}
		insetsTarget.dismissWithEvent(0);
	}
}
