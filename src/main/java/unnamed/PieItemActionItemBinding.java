package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views the code looks up itself: it holds the root only.
 */
public final class PieItemActionItemBinding extends PlainBinding {

    public PieItemActionItemBinding(View view) {
        super(view);
        setRootTag(view);
    }
}
