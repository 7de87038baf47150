/*
 * Describes the four rulers of a rectangle, each held as a FloatTransform. A RectRulers built from
 * a fixed string gets kind 1 and four transforms with a null source. One built from an array of
 * variants gets kind 0 and transforms that group the matching side of every variant. Each getter
 * returns the same stored field whatever the kind, while toString uses kind to format either the
 * string or the variant list.
 */
package unnamed;

import java.io.Serializable;

import kotlin.collections.ArraysKt;

public final class RectRulers {
    public final int kind;
    public final Serializable value;

	public final FloatTransform xStart;
	public final FloatTransform yStart;
	public final FloatTransform xEnd;
	public final FloatTransform yEnd;

	public RectRulers(String fixed) {
        kind = 1;
        value = fixed;
		// The second FloatTransform argument is 1 for the x rulers and 0 for the y rulers, in both
		// constructors.
		xStart = new FloatTransform(null, 1);
		yStart = new FloatTransform(null, 0);
		xEnd = new FloatTransform(null, 1);
		yEnd = new FloatTransform(null, 0);
	}

	public RectRulers(RectRulers[] variants) {
        kind = 0;
        value = variants;
		FloatTransform[] xStarts = new FloatTransform[variants.length];
		for (int i = 0; i < variants.length; i++) {
			xStarts[i] = variants[i].getXStart();
		}
		// Start groups get a second argument of 1 and end groups get 0, for both the vertical and
		// the horizontal groups.
		xStart = new FloatTransform(new VerticalRulerGroup(xStarts, 1), 1);
		FloatTransform[] yStarts = new FloatTransform[variants.length];
		for (int i = 0; i < variants.length; i++) {
			yStarts[i] = variants[i].getYStart();
		}
		yStart = new FloatTransform(new HorizontalRulerGroup(yStarts, 1), 0);
		FloatTransform[] xEnds = new FloatTransform[variants.length];
		for (int i = 0; i < variants.length; i++) {
			xEnds[i] = variants[i].getXEnd();
		}
		xEnd = new FloatTransform(new VerticalRulerGroup(xEnds, 0), 1);
		FloatTransform[] yEnds = new FloatTransform[variants.length];
		for (int i = 0; i < variants.length; i++) {
			yEnds[i] = variants[i].getYEnd();
		}
		yEnd = new FloatTransform(new HorizontalRulerGroup(yEnds, 0), 0);
	}

	public final FloatTransform getXStart() {
        switch (kind) {
            case 0: return xStart;
            default: return xStart;
        }
    }

	public final FloatTransform getYStart() {
        switch (kind) {
            case 0: return yStart;
            default: return yStart;
        }
    }

	public final FloatTransform getXEnd() {
        switch (kind) {
            case 0: return xEnd;
            default: return xEnd;
        }
    }

	public final FloatTransform getYEnd() {
        switch (kind) {
            case 0: return yEnd;
            default: return yEnd;
        }
    }

	@Override
    public final String toString() {
        switch (kind) {
            // Kind 0 keeps the variant array in value, so the cast holds; kind 1 keeps the string.
            case 0: return ArraysKt.contentToString((RectRulers[]) value);
            default: return CommonUtils.concat("RectRulers(", (String) value, ")");
        }
    }
}
