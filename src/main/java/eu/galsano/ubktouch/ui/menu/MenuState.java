package eu.galsano.ubktouch.ui.menu;

/**
 * Life cycle of a menu view: closed, open while the finger is down, released once it lifts.
 */
public enum MenuState {
    CLOSED,
    OPEN,
    RELEASED
}
