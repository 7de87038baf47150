package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemCompat implements InfoWrapper {
    public final Object info;

    public CollectionItemCompat(Object info) {
        this.info = info;
    }
    
    @Override
    public Object get() {
        return info;
    }

    /**
     * Wraps a platform CollectionItemInfo; get() hands back that raw object, typed as Object.
     */
    public static CollectionItemCompat obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new CollectionItemCompat(
            AccessibilityNodeInfo.CollectionItemInfo.obtain(
                rowIndex, rowSpan, columnIndex, columnSpan, heading, selected
            )
        );
    }
}
