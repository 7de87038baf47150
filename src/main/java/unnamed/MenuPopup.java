/*
 * Base for popup menus anchored to a view. Subclasses provide positioning, modality and dismissal,
 * while this class answers the presenter calls with fixed values and sends list item clicks to the
 * menu that owns the clicked adapter. measureContentWidth finds the widest row so a popup can size
 * itself, capped at a given maximum.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopup implements MenuHost, ViewPresenter, AdapterView.OnItemClickListener
{
    public Rect epicenterBounds;

    @Override
    public final void initMenu(Context context, MenuBuilder builder) {}
    public abstract void setModal(boolean modal);
    public abstract void setVerticalOffset(int offset);
    public abstract void setOverlapAnchor(boolean doOverlap);

    public abstract void setAnchorView(View anchor);
    public abstract void setHorizontalOffset(int offset);
    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
    public abstract void setDropDownGravity(int gravity);

    public abstract void setMenuBuilder(MenuBuilder builder);

    @Override
    public final int getId() {return 0;}

    @Override
    public final boolean onMenuSelected(MenuItemHolder currentMenu) {return false;}

    @Override
    public final boolean handleMenu(MenuItemHolder currentMenu) {return false;}

    @Override
    public final void onItemClick(AdapterView<?> parentView, View currentView, int menuId, long identifier)
    {
        ListAdapter item = (ListAdapter) parentView.getAdapter();
        MenuAdapter hierarchy;
        // A list with header or footer views wraps the real adapter, so it is unwrapped to reach
        // the MenuAdapter and its menu. The clicked item is still taken from the outer adapter by
        // position.
        if (item instanceof HeaderViewListAdapter)
            hierarchy = (MenuAdapter) ((HeaderViewListAdapter) item).getWrappedAdapter();
        else hierarchy = (MenuAdapter) item;
        // Cascading popups pass 4 as the last argument to performItemAction, and all other popups
        // pass 0.
        hierarchy.menu.performItemAction((MenuItem) item
            .getItem(menuId), this, this instanceof CascadingMenu ? 4 : 0);
    }

    public static int measureContentWidth(ListAdapter adapter, Context context, int maxAllowedWidth)
    {
        int maxWidth = 0;
        int count = adapter.getCount();
        // Both specs have size 0 and mode 0, which is UNSPECIFIED, so each row reports its natural
        // size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int position = 0;
        FrameLayout parent = null;
        View itemView = null;

        // A view is reused only while consecutive rows share a view type. On a type change, null
        // is passed so the adapter builds a fresh view.
        for(int itemType = 0; position < count; ++position)
        {
            int positionType = adapter.getItemViewType(position);
            if (positionType != itemType) {
                itemView = null;
                itemType = positionType;
            }

            // One FrameLayout is created lazily and used as the parent for every row. It exists
            // only when there is at least one row.
            if (parent == null) {
                parent = new FrameLayout(context);
            }

            itemView = adapter.getView(position, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int itemWidth = itemView.getMeasuredWidth();
            // Returns as soon as any row reaches the cap. For example, with a cap of 300 and
            // widths 120 then 320, it returns 300 without measuring later rows.
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth;
            }
        }

        // An empty adapter yields 0.
        return maxWidth;
    }
}
