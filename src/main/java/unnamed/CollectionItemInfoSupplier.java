/*
 * Wraps one object and hands it back through get; the factory fills it with a framework
 * CollectionItemInfo that describes a cell's row and column, their spans, and its heading and
 * selected flags.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemInfoSupplier implements LifecycleHolder {
    public Object value;

    public static CollectionItemInfoSupplier obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemInfoSupplier(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    @Override
    public Object get() {
        return this.value;
    }

    public CollectionItemInfoSupplier(Object value) {
        this.value = value;
    }
}
