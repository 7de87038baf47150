package unnamed;

/**
 * Actions counted in the action log: the id stored in the log, the milliseconds each one saves
 * the user, and its category.
 */
public enum LoggedActionType {
    LAUNCH_APP(1, 3000, AppCategory.APPS),
    APP_INFO(2, 4000, AppCategory.APPS),
    STOP_APP(3, 5000, AppCategory.APPS),
    KILL_AND_RESTART_APP(4, 6000, AppCategory.APPS),
    REMOVE_FROM_RECENTS(5, 2000, AppCategory.NAVIGATION),
    CURSOR(6, 1500, AppCategory.CURSOR),
    CUSTOM_ACTION(7, 5000, AppCategory.CUSTOM),
    SETTINGS_TOGGLE(8, 3000, AppCategory.CONTROLS),
    SYSTEM_SETTING(9, 4000, AppCategory.SYSTEM);

    public final int id;
    public final long timeSaved;
    public final AppCategory category;

    LoggedActionType(int id, long timeSaved, AppCategory category) {
        this.id = id;
        this.timeSaved = timeSaved;
        this.category = category;
    }
}
