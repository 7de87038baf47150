/*
 * Lets a caller store and read the MenuItemData attached to an implementer.
 */
package unnamed;

public interface ItemDataHolder {
    void setItemData (MenuItemData item);
    MenuItemData getItemData();
}
