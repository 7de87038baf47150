/*
 * Static helper that sets an Outline's shape from a Path through setConvexPath; Android expects
 * the path to be convex.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineHelper {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
