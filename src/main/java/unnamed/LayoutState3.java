package unnamed;

import android.view.ViewGroup;

/**
 * Plain mutable holder; no field is validated or kept consistent here.
 */
public final class LayoutState3 {
    public ViewGroup containerView;
    public ViewGroup contentView;
    public int fromIndex;
    public boolean animating;
    public int toIndex;
    public boolean visible;
}
