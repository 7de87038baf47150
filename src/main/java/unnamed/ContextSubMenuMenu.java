/*
 * Menu builder that creates its sub-menus as ItemSubMenu objects, each tied to a newly added menu
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

public final class ContextSubMenuMenu extends MenuBuilder {
   public ContextSubMenuMenu(Context context) {
      super(context);
   }

   @Override
   public final SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
      MenuItemData item = this.addItem(group, id, categoryOrder, title);
      ItemSubMenu subMenu = new ItemSubMenu(this.context, this, item);
      item.subMenu = subMenu;
      subMenu.setHeaderTitle(item.title);
      return subMenu;
   }
}
