/*
 * Holds the four views of one shortcut row, found once when the holder is built so binding can
 * reuse them. findViewById returns null for an id missing from the layout.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder {
    public final ImageView actionIcon;
    public final TextView labelView;
    public final TextView summaryView;
    public final ImageView shortcutIcon;

    public ShortcutViewHolder(View itemView) {
        super(itemView);
        this.labelView = itemView.findViewById(ViewIds4.pie_shortcut_label);
        this.summaryView = itemView.findViewById(ViewIds4.pie_shortcut_summary);
        this.shortcutIcon = itemView.findViewById(ViewIds4.pie_shortcut_img);
        this.actionIcon = itemView.findViewById(ViewIds4.action_img);
    }
}
