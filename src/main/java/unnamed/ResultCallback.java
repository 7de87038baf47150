package unnamed;

/**
 * Callback that receives an x51 result, or a DebugResponse together with its MultiHolder2.
 */
public interface ResultCallback {
    void onResult(x51 result);

    void onResult(DebugResponse response, MultiHolder2 holder);
}
