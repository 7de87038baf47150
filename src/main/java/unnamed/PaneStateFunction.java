package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;

/**
 * The delayed step of a window event: only the latest event detects the system panel again, an
 * older one ends with null.
 */
public final class PaneStateFunction implements Function<Object, CompletionStage<Object>> {
    public final SystemUiPanelDetector detector;
    public final int kind;

    public PaneStateFunction(SystemUiPanelDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public final CompletionStage<Object> apply(Object eventId) {
        if (((Long) eventId).longValue() != detector.counter.get()) {
            return CompletableFuture.completedFuture(null);
        }
        return detector.detectAsync();
    }
}
