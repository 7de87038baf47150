/*
 * A callback interface whose single method receives a ResultChannel.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(ResultChannel channel);
}
