/*
 * Callback receiving two key and int pairs in one onChange call.
 */
package eu.galsano.preference;

public interface RangeSeekLiveValueListener {

    void onChange(String key1, int input1, String key2, int input2);
}
