/*
 * Array adapter over the action chooser's items. Count and position lookups come straight from the
 * given list, and the filter is created lazily.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

import java.util.ArrayList;

public abstract class FilterableActionAdapter extends ArrayAdapter
{
    public final ArrayList items;
    public final Context context;
    public MenuActionFilter filter;

    public FilterableActionAdapter(ActivitySettingsChooseAction base, ArrayList items)
    {
        super(base, 0, items);
        // The same list instance is passed to ArrayAdapter and kept here, so both see the same
        // contents.
        this.items = items;
        context = base;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        // Every row is an ItemInfo: an action, an app, a shortcut or a broadcast.
        return (ItemInfo) items.get(i);
    }

    @Override
    public final Filter getFilter()
    {
        // Built on the first request, then the same filter is returned on later calls, bound to
        // the same list.
        if (filter == null) filter = new MenuActionFilter(this, items);
        return filter;
    }
}
