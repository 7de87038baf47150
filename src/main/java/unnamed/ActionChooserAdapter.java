/*
 * Feeds a RecyclerView on the default-action chooser screen, keeping a full item list and a
 * filtered list that the rows are drawn from. For type 101 items, binding parses a component name,
 * reads the stored default action for that package and slot from preferences, and shows its icon
 * and label as a subtitle. Every bound row gets a click listener carrying the item and that
 * preference key, plus an action icon, text colour and alpha.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;

import java.util.ArrayList;

import np.NPFog;

public final class ActionChooserAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements Filterable {

    public final ActivitySettingsChooseAppsDefaultAction activity;
    public final ArrayList allItems;
    public final boolean dimLocked;

    public final ArrayList filteredItems;
    public final int slot;

    public ActionChooserAdapter(ActivitySettingsChooseAppsDefaultAction activity, ArrayList items, boolean dimLocked, int slot) {
        this.activity = activity;
        this.dimLocked = dimLocked;
        this.slot = slot;
        // Both lists are fresh copies of the caller's list, so later changes to the caller's list
        // don't reach the adapter, and the full list stays apart from the filtered one.
        ArrayList mList = new ArrayList(items);
        this.allItems = mList;
        this.filteredItems = new ArrayList(mList);
    }

    @Override
    public final Filter getFilter() {
        return new AdapterFilter(this, 1);
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int i) {
        ActionViewHolder holder = (ActionViewHolder)viewHolder;
        PieActionItem action = (PieActionItem)this.filteredItems.get(i);
        // A null entry is left unbound: no text, icon, click listener or alpha is set for that
        // row.
        if (action == null) {
            return;
        }
        // Stays null unless a component name is parsed below; the click listener receives it
        // either way.
        String key = null;
        if (action.getType() == 101) {
            TextView title = holder.title;
            TextView subtitle = holder.subtitle;
            ImageView icon = holder.icon;
            title.setText(action.getName());
            icon.setVisibility(View.VISIBLE);
            // Cleared first so a reused holder shows no old icon if parsing fails before a new one
            // is set.
            icon.setImageDrawable(null);
            String str = UbkUtil.flattenMenuAction(action);
            if (str != null) {
                // Drops the "APP_INFO_" prefix before parsing; an unparsable string leaves the
                // title set, the icon empty and no subtitle update.
                ComponentName componentName = ComponentName.unflattenFromString(str.replace("APP_INFO_", ""));
                if (componentName != null) {
                    // Key is per package and slot: for package pkg.demo and slot 2 it reads
                    // APP_ACTION_DEFAULT_ACTION_pkg.demo_NUM_2.
                    key = "APP_ACTION_DEFAULT_ACTION_" + componentName.getPackageName() + "_NUM_" + this.slot;
                    int num = ActivitySettingsChooseAppsDefaultAction.FILTER_MODE;
                    // An unset key yields NONE, which later hides the subtitle.
                    String defaultValue = PreferencesUtil.getPrefs(this.activity).getString(key, "NONE");
                    AppUtil.dpToPixels(36);
                    PieActionItem actionItem = UbkUtil.unflattenMenuAction(this.activity, defaultValue, false);
                    Drawable icon2 = GraphicUtil.getActionDrawable(this.activity, actionItem);
                    AlertDialogBuilder info;
                    // Values naming any of the info kinds take their label from the parsed item's
                    // own name; all others resolve a string resource through getLabel.
                    if (!defaultValue.contains("APP_INFO_") && !defaultValue.contains("APPLICATION_WITH_SHORTCUT_INFO_") && !defaultValue.contains("SHORTCUT_INFO_")) {
                        info = new AlertDialogBuilder(defaultValue, 3, icon2, this.activity.getString(actionItem.getLabel()));
                    } else {
                        info = new AlertDialogBuilder(defaultValue, 3, icon2, actionItem.getName());
                    }
                    icon.setImageDrawable((Drawable) info.icon);
                    // info.key holds the stored preference value, so NONE means no default is set
                    // for this package and slot.
                    if (((String) info.key).equals("NONE")) {
                        subtitle.setVisibility(View.GONE);
                    } else {
                        subtitle.setText((String) info.label);
                        subtitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Other types show only a title from a string resource, with subtitle and preview icon
            // hidden.
            holder.title.setText(this.activity.getString(action.getLabel()));
            holder.subtitle.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new ChooseActionClickListener(this, action, key));
        // Falls back to an AppMenuAction's own drawable, then a MenuActionNative's resource; the
        // native check runs last, so it wins if both match.
        Drawable icon3 = AppUtil.getItemIcon(this.activity, action);
        if (icon3 == null) {
            if (action instanceof AppMenuAction) {
                icon3 = ((AppMenuAction) action).icon;
            }
            if (action instanceof MenuActionNative) {
                icon3 = this.activity.getDrawable(((MenuActionNative) action).getIcon());
            }
        }
        if (icon3 != null) {
            holder.actionIcon.setImageDrawable(icon3);
        } else {
            holder.actionIcon.setImageDrawable(null);
        }
        // Title and subtitle share one colour, applied on every bind.
        int color = this.activity.getColor(NPFog.d(2131908030));
        holder.title.setTextColor(color);
        holder.subtitle.setTextColor(color);
        if (!this.dimLocked) {
            if (action.unlocked()) {
                holder.itemView.setAlpha(0.33f);
                return;
            } else {
                holder.itemView.setAlpha(1.0f);
                return;
            }
        } else {
            holder.itemView.setAlpha(1.0f);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = this.activity.getLayoutInflater().inflate(NPFog.d(2132366736), viewGroup, false);
        return new ActionViewHolder(inflate);
    }
}
