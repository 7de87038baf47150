/*
 * Names the system UI panel states, with NONE and an unknown-panel fallback.
 */
package eu.galsano.ubktouch.service;

public enum SystemUiPanelType {
    NONE,
    NOTIFICATION_SHADE,
    QUICK_SETTINGS,
    UNKNOWN_SYSTEM_PANEL
}
