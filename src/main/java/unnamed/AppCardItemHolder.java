/*
 * Wraps a RecyclerView item view and keeps direct references to the card's title, subtitle and
 * footer text views and its icon, all taken once from a binding whose root becomes the item view.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class AppCardItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView titleView;
    public final AppCompatImageView iconView;
    public final TextView subtitleView;
    public final TextView footerView;

    public AppCardItemHolder(AppCardViewHolder binding) {
        super(binding.root);
        titleView = binding.titleView;
        iconView = binding.iconView;
        subtitleView = binding.subtitleView;
        footerView = binding.footerView;
    }
}
