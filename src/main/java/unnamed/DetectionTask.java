package unnamed;

import java.util.function.Supplier;

/** Detects the system panel shown now. */
public final class DetectionTask implements Supplier {
    public final int kind;
    public final SystemUiPanelDetector detector;

    public DetectionTask(int kind, SystemUiPanelDetector detector) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final Object get() {
        return detector.detectPanelType();
    }
}
