/*
 * Callback that receives a single integer position on selection.
 */
package unnamed;

public interface OnIndexSelectedListener {

    void select(int position);

}
