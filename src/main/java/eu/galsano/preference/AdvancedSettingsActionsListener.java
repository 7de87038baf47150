/*
 * Callback contract with two events: one with no data, and a click that passes an integer id.
 */
package eu.galsano.preference;

public interface AdvancedSettingsActionsListener {
    void onClickAdvancedSettings();
    void onClick(final int id);
}
