/*
 * Static helper that sets an outline's shape from a Path.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineUtils {
    public static void setOutlinePath(final Outline outline, final Path path) {
        outline.setPath(path);
    }
}
