/*
 * Holds absolute and relative edge values; setRelative turns raw start and end values into start
 * and end fields according to isRtl.
 */
package unnamed;

public final class MarginState {
    public int end;
    public boolean explicit;
    public boolean isRtl;
    public int left;
    public int rawEnd;
    public int rawStart;
    public int right;
    public int start;

    /**
     * Stores both raw values and marks them explicit. In RTL, rawEnd maps to start and rawStart to
     * end. Integer.MIN_VALUE means unset and leaves the current field alone. For example, with
     * isRtl true, setRelative(8, MIN_VALUE) sets end to 8 and keeps start.
     */
    public final void setRelative(int rawStart, int rawEnd) {
        this.rawStart = rawStart;
        this.rawEnd = rawEnd;
        this.explicit = true;
        if (this.isRtl) {
            if (rawEnd != Integer.MIN_VALUE) {
                this.start = rawEnd;
            }
            if (rawStart != Integer.MIN_VALUE) {
                this.end = rawStart;
            }
            return;
        }
        if (rawStart != Integer.MIN_VALUE) {
            this.start = rawStart;
        }
        if (rawEnd != Integer.MIN_VALUE) {
            this.end = rawEnd;
        }
    }
}
