/*
 * Three panel states: closed, open and released.
 */
package unnamed;

public enum PanelState {
    CLOSED,
    OPEN,
    RELEASED
}
