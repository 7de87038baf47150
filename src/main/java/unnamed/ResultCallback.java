package unnamed;

/**
 * Single-method callback that receives an x51 result.
 */
public interface ResultCallback {
    void onResult(x51 result);
}
