/*
 * Contract pairing a stored preference's key with its default value.
 */
package eu.galsano.preference;

public interface PrefKey<T> {
    String getKey();

    T getDefaultValue();
}
