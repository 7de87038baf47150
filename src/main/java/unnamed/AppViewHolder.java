/*
 * Holds a RecyclerView row's views, copied once from a ViewHolderBuilder so that binding code
 * reads fields instead of looking views up.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final TextView titleView;

    public final TextView subtitleView;
    public final TextView detailView;

    /**
     * The builder's itemView becomes the row root through super, and the four child views are
     * taken as the builder holds them, null included.
     */
    public AppViewHolder(ViewHolderBuilder builder) {
        super(builder.itemView);
        this.titleView = builder.titleView;
        this.iconView = builder.iconView;
        this.subtitleView = builder.subtitleView;
        this.detailView = builder.detailView;
    }
}
