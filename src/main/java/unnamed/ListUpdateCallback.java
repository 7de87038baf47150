/*
 * Receiver for list change events: whole-list change, range moves and inserts, and single-item
 * insert, change and removal.
 */
package unnamed;

public interface ListUpdateCallback {

  void onChanged();

  void onRangeMoved(int fromPosition, int toPosition, int itemCount);

  void onItemRemoved(Object triggered);

  void onItemChanged(int position, Object subRegionName);

  void onRangeInserted(int position, int count);

  void onItemInserted(int position, Object subRegionName);

}
