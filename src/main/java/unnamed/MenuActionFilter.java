/*
 * Filters a copied list of actions for a FilterableActionAdapter: performFiltering, which Filter
 * runs on a worker thread, matches the lowercased query against each item's name or label text,
 * and publishResults, run on the UI thread, replaces the adapter's contents with the result.
 */
package unnamed;

import android.widget.Filter;

import androidx.annotation.NonNull;

import eu.galsano.ubktouch.action.model.MenuActionNative;

import java.util.ArrayList;

public final class MenuActionFilter extends Filter
{
    public final FilterableActionAdapter adapter;
    public final ArrayList allActions;
    
    public MenuActionFilter(@NonNull final FilterableActionAdapter adapter, @NonNull final ArrayList list) {
        super();
        // The list is copied, so later changes to the caller's list don't affect filtering.
        this.allActions = new ArrayList();
        this.adapter = adapter;
        synchronized (this) {
            this.allActions.addAll(list);
        }
    }
    
    @NonNull
    @Override
    public final Filter.FilterResults performFiltering(final CharSequence charSequence) {
        final String lowerCase = charSequence.toString().toLowerCase();
        final Filter.FilterResults filterResults = new Filter.FilterResults();
        if (lowerCase.length() > 0) {
            final ArrayList list = new ArrayList();
            for (final Object item : this.allActions) {
                final ItemInfo pieAction = (ItemInfo) item;
                // Types 101 and up match on getName; lower types match on the string behind
                // getLabel, and a label of -1 is skipped, so such an item never matches a
                // non-empty query.
                if (pieAction.getType() >= 101) {
                    if (!pieAction.getName().toLowerCase().contains(lowerCase)) {
                        continue;
                    }
                    list.add(pieAction);
                }
                else {
                    if (pieAction.getLabel() == -1 || !this.adapter.context.getString(pieAction.getLabel()).toLowerCase().contains(lowerCase)) {
                        continue;
                    }
                    list.add(pieAction);
                }
            }
            // No match still yields one item, MenuActionNative.NO_RESULT, so count is 1, never 0.
            if (list.size() == 0) {
                list.add(MenuActionNative.NO_RESULT);
            }
            filterResults.count = list.size();
            filterResults.values = list;
            return filterResults;
        }
        // An empty query hands back allActions itself rather than a copy.
        synchronized (this) {
            filterResults.values = allActions;
            filterResults.count = allActions.size();
            return filterResults;
        }
    }
    
    @Override
    public final void publishResults(final CharSequence charSequence, @NonNull final Filter.FilterResults filterResults) {
        final ArrayList list = (ArrayList)filterResults.values;
        this.adapter.notifyDataSetChanged();
        this.adapter.clear();
        for (int i = 0, size = list.size(); i < size; ++i) {
            this.adapter.add(list.get(i));
        }
        this.adapter.notifyDataSetInvalidated();
    }
}
