package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views the code looks up itself: it holds the root only.
 */
public final class DialogItemShortcutBinding extends PlainBinding {

    public DialogItemShortcutBinding(View view) {
        super(view);
        setRootTag(view);
    }
}
