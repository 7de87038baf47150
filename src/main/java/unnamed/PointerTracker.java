/*
 * Holds a pool of 64 preallocated TrailPoint objects, all marked available, together with a
 * 2560-float sample buffer, a curve fitter and a scale range that starts at 3 to 20.
 */
package unnamed;

public final class PointerTracker {
  public float minScale;
  public float maxScale;
  public final TrailPoint[] pool;
  public int poolSize;

  public float[] samples;
  public final CurveState fitter;

  public PointerTracker() {
    this.minScale = 3;
    this.maxScale = 20;
    this.pool = new TrailPoint[64];
    poolSize = 0;
    samples = new float[2560];
    fitter = new CurveState();

    for (int i = 0; i < 64; i++) {

      TrailPoint buffer = new TrailPoint();
      buffer.available = true;
      pool[i] = buffer;
    }

  }

  /**
   * Out-of-range indexes are clamped: a negative index gives the first slot, and an index at or
   * past poolSize gives the last used slot. The upper clamp needs poolSize to be at least 1.
   */
  public final TrailPoint getPointer(int index) {
    if (index < 0) {
      return pool[0];
    } else {
      if (index >= poolSize) {
        return pool[poolSize - 1];
      } else {
        return pool[index];
      }
    }
  }
}
