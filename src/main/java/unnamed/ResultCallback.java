package unnamed;

/**
 * Callback that receives a DebugResponse alone, or together with its MultiHolder2.
 */
public interface ResultCallback {
    void onResult(DebugResponse result);

    void onResult(DebugResponse response, MultiHolder2 holder);
}
