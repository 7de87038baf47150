package unnamed;

import android.database.Cursor;
import android.view.View;
import android.widget.Filter;

/**
 * Library internals copied into SearchFilter (the search view's suggestion filter over a cursor:
 * its result text, query and publication); nothing builds a filter of that mode and it cannot
 * compile against the library. Moved unchanged out of SearchFilter; this file stays out of the
 * build.
 */
public abstract class SearchFilterLibraryCopies extends Filter {
    public Object owner;

    public CharSequence convertResultToString(Object obj) {
        return ((CursorState2) this.owner).convertToString((Cursor) obj);
    }

    public final FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        switch (0) {
            default: {
                SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter) this.owner;
                View view = suggestionsAdapter.searchView;
                String charSequence4 = charSequence == null ? "" : charSequence.toString();
                // 0 is View.VISIBLE. Suggestions are only queried while both the view and its
                // window are visible; otherwise the result is count 0 with null values.
                if (view.getVisibility() != 0 || view.getWindowVisibility() != 0) {
                    cursor = null;
                } else {
                    try {
                        cursor = suggestionsAdapter.getSuggestions(suggestionsAdapter.searchable, charSequence4);
                        if (cursor != null) {
                            // The count is discarded. The call only makes the cursor do its work
                            // here, during filtering, rather than when the results are published.
                            cursor.getCount();
                        } else {
                            cursor = null;
                        }
                    } catch (RuntimeException unused) {
                        // A failing suggestion query is treated as no results instead of
                        // propagating.
                        cursor = null;
                    }
                }
                FilterResults filterResults3 = new FilterResults();
                if (cursor != null) {
                    filterResults3.count = cursor.getCount();
                    filterResults3.values = cursor;
                } else {
                    filterResults3.count = 0;
                    filterResults3.values = null;
                }
                return filterResults3;
            }
        }
    }

    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        switch (0) {
            default:
                CursorState2 cursorState2 = (CursorState2) this.owner;
                Cursor cursor = cursorState2.cursor;
                Object obj = filterResults.values;
                // Null results from a hidden view or a failed query keep the current cursor, and
                // the same cursor is never set twice.
                if (obj != null && obj != cursor) {
                    cursorState2.changeCursor((Cursor) obj);
                    return;
                }
                return;
        }
    }
}
