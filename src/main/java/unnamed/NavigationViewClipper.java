/*
 * Decides whether a NavigationView is clipped to its outline, using the shape state and clip
 * bounds it inherits from ClipDelegate. The constructor installs a SwitchOutlineProvider of kind 2
 * that receives this object. updateClip recomputes clipOffset and clipApplied, and may enlarge
 * clipBounds. It then turns outline clipping on or off and invalidates the view.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewClipper extends ClipDelegate {

  public boolean clipApplied = false;


  public float clipOffset = 0;

  public NavigationViewClipper(NavigationView view) {
    super();
    setupOutlineProvider(view);
  }

  private void setupOutlineProvider(View view) {
    view.setOutlineProvider(new SwitchOutlineProvider(2, this));
  }

  @Override
  public final boolean isClipped() {
    // Outline clipping is used only when this returns false, which needs both an applied shape and
    // clipEnabled false.
    return !clipApplied || clipEnabled;
  }

  @Override
  public final void updateClip(NavigationView view) {
    // Default offset is the top-right corner size, or 0 when shape state or bounds are missing;
    // the branches below may replace it.
    clipOffset = (shapeState != null && clipBounds != null) ? shapeState.topRightCornerSize.getCornerSize(clipBounds) : 0;
    // A shape that is already a round rect over the bounds needs no adjustment and counts as
    // applied; empty bounds or no shape state give false here.
    boolean atBoundsOrDisabled = clipBounds.isEmpty() || shapeState == null ? false : shapeState.isRoundRect(clipBounds);
    boolean applied = false;
    if (!atBoundsOrDisabled) {
      // Adjustment is tried only when clipping is wanted, all four corners are rounded, and the
      // shape is not already a uniform round rect.
      if (!clipBounds.isEmpty() && shapeState != null && clipWanted && !shapeState.isRoundRect(clipBounds)
              && shapeState.topLeftCorner instanceof RoundedCorner && shapeState.topRightCorner instanceof RoundedCorner
              && shapeState.bottomRightCorner instanceof RoundedCorner && shapeState.bottomLeftCorner instanceof RoundedCorner) {
        float topLeft = shapeState.topLeftCornerSize.getCornerSize(clipBounds);
        float topRight = shapeState.topRightCornerSize.getCornerSize(clipBounds);
        float bottomLeft = shapeState.bottomLeftCornerSize.getCornerSize(clipBounds);
        float bottomRight = shapeState.bottomRightCornerSize.getCornerSize(clipBounds);
        // When both corners of one side are square, push that side out so one radius rounds the rest
        if (topLeft == 0 && bottomLeft == 0 && topRight == bottomRight) {
          // Example: topLeft = bottomLeft = 0 and topRight = bottomRight = 16 with left at 0 moves
          // left to -16. The square edge then lies outside the view, and a radius of 16 draws the
          // right corners.
          clipBounds.set(clipBounds.left - topRight, clipBounds.top, clipBounds.right, clipBounds.bottom);
          clipOffset = topRight;
          applied = true;
        } else if (topLeft == 0 && topRight == 0 && bottomLeft == bottomRight) {
          clipBounds.set(clipBounds.left, clipBounds.top - bottomLeft, clipBounds.right, clipBounds.bottom);
          clipOffset = bottomLeft;
          applied = true;
        } else if (topRight == 0 && bottomRight == 0 && topLeft == bottomLeft) {
          clipBounds.set(clipBounds.left, clipBounds.top, clipBounds.right + topLeft, clipBounds.bottom);
          clipOffset = topLeft;
          applied = true;
        } else if (bottomLeft == 0 && bottomRight == 0 && topLeft == topRight) {
          clipBounds.set(clipBounds.left, clipBounds.top, clipBounds.right, clipBounds.bottom + topLeft);
          clipOffset = topLeft;
          applied = true;
        }
      }
    } else {
      applied = true;
    }
    // If none of the four patterns matched, clipApplied stays false, so isClipped is true and
    // outline clipping is off.
    clipApplied = applied;

    // Setting clip-to-outline before invalidating lets the outline refresh pick up the new bounds
    // and offset.
    view.setClipToOutline(!this.isClipped());
    if(isClipped())
      view.invalidate();
    else
      view.invalidateOutline();
  }
}
