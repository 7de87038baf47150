package unnamed;

/**
 * Receives scroll feedback: progress by a pixel delta, and reaching a scroll limit.
 */
public interface ScrollListener {
    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
