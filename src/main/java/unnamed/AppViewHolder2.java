/*
 * Recycler view holder that uses the binding's root as its item view and keeps the title,
 * subtitle, icon and arrow views from an app item binding, so they can be read straight from the
 * holder.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class AppViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;
    public final AppCompatImageView iconView;
    public final AppCompatImageView arrowView;

    public AppViewHolder2(AppItemBinding binding) {
        super(binding.root);
        titleView = binding.titleView;
        subtitleView = binding.subtitleView;
        iconView = binding.iconView;
        arrowView = binding.arrowView;
    }
}
