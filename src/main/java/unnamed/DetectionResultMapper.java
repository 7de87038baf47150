package unnamed;

import eu.galsano.ubktouch.service.SystemUiPanelType;

import java.util.function.Function;

/**
 * Stores a detected panel type that differs from the last one and tells the listener the old and
 * new type; hands the type on.
 */
public final class DetectionResultMapper implements Function {
    public final SystemUiPanelDetector detector;
    public final int kind;

    public DetectionResultMapper(SystemUiPanelDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object result) {
        SystemUiPanelType panel = (SystemUiPanelType) result;
        SystemUiPanelType previous = detector.panelType;
        if (panel != previous) {
            detector.panelType = panel;
            if (detector.settings != null) detector.settings.onPanelChanged(previous, panel);
        }
        return panel;
    }
}
