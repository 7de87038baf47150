package unnamed;

import java.util.ArrayList;

/**
 * The brightness slider calibration: its points, kept sorted by target percent, map between the
 * percent written to the setting (target) and the brightness the user sees (observed).
 */
public final class BrightnessCalibration {
    public ArrayList<CurvePoint> points = new ArrayList<>();

    public final boolean hasPoints() {
        return !points.isEmpty();
    }

    /**
     * At least two points are needed to map between them.
     */
    public final boolean isComplete() {
        return points.size() >= 2;
    }

    /**
     * True when the observed percents rise with the targets, so the curve can also be read from
     * observed to target.
     */
    public final boolean isMonotone() {
        for (int i = 1; i < points.size(); i++) {
            if (points.get(i).observed < points.get(i - 1).observed) {
                return false;
            }
        }
        return isComplete();
    }
}
