/*
 * Callback with one method that receives an edge index and a position.
 */
package eu.galsano.preference;

public interface EdgeActionsListener {
    void onClickImage(int edgeIndex, int position);
}
