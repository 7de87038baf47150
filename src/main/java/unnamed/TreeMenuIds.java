/*
 * Holds one int constant, tree_menu_b, computed once at class load by NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class TreeMenuIds
{
    public static final int tree_menu_b;
    
    static {
        tree_menu_b = NPFog.d(2132497899);
    }
}
