/*
 * A TextElement carrying a label string and the Paint.Align to draw it with.
 */
package unnamed;

import android.graphics.Paint;

public final class AlignedLabel extends TextElement
{

    // text properties
    public String text;
    public Paint.Align alignment;
}
