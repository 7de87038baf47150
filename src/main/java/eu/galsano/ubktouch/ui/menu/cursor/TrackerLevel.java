package eu.galsano.ubktouch.ui.menu.cursor;

/**
 * NORMAL (1000) is the animator's starting level, so the first frame draws at full radius.
 */
enum TrackerLevel {
    MIN(200F),
    NORMAL(1000F);

    private final float level;

    TrackerLevel(float level) {
        this.level = level;
    }

    public static float getLevel(TrackerLevel trackerLevel) {
        return trackerLevel.level;
    }
}
