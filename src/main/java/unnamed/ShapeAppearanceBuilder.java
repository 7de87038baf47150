/*
 * Collects the pieces of a shape appearance: four corner treatments, four corner sizes and four
 * edge objects. build copies them into a new ShapeAppearance. The no-argument constructor fills
 * every slot with a default corner treatment, a zero pixel size or an edge built with 0. The int
 * constructor leaves them all null.
 */
package unnamed;

public final class ShapeAppearanceBuilder {
    public KotlinIntrinsics topLeftCorner;
    public KotlinIntrinsics topRightCorner;
    public KotlinIntrinsics bottomRightCorner;
    public KotlinIntrinsics bottomLeftCorner;
    public Effect topLeftSize;
    public Effect topRightSize;
    public Effect bottomRightSize;
    public Effect bottomLeftSize;
    public FrameClockKey topEdge;
    public FrameClockKey rightEdge;
    public FrameClockKey bottomEdge;
    public FrameClockKey leftEdge;

    public ShapeAppearanceBuilder() {
        topLeftCorner = new DefaultCornerTreatment();
        topRightCorner = new DefaultCornerTreatment();
        bottomRightCorner = new DefaultCornerTreatment();
        bottomLeftCorner = new DefaultCornerTreatment();
        topLeftSize = new PixelSize(0.0f);
        topRightSize = new PixelSize(0.0f);
        bottomRightSize = new PixelSize(0.0f);
        bottomLeftSize = new PixelSize(0.0f);
        topEdge = new FrameClockKey(0);
        rightEdge = new FrameClockKey(0);
        bottomEdge = new FrameClockKey(0);
        leftEdge = new FrameClockKey(0);
    }

    /**
     * Gives all four corners the same new PixelSize, for example 8f each, replacing any per-corner
     * sizes set earlier.
     */
    public final void setAllCornerSizes(float size) {
        topLeftSize = new PixelSize(size);
        topRightSize = new PixelSize(size);
        bottomRightSize = new PixelSize(size);
        bottomLeftSize = new PixelSize(size);
    }

    /**
     * Copies references, not objects, so the builder and the model share each corner and edge
     * object. Later size changes on the builder create new PixelSize objects and leave a built
     * model unchanged.
     */
    public final ShapeAppearance build() {
        ShapeAppearance model = new ShapeAppearance(0);
        model.topLeftCorner = topLeftCorner;
        model.topRightCorner = topRightCorner;
        model.bottomRightCorner = bottomRightCorner;
        model.bottomLeftCorner = bottomLeftCorner;
        model.topLeftSize = topLeftSize;
        model.topRightSize = topRightSize;
        model.bottomRightSize = bottomRightSize;
        model.bottomLeftSize = bottomLeftSize;
        model.topEdge = topEdge;
        model.rightEdge = rightEdge;
        model.bottomEdge = bottomEdge;
        model.leftEdge = leftEdge;
        return model;
    }

    // Leaves every field unset.
    public ShapeAppearanceBuilder(int ignored) {}
}
