/*
 * Keeps a packed width/height in bounds and packed min/max limits in alignment, and derives a
 * clamped size and a half-difference offset from them. Each setter returns early on an unchanged
 * value and otherwise calls updateLayout, so horizontal, vertical and padding always follow the
 * latest pair.
 */
package unnamed;

public abstract class AbstractLayoutBox {

    public abstract void measure(long constraints, float next, OneArgFunction measureBloc);

    public long bounds = 0L;

    public long alignment = LayoutDefaults.DEFAULT_CONSTRAINTS;

    public int horizontal;

    public int vertical;

    public long padding = 0L;

    public final void setBounds(long bounds) {
        if (!BackupFiles.sizesEqual(this.bounds, bounds)) {
            this.bounds = bounds;
            updateLayout();
        }
    }

    public final void setAlignment(long bounds) {
        if (alignment == bounds) {
            return;
        }
        alignment = bounds;
        updateLayout();
    }

    public final void updateLayout() {
        // Width is the high 32 bits of bounds, clamped to alignment's width limits; e.g. width 100
        // with minimum 120 gives horizontal 120 and a high padding word of 10.
        horizontal = BackupFiles.coerceIn((int) (bounds >> 32), SizeConstraints.minWidth(alignment), SizeConstraints.maxWidth(alignment));
        vertical = BackupFiles.coerceIn((int) (bounds & (0xffffffff)), SizeConstraints.minHeight(alignment), SizeConstraints.maxHeight(alignment));
        // Half of each difference, packed into the high and low 32 bits.
        padding = ((long) ((horizontal - (int) (bounds >> 32)) / 2) << 32) |
                (((vertical - (int) (bounds & (0xffffffff))) / 2) & 0xffffffffL);
    }

    public int getWidth() {
        return (int) (bounds >> 32);
    }

    public int getHeight() {
        return (int) (bounds & 0xffffffff);
    }
}
