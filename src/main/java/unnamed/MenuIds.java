/*
 * Holds one menu item id, computed once at class load by NPFog.d.
 */
package unnamed;

import np.NPFog;

public abstract class MenuIds {

    public static final int menu_item = NPFog.d(2132366669);

}
