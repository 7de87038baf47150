/*
 * Holds a long under an id. copyWith copies the value under a new id. copyFrom casts its argument,
 * which throws unless it is a CopyableLongValue.
 */
package unnamed;

public final class CopyableLongValue extends CopyableValue {
    public long value;

    public CopyableLongValue(long id, long value) {
        super(id);
        this.value = value;
    }

    @Override
    public final CopyableValue copyWith(long id) {
        return new CopyableLongValue(id, this.value);
    }

    @Override
    public final void copyFrom(CopyableValue other) {
        this.value = ((CopyableLongValue) other).value;
    }
}
