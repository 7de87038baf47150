/*
 * Holds one value under a timestamp. withTimestamp makes a new node sharing that value, and
 * copyFrom takes the value from another node, which must also be a ValueKeyNode.
 */
package unnamed;

public final class ValueKeyNode extends CopyableValue {
    public Object value;

    public ValueKeyNode(long j, Object obj) {
        super(j);
        this.value = obj;
    }

    @Override
    public final CopyableValue withTimestamp(long j) {
        return new ValueKeyNode(j, this.value);
    }

    @Override
    public final void copyFrom(CopyableValue copyableValue) {
        this.value = ((ValueKeyNode) copyableValue).value;
    }
}
