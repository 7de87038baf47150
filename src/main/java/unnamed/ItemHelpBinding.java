package unnamed;

import android.view.View;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

/**
 * Binding of item_help, one FAQ row: an expandable item whose header holds the question and whose
 * content holds the answer and its buttons.
 */
public final class ItemHelpBinding extends ViewDataBinding {
    public final ExpandableItem expandableItem;

    public ItemHelpBinding(View root) {
        super(root, 0, null);
        expandableItem = root.findViewWithTag(ExpandableItem.class.getName());
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
