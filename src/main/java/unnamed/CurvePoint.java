package unnamed;

/**
 * One brightness calibration point: the percent written to the system setting (target) and the
 * percent the user read on the system bar for it (observed).
 */
public final class CurvePoint {
    public float target;
    public float observed;

    public CurvePoint(float target, float observed) {
        this.target = target;
        this.observed = observed;
    }
}
