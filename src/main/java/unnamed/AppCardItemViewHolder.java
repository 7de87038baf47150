/*
 * Wraps a card binding for a RecyclerView list: the card view becomes the item root, and the
 * title, icon, subtitle and footer views are cached for binding.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class AppCardItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView footerView;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public AppCardItemViewHolder(AppCardViewHolder binding) {
        super(binding.cardView);
        this.titleView = binding.titleView;
        this.iconView = binding.iconView;
        this.subtitleView = binding.subtitleView;
        this.footerView = binding.footerView;
    }
}
