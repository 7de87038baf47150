/*
 * Routes one adapter's data-set callbacks to a single target chosen by kind: 0 casts the target to
 * wn1, 1 to ListMenuView, and any other value to TabLayout, so kind must match the target's
 * runtime type or the cast throws.
 */
package unnamed;

import android.database.DataSetObserver;

import com.google.android.material.tabs.TabLayout;

public final class DataSetChangeListener extends DataSetObserver {
    public final int kind;
    public final Object target;
    public DataSetChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onChanged() {
        switch(this.kind) {
            case 0: {
                wn1 adapter = (wn1) target;
                // Set before notifying and cleared in onInvalidated, so the flag matches the last
                // callback.
                adapter.changed = true;
                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                ListMenuView lmv = (ListMenuView) this.target;
                // Refreshes only while the popup is visible; invalidation instead dismisses it.
                if (lmv.popup.isShowing()) {
                	lmv.refresh();
                }
                break;
            }
            default: {
                TabLayout tl = (TabLayout) this.target;
                tl.mpow();
            }
        }
    }

    @Override
    public void onInvalidated() {
        switch(this.kind) {
            case 0: {
                wn1 adapter = (wn1) target;
                adapter.changed = false;
                adapter.notifyDataSetInvalidated();
                break;
            }
            case 1: {
                ListMenuView lmv = (ListMenuView) this.target;
                lmv.dismiss();
                break;
            }
            default: {
                TabLayout tl = (TabLayout) this.target;
                tl.mpow();
                break;
            }
        }
    }
}
