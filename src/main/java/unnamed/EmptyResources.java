/*
 * Abstract Resources subclass whose constructor calls the one-argument Resources constructor with
 * null.
 */
package unnamed;

import android.content.res.Resources;

public abstract class EmptyResources extends Resources {
    protected EmptyResources() {
        super(null);
    }
}
