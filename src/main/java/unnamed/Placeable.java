/*
 * Base for measured items placed inside an AbstractLayoutBox. Each placement first runs
 * prepareForPlace, then calls the box's measure with an offset packed as x in the high 32 bits and
 * y in the low 32 bits, added to the box padding.
 */
package unnamed;

public abstract class Placeable implements MeasuredItem {
   public static void placeRelative(Placeable placeable, AbstractLayoutBox box) {
      ArrayHolder layer = PlacementDefaults.DEFAULT_LAYER;
      // With a non-Ltr direction, a width of 100 and box.horizontal of 30, x becomes 70; a zero
      // width or Ltr uses x 0, and y is 0 in both cases.
      if (placeable.getLayoutDirection() != LayoutDirection.Ltr && placeable.getWidth() != 0) {
         long offset = (long)(placeable.getWidth() - box.horizontal) << 32;
         prepareForPlace(placeable, box);
         box.measure(MathUtil.addOffset(offset, box.padding), 0.0F, layer);
      } else {
         prepareForPlace(placeable, box);
         box.measure(MathUtil.addOffset(0L, box.padding), 0.0F, layer);
      }
   }

   public static void placeAt(Placeable placeable, AbstractLayoutBox box, int x, int y) {
      placeable.getClass();
      prepareForPlace(placeable, box);
      // y is masked to 32 bits so that a negative y such as -1 does not sign-extend into x.
      box.measure(MathUtil.addOffset((long)x << 32 | (long)y & 4294967295L, box.padding), 0.0F, null);
   }

   public static final void prepareForPlace(Placeable placeable, AbstractLayoutBox box) {
      placeable.getClass();
      if (box instanceof RectanglePlacement) {
         ((RectanglePlacement)box).beforePlace();
      }

   }

   public float getAlignment(FloatTransform line) {
      return Float.NaN;
   }

   public abstract LayoutDirection getLayoutDirection();

   public abstract int getWidth();
}
