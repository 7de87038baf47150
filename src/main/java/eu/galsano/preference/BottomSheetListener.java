/*
 * Single-method callback that passes its implementer a file name as a string and expects nothing
 * back.
 */
package eu.galsano.preference;

public interface BottomSheetListener {

    void callback(String fileName);

}
