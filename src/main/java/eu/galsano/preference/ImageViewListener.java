/*
 * Callback with one method that receives an integer item and a string key.
 */
package eu.galsano.preference;

public interface ImageViewListener {
    void callback(int item, String key);
}
