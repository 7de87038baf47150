/*
 * Sends each accessibility callback to a per-view delegate kept in itemDelegates when one is
 * registered for the host view, and otherwise to the default handling of the superclass or
 * mOriginalDelegate. The map has weak keys, so an entry does not keep its view alive, and nothing
 * in this class adds entries. Action and node-info handling also check the owner's RecyclerView:
 * only when rv.K() returns false and a layout manager exists does the layout manager fill node
 * info first, or do the item and default handlers decide the action result.
 */
package unnamed;
import androidx.core.view.AccessibilityDelegateCompat;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final RecyclerViewAccessibilityDelegate owner;
    /**
     * Raw map whose values are cast to AccessibilityDelegateCompat at each lookup; the host view
     * is the key.
     */
    public final WeakHashMap itemDelegates = new WeakHashMap<>();

    public RecyclerAccessibilityDelegate(RecyclerViewAccessibilityDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        // A registered delegate fully replaces the default for that view; the same
        // lookup-then-fallback pattern repeats in the overrides below.
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }

    }

    @Override
    public final void b(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.b(host, event);
        } else {
            super.b(host, event);
        }

    }

    @Override
    public final void bgdu(View host, AccessibilityEvent accessibilityEvent) {
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.bgdu(host, accessibilityEvent);
        } else {
            super.bgdu(host, accessibilityEvent);
        }

    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup hostView, View child, AccessibilityEvent event) {
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(hostView);
        // Here, and in dispatchPopulateAccessibilityEvent, the fallback goes to mOriginalDelegate
        // instead of super.
        return itemDelegate != null ? itemDelegate.onRequestSendAccessibilityEvent(hostView, child, event) : mOriginalDelegate.onRequestSendAccessibilityEvent(hostView, child, event);
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        RecyclerViewAccessibilityDelegate owner = this.owner;
        RecyclerView rv = owner.recyclerView;
        // If rv.K() is true or no layout manager is set, only default handling runs. Otherwise the
        // item delegate, or else the default, is tried, and the result is false when it does not
        // handle the action.
        if (!rv.K() && rv.getLayoutManager() != null) {
            AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
            if (itemDelegate != null) {
                if (itemDelegate.performAccessibilityAction(host, action, args)) {
                    return true;
                }
            } else if (super.performAccessibilityAction(host, action, args)) {
                return true;
            }

            androidx.recyclerview.widget.cjea recycler = rv.getLayoutManager().bgdu_2.cjea;
            return false;
        } else {
            return super.performAccessibilityAction(host, action, args);
        }
    }

    @Override
    public final void nvkl(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        if (itemDelegate != null) {
            itemDelegate.nvkl(host, event);
        } else {
            super.nvkl(host, event);
        }

    }

    @Override
    public final MultiTypeDelegate getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        return itemDelegate != null ? itemDelegate.getAccessibilityNodeProvider(host) : super.getAccessibilityNodeProvider(host);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat info) {
        // The raw node info is what mOriginalDelegate receives, while an item delegate gets the
        // compat wrapper.
        AccessibilityNodeInfo infoWrapped = info.nodeInfo;
        RecyclerViewAccessibilityDelegate owner = this.owner;
        RecyclerView rv = owner.recyclerView;
        if (!rv.K() && rv.getLayoutManager() != null) {
            // The layout manager fills the node first, so the item delegate or default handler can
            // add to or override what it set.
            rv.getLayoutManager().a0(host, info);
            AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
            if (itemDelegate != null) {
                itemDelegate.onInitializeAccessibilityNodeInfo(host, info);
            } else {
                this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, infoWrapped);
            }

        } else {
            this.mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, infoWrapped);
        }
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat itemDelegate = (AccessibilityDelegateCompat) this.itemDelegates.get(host);
        return itemDelegate != null ? itemDelegate.dispatchPopulateAccessibilityEvent(host, event) : mOriginalDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }
}
