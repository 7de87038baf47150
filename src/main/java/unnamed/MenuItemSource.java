/*
 * Marker interface that adds no members to MenuSource.
 */
package unnamed;

public interface MenuItemSource extends MenuSource {}
