package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view a service popup adds to the window; it holds the popup's layout.
 */
public final class PopupLayout extends FrameLayout {
    public PopupLayout(Context context) {
        super(context);
    }
}
