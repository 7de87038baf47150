/*
 * A plain mutable holder for a RecyclerView scroll position, with no logic of its own.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
    public int left;
    public boolean mHasState;
    public int offset;
    public RecyclerView recyclerView;
    public int top;
}
