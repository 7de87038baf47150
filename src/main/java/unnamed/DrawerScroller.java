package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Scrolls the drawer's list so the entry of the current page comes to the top. */
public final class DrawerScroller extends LinearSmoothScroller {
    public final int kind;

    public DrawerScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
