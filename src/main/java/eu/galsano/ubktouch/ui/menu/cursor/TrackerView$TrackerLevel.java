package eu.galsano.ubktouch.ui.menu.cursor;

/**
 * NORMAL (1000) is the animator's starting level, so the first frame draws at full radius.
 */
enum TrackerView$TrackerLevel {
    MIN(200F),
    NORMAL(1000F);

    private final float level;

    TrackerView$TrackerLevel(float level) {
        this.level = level;
    }

    public static float getLevel(TrackerView$TrackerLevel trackerLevel) {
        return trackerLevel.level;
    }
}
