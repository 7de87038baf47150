/*
 * Callbacks for an add tap and for removing the entry at a position.
 */
package eu.galsano.preference;

public interface AddBlacklistAppListener {
    void onClick();
    void onRemove(int position, String appName, String packageName);
}
