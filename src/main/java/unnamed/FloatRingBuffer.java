/*
 * Holds a fixed-size float array with a write index from 0 and scale 1.
 */
package unnamed;

public final class FloatRingBuffer {
    public int index = 0;
    public final float[] values;
    public float scale;

    public FloatRingBuffer(int size, boolean reset) {
        values = new float[size];
        scale = 1.0f;
    }
}
