/*
 * Filters one of three adapters by a text constraint. In modes 0 and 1 it matches item display
 * names against the constraint and copies the matches into the adapter's visible list. In any
 * other mode it queries search suggestions into a cursor and swaps that cursor into the adapter.
 * Android's Filter runs performFiltering off the main thread and then publishResults on it, so the
 * worker step only builds FilterResults and the adapter changes only in publishResults. The mode
 * decides which type source is cast to, so source must be the matching adapter.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AdapterFilter extends Filter
{
    // 0: blacklist apps adapter, 1: action chooser adapter, otherwise cursor suggestions adapter
    public final int mode;

    /**
     * The adapter being filtered and updated; each mode casts it to its own type, and the
     * no-argument constructor leaves it null.
     */
    public Filterable source;

    /**
     * Starts in cursor mode 2 with no source, so source must be set before filtering, because mode
     * 2 reads the adapter's searchView.
     */
    public AdapterFilter()
    {
        this.mode = 2;
    }

    public AdapterFilter(final RecyclerView.Adapter adapter, final int mode)
    {
        this.mode = mode;
        // The adapter must also implement Filterable, or this cast throws ClassCastException.
        this.source = (Filterable) adapter;
    }

    @Override
    public CharSequence convertResultToString(final Object o)
    {
        // Only mode 2 converts a result through the cursor adapter; modes 0, 1 and any value above
        // 2 use the default Filter conversion.
        switch (this.mode)
        {
            default:
            {
                return super.convertResultToString(o);
            }
            case 2:
            {
                return ((CursorAdapter) this.source).convertToString((Cursor) o);
            }
        }
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence constraint)
    {
        Cursor cursor;
        switch (this.mode)
        {
            default:
            {
                final SimpleCursorAdapter adapter = (SimpleCursorAdapter) this.source;
                // A null constraint becomes an empty query string, so the String cast below always
                // succeeds.
                if (constraint == null)
                {
                    constraint = "";
                }
                else
                {
                    constraint = constraint.toString();
                }
                final View searchView = adapter.searchView;
                // 0 is View.VISIBLE: suggestions are queried only while both the search view and
                // its window are shown, otherwise the result is empty.
                if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0)
                {
                    try
                    {
                        final Cursor result = adapter.querySuggestions(adapter.searchable, (String) constraint);
                        if (result != null)
                        {
                            // The row count is read here on the filtering thread, before the
                            // cursor is handed to the main thread.
                            result.getCount();
                            cursor = result;
                        }
                        else
                        {
                            cursor = null;
                        }
                    }
                    catch (RuntimeException e)
                    {
                        // A failing query is logged and treated like an empty result instead of
                        // being propagated.
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                }
                else
                {
                    cursor = null;
                }
                final Filter.FilterResults filterResults = new Filter.FilterResults();
                if (cursor != null)
                {
                    filterResults.count = cursor.getCount();
                    filterResults.values = cursor;
                    return filterResults;
                }
                // With no cursor, values is null, which publishResults treats as keeping the
                // current cursor.
                filterResults.count = 0;
                filterResults.values = null;
                return filterResults;
            }
            case 1:
            {
                final ActionChooserAdapter chooserAdapter = (ActionChooserAdapter) this.source;
                final ArrayList list = new ArrayList<PieActionItem>();
                // A null or empty constraint keeps every item. Length is checked before trimming,
                // so a blank constraint such as " " trims to "" and keeps every item whose name is
                // non-null. Example: " Cam " becomes "cam" and matches "Camera".
                if (constraint != null && constraint.length() != 0)
                {
                    constraint = constraint.toString().toLowerCase().trim();
                    for (final Object item : chooserAdapter.allItems)
                    {
                        final PieActionItem e = (PieActionItem) item;
                        // Type 101 items carry their own name; other items resolve a string
                        // resource from their label through the activity.
                        final String name = (e.getType() == 101) ? e.getName() : chooserAdapter.activity.getString(e.getLabel());
                        if (name != null && name.toLowerCase().contains(constraint))
                        {
                            list.add(e);
                        }
                    }
                }
                else
                {
                    list.addAll(chooserAdapter.allItems);
                }
                final Filter.FilterResults filterResults2 = new Filter.FilterResults();
                filterResults2.values = list;
                filterResults2.count = list.size();
                return filterResults2;
            }
            case 0:
            {
                final BlacklistAppsAdapter blacklistAppsAdapter = (BlacklistAppsAdapter) this.source;
                final ArrayList list2 = new ArrayList<PieActionItem>();
                if (constraint != null && constraint.length() != 0)
                {
                    constraint = constraint.toString().toLowerCase().trim();
                    for (final Object item : blacklistAppsAdapter.originalItems)
                    {
                        final PieActionItem pieActionItem = (PieActionItem) item;
                        // Same name rule as mode 1, matched against the blacklist adapter's
                        // unfiltered originalItems.
                        final String name2 = (pieActionItem.getType() == 101) ? pieActionItem.getName() : blacklistAppsAdapter.activity.getString(pieActionItem.getLabel());
                        if (name2 != null && name2.toLowerCase().contains(constraint))
                        {
                            list2.add(pieActionItem);
                        }
                    }
                }
                else
                {
                    list2.addAll(blacklistAppsAdapter.originalItems);
                }
                final Filter.FilterResults filterResults3 = new Filter.FilterResults();
                filterResults3.values = list2;
                filterResults3.count = list2.size();
                return filterResults3;
            }
        }
    }

    @Override
    public final void publishResults(final CharSequence charSequence, final Filter.FilterResults filterResults)
    {
        switch (this.mode)
        {
            default:
            {
                final CursorAdapter cursorAdapter = (CursorAdapter) this.source;
                final Cursor cursor = cursorAdapter.cursor;
                final Object values = filterResults.values;
                // A null result, or the cursor already shown, leaves the adapter unchanged, so an
                // empty or hidden-view query does not clear existing suggestions.
                if (values != null && values != cursor)
                {
                    cursorAdapter.changeCursor((Cursor) filterResults.values);
                }
                return;
            }
            case 1:
            {
                final ActionChooserAdapter chooserAdapter = (ActionChooserAdapter) this.source;
                // The visible list is replaced in place and allItems is left untouched, so each
                // later filter still starts from the full set.
                chooserAdapter.filteredItems.clear();
                chooserAdapter.filteredItems.addAll((List) filterResults.values);
                chooserAdapter.notifyDataSetChanged();
                return;
            }
            case 0:
            {
                final BlacklistAppsAdapter blacklistAppsAdapter = (BlacklistAppsAdapter) this.source;
                // The visible items list is refilled from the results while originalItems stays
                // whole.
                blacklistAppsAdapter.items.clear();
                blacklistAppsAdapter.items.addAll((List) filterResults.values);
                blacklistAppsAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
