/*
 * Image button used as the overflow entry of an action menu. A click that no listener consumes
 * plays the click sound and asks the presenter to show the overflow menu. Each frame change
 * recentres the background's touch hotspot.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

public final class OverflowImageView extends AppCompatImageView implements StateQuery {

	public final ActionMenuPresenter presenter;

	public OverflowImageView(ActionMenuPresenter presenter, Context context) {
		super(context, null, AttrIds2.actionOverflowButtonStyle);
		this.presenter = presenter;
		this.setClickable(true);
		this.setFocusable(true);
		this.setVisibility(0);
		this.setEnabled(true);
		CharSequence description = this.getContentDescription();
		ActivityPermissions.setTooltipText(this, description);
		this.setOnTouchListener(new OverflowTouchListener(this, ((StateQuery)this)));
	}

	@Override
	public final boolean performClick() {
		// View.performClick returns true only when a click listener handled the click. Only
		// otherwise does the presenter open the menu.
		if(super.performClick()) {
			return true;
		}

		this.playSoundEffect(0);
		this.presenter.showOverflowMenu();
		return true;
	}

	@Override
	public final boolean needsDividerBefore() {
		return false;
	}

	@Override
	public final boolean setFrame(int left, int top, int right, int bottom) {
		boolean changed = super.setFrame(left, top, right, bottom);
		Drawable drawable = this.getDrawable();
		Drawable background = this.getBackground();
		if(drawable != null && background != null) {
			int width = this.getWidth();
			int height = this.getHeight();
			// The hotspot is a square of side max(width, height), centred on the padded area. For
			// example, at 100x60 with left padding 10 and right padding 0, the radius is 50 and
			// centerX is (10 - 0 + 100) / 2 = 55, so the bounds span 5 to 105 horizontally.
			int radius = Math.max(width, height) / 2;
			int paddingLeft = this.getPaddingLeft();
			int paddingRight = this.getPaddingRight();
			int paddingTop = this.getPaddingTop();
			int paddingBottom = this.getPaddingBottom();
			int centerX = (paddingLeft - paddingRight + width) / 2;
			int centerY = (paddingTop - paddingBottom + height) / 2;
			background.setHotspotBounds(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
		}

		return changed;
	}

	@Override
	public final boolean needsDividerAfter() {
		return false;
	}
}
