/*
 * Holds one int constant whose value is computed by NPFog.d at class initialization.
 */
package unnamed;

import np.NPFog;

public abstract class CommonStringIds {
    public static final int common_google_play_services_unknown_issue = NPFog.d(2131186960);
}
