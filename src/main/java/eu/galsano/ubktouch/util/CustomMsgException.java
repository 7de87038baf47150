/*
 * Checked exception that only carries a message, which it hands to Exception unchanged.
 */
package eu.galsano.ubktouch.util;

public class CustomMsgException extends Exception {

    public CustomMsgException(String message) {
        super(message);
    }
}
