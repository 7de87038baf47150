/*
 * Callbacks for an add tap, a tap on an item, and its removal.
 */
package eu.galsano.preference;

public interface AddEdgesListener {
    void onClickAdd();
    void onClick(int position);
    void onRemove(int position);
}
