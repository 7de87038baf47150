// Stand-in for the FilterMenu library's menu (com.linroid.filtermenu, not served): the items of the
// round menu that FilterMenuLayout shows, and the listener told which one was tapped. Only the
// members the app calls are here.
package com.linroid.filtermenu.library;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class FilterMenu {
    /** Hears the tapped item's position; the menu collapses after each tap. */
    public interface OnMenuChangeListener {
        void onMenuItemClick(View view, int position);

        void onMenuCollapse();

        void onMenuExpand();
    }

    /** One item: its view and its position in the menu. */
    public static class Item {
        public final View view;
        public final int position;

        public Item(View view, int position) {
            this.view = view;
            this.position = position;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<Item> items = new ArrayList<>();
        private OnMenuChangeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(int drawableRes) {
            ImageView view = new ImageView(context);
            view.setImageResource(drawableRes);
            items.add(new Item(view, items.size()));
            return this;
        }

        public Builder withListener(OnMenuChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public FilterMenu build() {
            FilterMenu menu = new FilterMenu();
            menu.items.addAll(items);
            menu.listener = listener;
            return menu;
        }
    }

    public final List<Item> items = new ArrayList<>();
    public OnMenuChangeListener listener;
    /** The layout showing the items, set by the app before FilterMenuLayout.setMenu. */
    public FilterMenuLayout menu;

    /** A tap on an item: the listener hears its position, then the layout collapses. */
    public void onItemClick(Item item) {
        if (listener != null) {
            listener.onMenuItemClick(item.view, item.position);
        }
        if (menu != null) {
            menu.rqym(true);
            if (listener != null) {
                listener.onMenuCollapse();
            }
        }
    }
}
