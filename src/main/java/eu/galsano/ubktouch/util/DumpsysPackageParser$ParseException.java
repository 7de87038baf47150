package eu.galsano.ubktouch.util;

import java.io.IOException;

/**
 * Extends IOException, so IOException handlers also catch it.
 */
public class DumpsysPackageParser$ParseException extends IOException {
    public DumpsysPackageParser$ParseException(String message) {
        super(message);
    }

    public DumpsysPackageParser$ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
