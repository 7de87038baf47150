/*
 * Mutable record of a changed item's old and new RecyclerView view holders with its start and end
 * x/y coordinates, printed by toString.
 */
package unnamed;

public final class ItemChangeInfo {
    public int fromX;
    public int fromY;
    public androidx.recyclerview.widget.RecyclerView.ViewHolder newHolder;
    public androidx.recyclerview.widget.RecyclerView.ViewHolder oldHolder;
    public int toX;
    public int toY;

    @Override
    public final String toString() {
        return "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + "" + this.toX + "" + this.toY + "}";
    }
}
