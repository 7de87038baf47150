/*
 * Adapts a Cursor to a list adapter. changeCursor swaps the cursor, moves the registered observers
 * from the old cursor to the new one, caches the "_id" column index and closes the replaced
 * cursor. The row methods move the shared cursor to the requested position. They then either
 * return it or bind it into a view through the subclass's newView and bindView. dataValid gates
 * them all, so a null cursor reads as zero rows.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class CursorAdapter extends BaseAdapter implements Filterable {
    public ChangeObserver contentObserver;
    public Cursor cursor;
    public DataSetChangeListener dataSetObserver;
    /**
     * True only while a non-null cursor is installed; getCount, getItem, getItemId and both view
     * methods check it before touching cursor.
     */
    public boolean dataValid;
    public AdapterFilter filter;
    public boolean autoRequery;
    /**
     * Column of "_id" in the current cursor, or -1 when none is installed; getItemId reads row ids
     * from it.
     */
    public int idColumnIndex;

    public abstract void bindView(View view, Cursor cursor);

    public abstract String convertToString(Cursor cursor);

    public abstract View newView(ViewGroup viewGroup);

    public void changeCursor(Cursor cursor) {
        Cursor oldCursor = this.cursor;
        // Passing in the cursor already held changes nothing, and because oldCursor is cleared
        // here, that cursor is not closed.
        if (cursor == oldCursor) {
            oldCursor = null;
        } else {
            if (this.cursor != null) {
                ChangeObserver changeObserver = this.contentObserver;
                if (changeObserver != null) {
                    // Observers are detached before the swap so the replaced cursor stops
                    // delivering callbacks to this adapter.
                    this.cursor.unregisterContentObserver(changeObserver);
                }
                DataSetChangeListener dataSetChangeListener = this.dataSetObserver;
                if (dataSetChangeListener != null) {
                    this.cursor.unregisterDataSetObserver(dataSetChangeListener);
                }
            }
            this.cursor = cursor;
            if (cursor != null) {
                ChangeObserver changeObserver2 = this.contentObserver;
                if (changeObserver2 != null) {
                    cursor.registerContentObserver(changeObserver2);
                }
                DataSetChangeListener dataSetChangeListener2 = this.dataSetObserver;
                if (dataSetChangeListener2 != null) {
                    cursor.registerDataSetObserver(dataSetChangeListener2);
                }
                // A new cursor must contain an "_id" column; getColumnIndexOrThrow throws
                // otherwise.
                this.idColumnIndex = cursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                this.idColumnIndex = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The replaced cursor is closed last, after listeners have been told about the new one.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public final int getCount() {
        Cursor cursor;
        if (this.dataValid && (cursor = this.cursor) != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            return null;
        }
        this.cursor.moveToPosition(i);
        if (view == null) {
            // The drop-down path requires this adapter to be a LayoutCursorAdapter and inflates
            // its dropDownLayout when no view is recycled.
            LayoutCursorAdapter adapter = (LayoutCursorAdapter) this;
            int layout = adapter.dropDownLayout;
            view = adapter.inflater.inflate(layout, viewGroup, false);
        }
        bindView(view, this.cursor);
        return view;
    }

    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            AdapterFilter adapterFilter = new AdapterFilter();
            adapterFilter.source = this;
            this.filter = adapterFilter;
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int i) {
        if (this.dataValid && this.cursor != null) {
            this.cursor.moveToPosition(i);
            // Returns the shared cursor itself, positioned at row i, so a later move by any other
            // call changes what the caller reads.
            return this.cursor;
        }
        return null;
    }

    @Override
    public final long getItemId(int i) {
        Cursor cursor;
        // Yields 0 when data is invalid or i is out of range, otherwise the long in the "_id"
        // column of row i.
        if (this.dataValid && (cursor = this.cursor) != null && cursor.moveToPosition(i)) {
            return this.cursor.getLong(this.idColumnIndex);
        }
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (!this.dataValid) {
            // Without valid data the method reports a state error through throwState, and the null
            // return follows it.
            RootServiceHelper.throwState("this should only be called when the cursor is valid");
            return null;
        }
        if (!this.cursor.moveToPosition(i)) {
            RootServiceHelper.throwState(MiscUtils.concatIntPrefix(i, "couldn't move cursor to position "));
            return null;
        }
        if (view == null) {
            view = newView(viewGroup);
        }
        bindView(view, this.cursor);
        return view;
    }
}
