package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

/**
 * Binding of fragment_tuto1_configure_triggers: the switches of the left, right and bottom edge
 * triggers.
 */
public final class TriggerConfigBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds4.switch_left, 1);
        sViewsWithIds.put(ViewIds4.switch_right, 2);
        sViewsWithIds.put(ViewIds4.switch_bottom, 3);
    }

    public final CompoundButton edgeSwitch0, edgeSwitch1, edgeSwitch2;

    public TriggerConfigBinding(View view) {
        super(view, 0, null);
        Object[] views = ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds);
        edgeSwitch0 = (CompoundButton) views[1];
        edgeSwitch1 = (CompoundButton) views[2];
        edgeSwitch2 = (CompoundButton) views[3];
        ((View) views[0]).setTag(null);
        setRootTag(view);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
