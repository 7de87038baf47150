/*
 * Filters list items by a search string for two adapters selected by mode, matching against each
 * item's display text. Filter runs performFiltering off the main thread and then publishResults on
 * it. The first builds a fresh list from the owner's full item list, and the second replaces the
 * owner's filtered list and asks it to redraw. The owner's full list is only read and its filtered
 * list only written, so clearing a query brings every item back.
 */
package unnamed;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter serving the owners chosen by mode. Mode 0 casts owner to BlackListAppsAdapter, mode
 * 1 to AppActionSelector; the cursor mode of the suggestions adapter is in SearchFilterLibraryCopies. The
 * no-argument constructor picks mode 2 and leaves owner null, so owner must be set before use.
 */
public final class SearchFilter extends Filter {
    /**
     * Fixed at construction; it selects the branch in every method.
     */
    public final int mode;
    public Filterable owner;

    public SearchFilter() {
        this.mode = 2;
    }

    public SearchFilter(RecyclerView.Adapter adapter, int mode) {
        super();
        this.mode = mode;
        // The adapter must implement Filterable, or this cast throws.
        this.owner = (Filterable) adapter;
    }

    @Override
    public CharSequence convertResultToString(Object obj) {
        // Every mode uses the superclass conversion.
        switch (this.mode) {
            default:
                return super.convertResultToString(obj);
        }
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        switch (this.mode) {
            case 0: {
                BlackListAppsAdapter blackListAppsAdapter = (BlackListAppsAdapter) this.owner;
                ArrayList arrayList = new ArrayList();
                // An empty or null query copies every original item, so clearing the search
                // restores the full list.
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList.addAll(blackListAppsAdapter.originalItems);
                } else {
                    // The query is lowercased and trimmed, while item text is only lowercased: "
                    // Cam " becomes "cam" and matches "Camera".
                    String charSequence2 = charSequence.toString().toLowerCase().trim();
                    ArrayList originalItems = blackListAppsAdapter.originalItems;
                    int size = originalItems.size();
                    for (int i = 0; i < size; i++) {
                        ItemInfo next = (ItemInfo) originalItems.get(i);
                        // Items of type 101 match on their name; every other type matches on the
                        // text of its label resource, read through the adapter's activity.
                        String string = next.getType() == 101 ? next.getName() : blackListAppsAdapter.activity.getString(next.getLabel());
                        if (string != null && string.toLowerCase().contains(charSequence2)) {
                            arrayList.add(next);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = arrayList;
                filterResults.count = arrayList.size();
                return filterResults;
            }
            case 1: {
                AppActionSelector appActionSelector = (AppActionSelector) this.owner;
                ArrayList arrayList2 = new ArrayList();
                if (charSequence == null || charSequence.length() == 0) {
                    arrayList2.addAll(appActionSelector.allItems);
                } else {
                    String charSequence3 = charSequence.toString().toLowerCase().trim();
                    ArrayList allItems = appActionSelector.allItems;
                    int size = allItems.size();
                    for (int i = 0; i < size; i++) {
                        ItemInfo next2 = (ItemInfo) allItems.get(i);
                        // Works the same as mode 0, except that labels are read through the
                        // selector's context and the source list is allItems.
                        String string2 = next2.getType() == 101 ? next2.getName() : appActionSelector.context.getString(next2.getLabel());
                        if (string2 != null && string2.toLowerCase().contains(charSequence3)) {
                            arrayList2.add(next2);
                        }
                    }
                }
                FilterResults filterResults2 = new FilterResults();
                filterResults2.values = arrayList2;
                filterResults2.count = arrayList2.size();
                return filterResults2;
            }
            default:
                // The cursor mode (a copy of the library's suggestion filter) is in
                // SearchFilterLibraryCopies; nothing builds a filter of that mode.
                return new FilterResults();
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Mode 2 has no case here, so its empty results, whose values list is null, are never
        // passed to addAll.
        switch (this.mode) {
            case 0:
                BlackListAppsAdapter blackListAppsAdapter = (BlackListAppsAdapter) this.owner;
                // The list is cleared and refilled in place rather than replaced, so any code
                // holding filteredItems sees the new contents.
                blackListAppsAdapter.filteredItems.clear();
                blackListAppsAdapter.filteredItems.addAll((List) filterResults.values);
                blackListAppsAdapter.notifyDataSetChanged();
                return;
            case 1:
                AppActionSelector appActionSelector = (AppActionSelector) this.owner;
                appActionSelector.filteredItems.clear();
                appActionSelector.filteredItems.addAll((List) filterResults.values);
                appActionSelector.notifyDataSetChanged();
                return;
        }
    }
}
