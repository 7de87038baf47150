/*
 * Callback whose one method takes no arguments and returns nothing, so it signals an event without
 * data.
 */
package eu.galsano.preference;

public interface ChangeIconListener {
    void callback();
}
