/*
 * Receives the new float scale value each time it changes.
 */
package unnamed;

public interface FloatCallback {
    void onScaleChanged(float value);
}
