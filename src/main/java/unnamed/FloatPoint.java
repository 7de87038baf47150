/*
 * Mutable pair of float coordinates; both constructors leave them zero.
 */
package unnamed;

public final class FloatPoint {
    public float horizontal;
    public float vertical;

    public FloatPoint() {
    }

    public FloatPoint(int i) {
    }
}
