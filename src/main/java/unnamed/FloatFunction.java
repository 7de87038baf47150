/*
 * Adapts a two-argument callback, taking a Placeable and a boxed Float, into a call to
 * ActivityPermissions.applyTransforms with the stored segment array.
 */
package unnamed;

public final class FloatFunction implements BinaryFunction {
  public final int mode;
  public final FloatTransform[] segments;

  public FloatFunction(FloatTransform[] segments, int mode) {
    this.mode = mode;
    this.segments = segments;
  }

  public final Object invoke(Object first, Object second) {
    int mode = this.mode;
    FloatTransform[] segments = this.segments;
    Placeable pl = (Placeable) first;
    float t = ((Float) second).floatValue();
    float result;
    // Mode 0 passes false as the flag, and any other mode passes true. The float result is
    // autoboxed back to a Float on return.
    switch (mode) {
      case 0:
        result = ActivityPermissions.applyTransforms(pl, false, segments, t);
        break;
      default:
        result = ActivityPermissions.applyTransforms(pl, true, segments, t);
        break;
    }
    return result;
  }
}
