package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views the code looks up itself: it holds the root only.
 */
public final class FragmentTuto7RecordActionWaitDialogBinding extends PlainBinding {

    public FragmentTuto7RecordActionWaitDialogBinding(View view) {
        super(view);
        setRootTag(view);
    }
}
