/*
 * Callback receiving a single key and int value on each change.
 */
package eu.galsano.preference;

public interface SeekLiveValueListener {

    void onChange(String key, int input);

}
