/*
 * Groups a bitmap, a canvas and an alpha value in one mutable holder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class DrawTarget
{
    public Bitmap bitmap;
    public Canvas canvas;
    public float alpha;
}
