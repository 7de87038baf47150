/*
 * Callback with one no-argument, void method, carrying no data beyond the fact of the call.
 */
package eu.galsano.preference;

public interface CloseIconListener {
    void callback();
}
