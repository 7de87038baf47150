/*
 * Chart selection whose value getter returns the inherited value field unchanged.
 */
package unnamed;

public final class FloatSample extends ChartSelection {
    public FloatSample(float x, float y, Object data) {
        super(x, y, data);
    }

    @Override
    public final float getValue() {
        return value;
    }

}
