/*
 * Holds a title view, a subtitle view and two image views, each looked up once from the item view
 * in the constructor, so binding code can reuse them without calling findViewById again. A lookup
 * returns null when the layout lacks that id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder6 extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView actionView;

    public ItemViewHolder6(View view) {
        super(view);
        titleView = view.findViewById(((np.NPFog.d(2132694872))));
        subtitleView = view.findViewById(((np.NPFog.d(2132694874))));
        iconView = view.findViewById(((np.NPFog.d(2132694873))));
        actionView = view.findViewById(((np.NPFog.d(2132694450))));
    }
}
