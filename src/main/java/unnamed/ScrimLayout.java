package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The drawer layout as the code reaches it: the start drawer opened and closed without a gravity,
 * and a drawer found by its gravity.
 */
public class ScrimLayout extends DrawerLayout {

    public ScrimLayout(Context context) {
        super(context);
    }

    public ScrimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the child whose horizontal gravity, resolved for the layout direction, matches the
     * given one, or null.
     */
    public View findDrawerWithGravity(int gravity) {
        int wanted = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = GravityCompat.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection());
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    public void openDrawer() {
        openDrawer(GravityCompat.START);
    }

    public void closeDrawer() {
        closeDrawer(GravityCompat.START);
    }
}
