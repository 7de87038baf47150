package eu.galsano.ubktouch.ui.menu.cursor;

/**
 * onDraw divides the level by 1000: NORMAL is full radius, MIN one fifth.
 */
enum TrackerCursorLevel {
    MIN(200F),
    NORMAL(1000F),
    MAX(1500F),
    MAX_LONG_CLICK(1600F);

    private final float level;

    TrackerCursorLevel(float level) {
        this.level = level;
    }

    public static float getLevel(TrackerCursorLevel trackerLevel) {
        return trackerLevel.level;
    }
}
