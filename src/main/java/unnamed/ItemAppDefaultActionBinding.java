package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of item_app_default_action: an app with the action it starts.
 */
public final class ItemAppDefaultActionBinding extends PlainBinding {
    public final ImageView appIcon;
    public final ImageView actionIcon;
    public final TextView label;
    public final TextView summary;

    public ItemAppDefaultActionBinding(View view) {
        super(view);
        appIcon = view.findViewById(ViewIds4.pie_shortcut_img);
        actionIcon = view.findViewById(eu.galsano.ubktouch.R.id.action_img);
        label = view.findViewById(ViewIds4.pie_shortcut_label);
        summary = view.findViewById(ViewIds4.pie_shortcut_summary);
        setRootTag(view);
    }
}
