/*
 * Receives slider state, count and progress updates, with progress given as both an int and a
 * float.
 */
package unnamed;

public interface SliderCallback {
    void onStateChanged(int state);
    void onCountChanged(int count);
    void onProgressChanged(int progress, float progressFloat);
}
