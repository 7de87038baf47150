/*
 * Callback that persists two keyed int values in one call, returning a boolean.
 */
package eu.galsano.preference;

public interface RangePersistValueListener {
    boolean persistInt(String key, int input1, String key2, int input2);

}
