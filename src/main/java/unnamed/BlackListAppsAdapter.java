/*
 * Backs a RecyclerView that shows a filterable list of items for the blacklist settings screen. It
 * holds two copies of the items: the list passed in, and a working list that drives getItemCount
 * and onBindViewHolder. getFilter hands this adapter to a SearchFilter. Each row is bound with a
 * label, an optional package summary, an icon with fallbacks, the default text colour, and a click
 * handler that carries the item.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;

import java.util.ArrayList;

public final class BlackListAppsAdapter extends RecyclerView.Adapter implements Filterable {
    public final ActivitySettingsChooseAppsBlackList activity;
    /**
     * Rows currently shown. Positions from the RecyclerView index into this list, not into
     * originalItems.
     */
    public final ArrayList filteredItems;
    /**
     * Full item list kept apart from the shown rows.
     */
    public final ArrayList originalItems;

    public BlackListAppsAdapter(ActivitySettingsChooseAppsBlackList activity, ArrayList originalItems) {
        this.activity = activity;
        // Each list is a separate ArrayList copy of the argument, so changing one changes neither
        // the other nor the caller's list.
        this.originalItems = new ArrayList(originalItems);
        this.filteredItems = new ArrayList(originalItems);
    }

    @Override
    public final Filter getFilter() {
        // A new SearchFilter is built on every call, given this adapter and mode 0.
        return new SearchFilter(this, 0);
    }

    @Override
    public final int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShortcutViewHolder shortcutViewHolder = (ShortcutViewHolder) holder;
        ItemInfo itemInfo = (ItemInfo) this.filteredItems.get(position);
        // A null entry is skipped, and its row's views keep whatever they were last bound to.
        if (itemInfo == null) {
            return;
        }
        int type = itemInfo.getType();
        Context context = this.activity;
        // Type 101 entries show their own name, with the package as summary. Others use a string
        // resource and hide the summary.
        String name = type == 101 ? itemInfo.getName() : context.getString(itemInfo.getLabel());
        if (itemInfo.getType() == 101) {
            TextView textView = shortcutViewHolder.labelView;
            TextView textView2 = shortcutViewHolder.summaryView;
            textView.setText(name);
            // Type 101 entries are cast to ActionSource here.
            textView2.setText(((ActionSource) itemInfo).componentName.getPackageName());
            textView2.setVisibility(View.VISIBLE);
        } else {
            shortcutViewHolder.labelView.setText(name);
            shortcutViewHolder.summaryView.setVisibility(View.GONE);
        }
        // Icon lookup order: AppUtil first, then an ActionSource's own icon, then a
        // MenuActionNative's drawable resource. An item that is both types ends with the resource
        // drawable.
        Drawable itemIcon = AppUtil.getItemIcon(context, itemInfo);
        if (itemIcon == null) {
            if (itemInfo instanceof ActionSource) {
                itemIcon = ((ActionSource) itemInfo).icon;
            }
            if (itemInfo instanceof MenuActionNative) {
                itemIcon = context.getDrawable(((MenuActionNative) itemInfo).resourceId);
            }
        }
        if (itemIcon != null) {
            shortcutViewHolder.shortcutIcon.setImageDrawable(itemIcon);
        } else {
            // Setting null clears a recycled row's icon, so it does not keep the previous item's
            // image.
            shortcutViewHolder.shortcutIcon.setImageDrawable(null);
        }
        shortcutViewHolder.actionIcon.setVisibility(View.GONE);
        // Both text views get the default colour on every bind, resetting any colour a recycled
        // row carried.
        int color = context.getColor(ColorResources.default_color_textview);
        shortcutViewHolder.labelView.setTextColor(color);
        shortcutViewHolder.summaryView.setTextColor(color);
        // The listener captures the item itself rather than its position.
        shortcutViewHolder.itemView.setOnClickListener(new RowClickHandler(this, 0, itemInfo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it.
        return new ShortcutViewHolder(this.activity.getLayoutInflater().inflate(LayoutResources.item_app_default_action, viewGroup, false));
    }
}
