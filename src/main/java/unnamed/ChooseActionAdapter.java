package unnamed;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.ArrayList;
import java.util.Set;

/**
 * List of one tab of the action chooser. A click on a row chooses its item, a click on its icon
 * edits the icon, and a long click opens the item's settings (delays, broadcast). The permission
 * switches tell whether root and Shizuku actions may be chosen.
 */
public final class ChooseActionAdapter extends FilterableActionAdapter {
    public final ActivitySettingsChooseAction activity;
    public final boolean hasRoot;
    public final boolean hasShizuku;
    /** Position of the item chosen before, shown as selected. */
    public final int selected;

    public ChooseActionAdapter(ActivitySettingsChooseAction activity, ArrayList items, boolean hasRoot, boolean hasShizuku, int selected) {
        super(activity, items);
        this.activity = activity;
        this.hasRoot = hasRoot;
        this.hasShizuku = hasShizuku;
        this.selected = selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(LayoutResources.pie_item_action_item, parent, false);
        ItemInfo item = (ItemInfo) items.get(position);
        int label = item.getLabel();
        ((TextView) row.findViewById(R.id.title)).setText(label > 0 ? activity.getString(label) : item.getName());
        TextView summary = row.findViewById(R.id.summary);
        String description = item.getDescription();
        summary.setText(description);
        summary.setVisibility(description == null || description.isEmpty() ? View.GONE : View.VISIBLE);
        // A custom icon comes first, then an app's own icon, then the item's icon resource.
        Drawable icon = AppUtil.getItemIcon(activity, item);
        if (icon == null && item instanceof ActionSource) icon = ((ActionSource) item).icon;
        if (icon == null && item.getIcon() > 0) icon = activity.getDrawable(item.getIcon());
        ImageView iconView = row.findViewById(R.id.icon);
        iconView.setImageDrawable(icon);
        iconView.setOnClickListener(new ShortcutIconClickListener(this, item, 0));
        row.setOnClickListener(new ShortcutIconClickListener(this, item, 1));
        row.setOnLongClickListener(new ChooseActionLongClickListener(this, 0, item));
        // A picker hidden from the list (the "blocked" set) is drawn dimmed until its long press shows it again.
        ComponentName picker = item instanceof ShortcutItem ? ((ShortcutItem) item).componentName : null;
        Set blocked = picker == null ? null : PinShortcutBlocklist.openStore(activity).decodeStringSet("blocked", null);
        row.setAlpha(blocked != null && blocked.contains(picker.flattenToString()) ? 0.5f : 1f);
        row.setActivated(position == selected);
        return row;
    }
}
