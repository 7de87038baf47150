package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * The box drawn behind a TooltipPopup's text: a plain rectangle.
 */
public final class ArrowView extends GradientDrawable {
    public ArrowView(Context context, TooltipConfig config) {
        super();
    }
}
