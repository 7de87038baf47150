/*
 * Mutable builder for a Shape made of four corners, four corner sizes and four edges; build copies
 * all twelve fields into a new Shape. The no-argument constructor fills each field with a default:
 * zero-size PreferenceRegistry sizes, QuarterArcCorner corners and InputFilter2 edges. build
 * copies references, so a Shape shares these objects with the builder and with any other Shape
 * built from it.
 */
package unnamed;

public final class ShapeBuilder {
    public GraphicUtil bottomLeftCorner;
    public RectScorer bottomLeftCornerSize;
    public GraphicUtil bottomRightCorner;
    public RectScorer bottomRightCornerSize;
    public InputFilter2 leftEdge;
    public InputFilter2 rightEdge;
    public GraphicUtil topLeftCorner;
    public RectScorer topLeftCornerSize;
    public GraphicUtil topRightCorner;
    public RectScorer topRightCornerSize;
    public InputFilter2 bottomEdge;
    public InputFilter2 topEdge;

    public ShapeBuilder() {
        this.topLeftCornerSize = new PreferenceRegistry(0.0f);
        this.topRightCornerSize = new PreferenceRegistry(0.0f);
        this.bottomRightCornerSize = new PreferenceRegistry(0.0f);
        this.bottomLeftCornerSize = new PreferenceRegistry(0.0f);
        this.bottomLeftCorner = new QuarterArcCorner();
        this.bottomRightCorner = new QuarterArcCorner();
        this.topLeftCorner = new QuarterArcCorner();
        this.topRightCorner = new QuarterArcCorner();
        this.leftEdge = new InputFilter2();
        this.rightEdge = new InputFilter2();
        this.bottomEdge = new InputFilter2();
        this.topEdge = new InputFilter2();
    }

    // Leaves every corner, size and edge unset
    public ShapeBuilder(int i) {
    }

    /**
     * Replaces all four size objects with new ones holding the same radius; for example,
     * setAllCornerSizes(8f) gives four separate PreferenceRegistry(8f) objects. Corners and edges
     * stay as they were.
     */
    public final void setAllCornerSizes(float radius) {
        this.topLeftCornerSize = new PreferenceRegistry(radius);
        this.topRightCornerSize = new PreferenceRegistry(radius);
        this.bottomRightCornerSize = new PreferenceRegistry(radius);
        this.bottomLeftCornerSize = new PreferenceRegistry(radius);
    }

    public final Shape build() {
        // After the ShapeBuilder(int) constructor, any field left unset reaches the Shape as null.
        Shape shape = new Shape(0);
        shape.topLeftCorner = this.topLeftCorner;
        shape.topRightCorner = this.topRightCorner;
        shape.bottomRightCorner = this.bottomRightCorner;
        shape.bottomLeftCorner = this.bottomLeftCorner;
        shape.topLeftCornerSize = this.topLeftCornerSize;
        shape.topRightCornerSize = this.topRightCornerSize;
        shape.bottomRightCornerSize = this.bottomRightCornerSize;
        shape.bottomLeftCornerSize = this.bottomLeftCornerSize;
        shape.topEdge = this.topEdge;
        shape.rightEdge = this.rightEdge;
        shape.bottomEdge = this.bottomEdge;
        shape.leftEdge = this.leftEdge;
        return shape;
    }
}
