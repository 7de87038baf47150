/*
 * A plain holder for one list update: a command code, a start position, an item count and an
 * optional payload. It has value equality, a matching hash and a short debug string.
 */
package unnamed;

public final class UpdateOp {
    public int cmd;
    public int itemCount;
    public Object payload;
    public int positionStart;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdateOp)) {
                return false;
            }
            UpdateOp updateOp = (UpdateOp) obj;
            int i = this.cmd;
            if (i != updateOp.cmd) {
                return false;
            }
            // Two moves (cmd 8) between neighbouring positions count as equal when their ends are
            // swapped. For example, a move with positionStart 3 and itemCount 4 equals one with
            // positionStart 4 and itemCount 3.
            if (i == 8 && Math.abs(this.itemCount - this.positionStart) == 1 && this.itemCount == updateOp.positionStart && this.positionStart == updateOp.itemCount) {
                return true;
            }
            if (this.itemCount != updateOp.itemCount || this.positionStart != updateOp.positionStart) {
                return false;
            }
            // Payloads are compared with equals, and two null payloads count as equal. hashCode
            // leaves the payload out, so equal objects still hash alike.
            Object obj2 = this.payload;
            Object obj3 = updateOp.payload;
            if (obj2 != null) {
                if (!obj2.equals(obj3)) {
                    return false;
                }
            } else if (obj3 != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (((this.cmd * 31) + this.positionStart) * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        String str;
        int i = this.cmd;
        if (i != 1) {
            // Codes 1, 2, 4 and 8 print as add, rm, up and mv. Any other code prints as "??".
            str = i != 2 ? i != 4 ? i != 8 ? "??" : "mv" : "up" : "rm";
        } else {
            str = "add";
        }
        return Integer.toHexString(System.identityHashCode(this)) + "[" + str + ",s:" + this.positionStart + "c:" + this.itemCount + ",p:" + this.payload + "]";
    }
}
