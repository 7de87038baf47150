/*
 * Callback with one no-argument, void method; callers learn only that the event happened.
 */
package eu.galsano.preference;

public interface ClickIconListener {
    void callback();
}
