/*
 * RecyclerView view holder that exposes a card's title, icon, subtitle and footer views, taken
 * from an AppCardViewHolder, so an adapter can fill them directly.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class EventViewHolder extends RecyclerView.ViewHolder {

    public final CardView cardView;
    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView footerView;

    public EventViewHolder(AppCardViewHolder viewHolder) {
        super(viewHolder.root);
        // The root view must be a CardView, or this cast throws ClassCastException.
        cardView = (CardView) viewHolder.root;
        titleView = viewHolder.titleView;
        iconView = viewHolder.iconView;
        subtitleView = viewHolder.subtitleView;
        footerView = viewHolder.footerView;
    }
}
