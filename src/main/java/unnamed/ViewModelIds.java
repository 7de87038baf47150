/*
 * Holds one view id constant, computed when the class loads by passing a fixed integer through
 * np.NPFog.d.
 */
package unnamed;

public abstract class ViewModelIds {
    public static final int view_tree_view_model_store_owner = ((np.NPFog.d(2132694589)));

}
