/*
 * Holds 20 float samples with matching timestamps, plus a head index, a count and the last
 * velocity, all starting at zero.
 */
package unnamed;

public final class VelocityTrackerState {
    public final float[] samples;
    public final long[] timestamps;
    public float lastVelocity;
    public int headIndex;
    public int count;

    public VelocityTrackerState() {
        this.samples = new float[20];
        this.timestamps = new long[20];
        this.lastVelocity = 0.0f;
        this.headIndex = 0;
        this.count = 0;
    }
}
