package unnamed;

/**
 * Asked for a frame whenever a new frame request is queued.
 */
public interface FrameSource {
    void invoke();
}
