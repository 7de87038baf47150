package eu.galsano.ubktouch.util;

import java.io.IOException;

/**
 * Extends IOException, so IOException handlers also catch it.
 */
public class DumpsysParseException extends IOException {
    public DumpsysParseException(String message) {
        super(message);
    }

    public DumpsysParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
