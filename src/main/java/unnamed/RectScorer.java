/*
 * Single-method contract mapping a float rectangle to a float score.
 */
package unnamed;

import android.graphics.RectF;

public interface RectScorer {
   float score(RectF rect);
}
