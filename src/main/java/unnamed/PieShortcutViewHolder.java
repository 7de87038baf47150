/*
 * RecyclerView holder that looks up a pie shortcut row's label, summary, icon and action image
 * once, when it is created. Binding can then reuse these views without repeated findViewById
 * calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class PieShortcutViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView action;
    public final ImageView icon;
    public final TextView label;
    public final TextView summary;

    public PieShortcutViewHolder(View view) {
        super(view);
        this.label = (TextView) view.findViewById(ViewIds4.pie_shortcut_label);
        this.summary = (TextView) view.findViewById(ViewIds4.pie_shortcut_summary);
        this.icon = (ImageView) view.findViewById(ViewIds4.pie_shortcut_img);
        this.action = (ImageView) view.findViewById(ViewIds4.action_img);
    }
}
