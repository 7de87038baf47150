/*
 * Supplies fixed defaults: the wall-clock time from the system, a base time of zero, a max size of
 * eight, no filter matches, and scroll and change callbacks that do nothing.
 */
package unnamed;

public class DefaultTimeSource implements ScrollListener {
    public static DefaultTimeSource defaultInstance;
    public static DefaultTimeSource fallbackInstance;

    // Reads the 15-bit group at the given index of a packed value
    public static final int extractBits(long packed, int index) {
        // Shifts right by 15 bits per index and keeps the low 15 bits with the 32767 mask, so
        // index 2 shifts by 30 and returns bits 30 to 44.
        return ((int) (packed >> (index * 15))) & 32767;
    }

    public long getBaseTime() {
        return 0L;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public int getMaxSize() {
        return 8;
    }

    public boolean matchesFilter(CharSequence charSequence) {
        return false;
    }

    public void onChanged(int i, Object obj) {
    }

    @Override
    public void onScrollLimit(int position, int offset, int count, boolean reached) {
    }

    @Override
    public void onScrollProgress(int position, int offset, int count, int total) {
    }
}
