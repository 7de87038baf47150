package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A TooltipPopup's pointer, centred on the arrow point.
 */
public final class PointerView extends View {
    public PointerView(Context context) {
        super(context);
    }
}
