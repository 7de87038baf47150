/*
 * Key/value entry whose setValue refuses changes when kind is 0 and otherwise defers to
 * KeyValueEntry.
 */
package unnamed;

public final class ToggleEntry extends KeyValueEntry {
    public final int kind;

    public ToggleEntry(Object key, Object value, int kind) {
        super(key, value);
        this.kind = kind;
    }

    @Override
    public Object setValue(Object newValue) {
        switch (this.kind) {
            case 0:
                // kind 0 marks a read-only entry
                throw new UnsupportedOperationException();
            // Every other kind value, including negatives, is writable.
            default:
                return super.setValue(newValue);
        }
    }
}
