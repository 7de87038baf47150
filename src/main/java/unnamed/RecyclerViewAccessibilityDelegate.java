/*
 * Accessibility delegate for a RecyclerView that first lets the default handling run. Then, while
 * recyclerView.K() returns false, it passes actions, events and node info on to the layout
 * manager. It also holds a RecyclerAccessibilityDelegate built around itself.
 */
package unnamed;
import androidx.core.view.AccessibilityDelegateCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final RecyclerView recyclerView;

    public final RecyclerAccessibilityDelegate itemDelegate;

    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // In this class getItemDelegate returns the field, which is still unset at this point, so
        // a new delegate is created; a subclass that overrides it can supply an existing
        // RecyclerAccessibilityDelegate instead.
        AccessibilityDelegateCompat itemDelegate = getItemDelegate();
        if (itemDelegate != null && itemDelegate instanceof RecyclerAccessibilityDelegate) {
            this.itemDelegate = (RecyclerAccessibilityDelegate) itemDelegate;
        } else {
            this.itemDelegate = new RecyclerAccessibilityDelegate(this);
        }
    }

    public AccessibilityDelegateCompat getItemDelegate() {
        return itemDelegate;
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // An action the default delegate handles is not offered to the layout manager.
        if (super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.K()) {
            androidx.recyclerview.widget.bgdu layoutManager = recyclerView.getLayoutManager();
            return layoutManager != null && layoutManager.n0(action, args);
        }
        return false;
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        super.sendAccessibilityEventUnchecked(host, event);
        // The host's own layout manager is used, while K() is checked on the stored recyclerView.
        if (host instanceof RecyclerView && !this.recyclerView.K()) {
            RecyclerView recyclerView = (RecyclerView) host;
            androidx.recyclerview.widget.bgdu layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.Y(event);
            }
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The default delegate fills the platform node wrapped by info before the layout manager's
        // Z receives the attached RecyclerView's cjea and d0 together with info.
        defaultDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        RecyclerView recyclerView = this.recyclerView;
        if (!recyclerView.K()) {
            androidx.recyclerview.widget.bgdu layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                RecyclerView attached = layoutManager.bgdu_2;
                layoutManager.Z(attached.cjea, attached.d0, info);
            }
        }
    }
}
