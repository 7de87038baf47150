/*
 * Four named anchor positions: start, end, top and bottom.
 */
package unnamed;

public enum Anchor {
   START,
   END,
   TOP,
   BOTTOM;
}
