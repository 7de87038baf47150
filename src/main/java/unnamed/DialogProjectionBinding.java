package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views the code looks up itself: it holds the root only.
 */
public final class DialogProjectionBinding extends PlainBinding {

    public DialogProjectionBinding(View view) {
        super(view);
        setRootTag(view);
    }
}
