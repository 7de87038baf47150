/*
 * Default settings for a balloon tooltip built on the skydoves Balloon library enums. The
 * constructor fills every field once, converting dp sizes to pixels with TypedValue.applyDimension
 * against the system display metrics, and takes the layout direction from the given Context.
 * Integer.MIN_VALUE marks a margin, overlay colour or highlight padding as unset, and
 * getMarginStart and getMarginEnd turn that sentinel into defaultMargin. The constructor does not
 * set padding, so the four padding fields stay 0 until setPaddings runs. Non-final fields such as
 * text, colours, arrow placement and animation can be changed after construction.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.TypedValue;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowOrientationRules;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonHighlightAnimation;
import com.skydoves.balloon.IconGravity;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;

public final class BalloonConfig {
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;
	public float widthRatio;
	public int paddingLeft;
	public LifecycleHost owner;
	public final int screenWidth;
	public final int marginLeft;
	public final boolean arrowEnabled;
	public final int marginTop;
	public final int defaultMargin;
	public final int marginStart;
	public final int marginEnd;
	public float arrowPositionRatio;
	public ArrowPositionRules arrowPositionRules;
	public final ArrowOrientationRules arrowOrientationRules;
	public ArrowOrientation arrowOrientation;
	public final float arrowWidth;
	public int backgroundColor;
	public float cornerRadius;
	public String text;
	public int textColor;
	public float textSize;
	public final int textGravity;
	public final IconGravity iconGravity;
	public final float iconScale;
	public final float elevation;
	public final boolean cancelable;
	public final boolean dismissOnOutsideTouch;
	public final boolean dismissOnBackPress;
	public final long autoDismissDuration;
	public final int overlayColor;
	public final int overlayPaddingColor;
	public BalloonAnimation animation;
	public final BalloonOverlayAnimation overlayAnimation;
	public final long animationDuration;
	public final BalloonHighlightAnimation highlightAnimation;
	public final int highlightPadding;
	public final boolean isRtl;
	public final int arrowDirection;
	public boolean focusable;
	public final boolean dismissOnTap;
	public final boolean dismissOnWindowFocusChanged;
	public final boolean enabled;
	
	public BalloonConfig(Context context) {
		// Uses Resources.getSystem() rather than the given Context, so this is the full display
		// width in pixels; the Point is built from width and height, but only x is kept.
		screenWidth =
			new Point(
				Resources.getSystem().getDisplayMetrics().widthPixels,
				Resources.getSystem().getDisplayMetrics().heightPixels).x;
		marginLeft =
			Integer.MIN_VALUE;
		arrowEnabled =
			true;
		marginTop =
			Integer.MIN_VALUE;
		// Unit 1 of applyDimension is dip, so this is 12 dp in pixels, rounded by
		// MathHelper.round; at density 2.0 that is 24.0, giving 24.
		defaultMargin =
			MathHelper.round(TypedValue.applyDimension(1, 12.0F, Resources.getSystem().getDisplayMetrics()));
		// Left at the Integer.MIN_VALUE sentinel, so getMarginStart and getMarginEnd return
		// defaultMargin for these.
		marginStart =
			Integer.MIN_VALUE;
		marginEnd =
			Integer.MIN_VALUE;
		arrowPositionRatio =
			0.5f;
		arrowPositionRules =
			ArrowPositionRules.ALIGN_BALLOON;
		arrowOrientationRules =
			ArrowOrientationRules.ALIGN_ANCHOR;
		arrowOrientation =
			ArrowOrientation.BOTTOM;
		arrowWidth =
			2.5f;
		backgroundColor =
			-16777216;
		// Kept as an unrounded float pixel value, unlike the margins: 5 dp at density 2.75 stays
		// 13.75.
		cornerRadius =
			TypedValue.applyDimension(1, 5.0F, Resources.getSystem().getDisplayMetrics());
		text =
			"";
		textColor =
			-1;
		textSize =
			12f;
		textGravity =
			17;
		iconGravity =
			IconGravity.START;
		MathHelper.round(TypedValue.applyDimension(1, 28.0F, Resources.getSystem().getDisplayMetrics()));
		MathHelper.round(TypedValue.applyDimension(1, 28.0F, Resources.getSystem().getDisplayMetrics()));
		MathHelper.round(TypedValue.applyDimension(1, 8.0F, Resources.getSystem().getDisplayMetrics()));
		iconScale =
			1f;
		elevation =
			TypedValue.applyDimension(1, 2.0F, Resources.getSystem().getDisplayMetrics());
		cancelable =
			true;
		dismissOnOutsideTouch =
			true;
		dismissOnBackPress =
			true;
		autoDismissDuration =
			-1L;
		overlayColor =
			Integer.MIN_VALUE;
		overlayPaddingColor =
			Integer.MIN_VALUE;
		animation =
			BalloonAnimation.FADE;
		overlayAnimation =
			BalloonOverlayAnimation.FADE;
		animationDuration =
			500L;
		highlightAnimation =
			BalloonHighlightAnimation.NONE;
		highlightPadding =
			Integer.MIN_VALUE;
		// Layout direction 1 is right-to-left. arrowDirection becomes -1 in that case and 1
		// otherwise, and both are final, so a later direction change is not picked up.
		boolean rtl =
			context.getResources().getConfiguration().getLayoutDirection() == 1;
		isRtl =
			rtl;
		arrowDirection = 
			!rtl ? 1 : -1;
		focusable =
			true;
		dismissOnTap =
			true;
		dismissOnWindowFocusChanged =
			true;
		enabled =
			true;
	}
	
	/**
	 * Sets all four paddings to 10 dp in whole pixels. Callers must invoke it to get non-zero
	 * padding, and it overwrites any padding set before.
	 */
	public final void setPaddings()
	{
		paddingLeft = MathHelper.round(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics()));
		paddingTop = MathHelper.round(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics()));
		paddingRight = MathHelper.round(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics()));
		paddingBottom = MathHelper.round(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics()));
	}
	
	/**
	 * Returns marginStart when it was set, else defaultMargin (12 dp in pixels); getMarginEnd
	 * follows the same rule for marginEnd.
	 */
	public final int getMarginStart() {
		return marginStart != Integer.MIN_VALUE ? marginStart : defaultMargin;
	}
	
	public final int getMarginEnd() {
		return marginEnd != Integer.MIN_VALUE ? marginEnd : defaultMargin;
	}
}
