package unnamed;

import android.view.View;

/**
 * Binding of a layout whose views the code looks up itself: it holds the root only.
 */
public final class FragmentTuto8RecordActionBinding extends PlainBinding {

    public FragmentTuto8RecordActionBinding(View view) {
        super(view);
        setRootTag(view);
    }
}
