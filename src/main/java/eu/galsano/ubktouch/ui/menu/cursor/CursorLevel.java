package eu.galsano.ubktouch.ui.menu.cursor;

/**
 * Holds the same four level values as TrackerCursorLevel, read through getLevel.
 */
enum CursorLevel {
    MIN(200F),
    NORMAL(1000F),
    MAX(1500F),
    MAX_LONG_CLICK(1600F);

    private final float level;

    CursorLevel(float level) {
        this.level = level;
    }

    public static float getLevel(CursorLevel cursorLevel) {
        return cursorLevel.level;
    }
}
