/*
 * Abstract BindingBase holder that keeps final references to a title view, a subtitle view, an
 * icon view and a nested RecyclerView handed in by its creator.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder4 extends BindingBase {


    public final AppCompatImageView iconView;

    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;

    public static final int TYPE_ITEM = 0;

    public ItemViewHolder4(BindingComponent parentAdapter, View root_, TextView titleView, TextView subtitleView, AppCompatImageView iconView, RecyclerView recyclerView) {
        // Forwards the root view and parentAdapter to BindingBase with 0 as the middle argument;
        // the four child views are only stored here.
        super(root_, 0, parentAdapter);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
    }
}
