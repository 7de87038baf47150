package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The window content of a shown TooltipPopup, added to and removed from the window manager.
 */
public final class PopupView extends FrameLayout {
    public PopupView(Context context) {
        super(context);
    }
}
