/*
 * Base for shapes that keep a Path, a bounds rectangle and a Shape; updatePath hands shape, bounds
 * and the held Path to PathRenderer.INSTANCE.draw. Subclasses report whether they have content and
 * bind to a NavigationView.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

public abstract class PathShape {
    public final Path path;
    public boolean isDirty;
    public boolean isVisible;
    public RectF bounds;
    public Shape shape;

    public abstract boolean hasContent();

    public PathShape() {
        this.isDirty = false;
        this.isVisible = false;
        this.bounds = new RectF();
        this.path = new Path();
    }

    public final void updatePath() {
        // Only recomputes the path for non-inverted bounds and a set shape
        if (bounds.left <= bounds.right && bounds.top <= bounds.bottom && shape != null) {
            // The same final Path object is passed on every call.
            PathRenderer.INSTANCE.draw(this.shape, null, 1.0F, this.bounds, null, this.path);
        }
    }

    public abstract void bindNavigationView(NavigationView navigationView);
}
