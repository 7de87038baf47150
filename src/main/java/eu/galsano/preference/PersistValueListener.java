/*
 * Single-method callback taking an int value and returning a boolean.
 */
package eu.galsano.preference;

public interface  PersistValueListener {

    boolean persistInt(int value);
}
