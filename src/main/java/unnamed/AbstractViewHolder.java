/*
 * Base RecyclerView view holder that keeps its item view in the public final hostView field.
 */
package unnamed;

import android.view.View;

public abstract class AbstractViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final View hostView;

    public AbstractViewHolder(View hostView) {
        super(hostView);
        this.hostView = hostView;
    }
}
