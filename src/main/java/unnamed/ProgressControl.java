/*
 * Contract for resetting, reading and setting a float progress value.
 */
package unnamed;

public interface ProgressControl {

    void reset();

    float getProgress();

    boolean setProgress(float value);
}
