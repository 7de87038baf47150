package unnamed;

/**
 * Both methods take a MultiWindowModeListener despite the trim-memory naming.
 */
public interface TrimMemoryListenerHost {
    void addOnTrimMemoryListener(MultiWindowModeListener multiWindowModeListener);

    void removeOnTrimMemoryListener(MultiWindowModeListener multiWindowModeListener);
}
