package unnamed;

/**
 * An entry of the settings search list: 1 a past query, 2 a found preference.
 */
public abstract class BaseItem {
    public abstract int getItemType();
}
