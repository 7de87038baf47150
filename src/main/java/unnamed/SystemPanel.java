/*
 * Names the system panel open on screen, with NONE when none is.
 */
package unnamed;

public enum SystemPanel {
    NONE,
    NOTIFICATION_SHADE,
    QUICK_SETTINGS,
    UNKNOWN_SYSTEM_PANEL;

    SystemPanel() {
    }
}
