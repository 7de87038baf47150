/*
 * Groups a Canvas, a Bitmap and a float scale as public mutable fields.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class CanvasTarget {
	public Canvas canvas;
	public Bitmap bitmap;
	public float scale;
}
