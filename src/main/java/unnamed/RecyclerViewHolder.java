/*
 * Data-binding base that keeps the RecyclerView from its layout; the constructor passes the root
 * view, 0 and the component to the superclass.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public static final int VIEW_TYPE;

    static {
        VIEW_TYPE = 0;
    }

    public RecyclerViewHolder(BindingComponent adapter, View view, RecyclerView recyclerView) {
        super(view, 0, adapter);
        this.recyclerView = recyclerView;
    }
}
