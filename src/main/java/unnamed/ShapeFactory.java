/*
 * Creates Shape values from corner indices, a radius, a size spec, or defaults.
 */
package unnamed;

public interface ShapeFactory {
    Shape[] createAll();
    Shape createFromIndices(int[] corners);
    Shape createDefault();
    Shape createFromSize(float radius);
    Shape createForShape(CornerSizeSpec size);
    boolean isEmpty();
}
