package unnamed;

/**
 * One queued spring step: the spring config, the value to animate to, and the cursor state the
 * view takes when the step ends (-1 leaves the state as it is). FlingScroller also keeps its ring
 * buffer of recent (time, position) samples in one.
 */
public final class AnimationStep {
    public Object config;
    public Object target;
    public int state;

    public long[] times;
    public float[] values;
    public int index;

    public AnimationStep() {
        this.state = -1;
    }

    public AnimationStep(Object config, Object target) {
        this(config, target, -1);
    }

    public AnimationStep(Object config, Object target, int state) {
        this.config = config;
        this.target = target;
        this.state = state;
    }
}
