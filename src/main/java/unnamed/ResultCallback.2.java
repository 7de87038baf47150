package unnamed;

/**
 * Receives a DebugResponse together with its MultiHolder2 in a single call.
 */
public interface ResultCallback {

    void onResult(DebugResponse response, MultiHolder2 holder);

}
