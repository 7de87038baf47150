/*
 * Moves a tab indicator drawable between two tabs as fraction goes from 0 to 1. Mode 0 slides the
 * drawable's horizontal edges, and any other mode fades it out over the start tab and back in over
 * the end tab. Only left and right change; top and bottom keep the drawable's current bounds.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorTransformer extends PathMotion {

    public final int mode;

    public TabIndicatorTransformer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void transformTab(TabLayout tabLayout, View startView, View endView, float fraction, Drawable drawable) {
        switch (mode) {
            case 0:
                RectF startView_rect = PathMotion.tabBounds(tabLayout, startView);
                RectF destination_start_view_rect = PathMotion.tabBounds(tabLayout, endView);
                float leftFraction;
                float rightFraction;
                // When moving rightwards, the left edge follows 1 − cos and trails, while the
                // right edge follows sin and leads; leftwards, the two curves swap. The indicator
                // therefore stretches toward the target and then contracts. At fraction 0.5 the
                // leading edge is about 0.707 of the way across, and the trailing edge about
                // 0.293.
                if (startView_rect.left < destination_start_view_rect.left) {
                    leftFraction = (float) (1.0D - Math.cos(fraction * (Math.PI / 2D)));
                    rightFraction = (float) Math.sin(fraction * (Math.PI / 2D));
                } else {
                    leftFraction = (float) Math.sin(fraction * (Math.PI / 2D));
                    rightFraction = (float) (1.0D - Math.cos(fraction * (Math.PI / 2D)));
                }
                // Each edge is interpolated separately between the matching edges of the two tab
                // rectangles, then truncated to whole pixels.
                int left = MathUtils.lerpInt((int) startView_rect.left, leftFraction, (int) destination_start_view_rect.left);
                int right = MathUtils.lerpInt((int) startView_rect.right, rightFraction, (int) destination_start_view_rect.right);
                drawable.setBounds(left, drawable.getBounds().top, right, drawable.getBounds().bottom);
                break;
            default:
                float alpha;
                float startCenterTab = 0.5F;
                RectF targetView;
                // The first half keeps the bounds on the start tab while the alpha is remapped
                // down toward 0. The second half jumps to the end tab and remaps the alpha back up
                // toward 1, so the position change happens while the drawable is hidden.
                if (fraction < startCenterTab) {
                    targetView = PathMotion.tabBounds(tabLayout, startView);
                    alpha = MathUtils.remap(1.0F, 0.0F, 0.0F, startCenterTab, fraction);
                } else {
                    targetView = PathMotion.tabBounds(tabLayout, endView);
                    alpha = MathUtils.remap(0.0F, 1.0F, startCenterTab, 1.0F, fraction);
                }
                drawable.setBounds((int) targetView.left, drawable.getBounds().top, (int) targetView.right, drawable.getBounds().bottom);
                // Scales the alpha to the drawable's 0–255 range; for example, 0.5 becomes 127
                // after truncation.
                drawable.setAlpha((int) (255.0F * alpha));
                break;
        }
    }
}
