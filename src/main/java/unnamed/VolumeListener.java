package unnamed;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

/**
 * Hears the overlay slider's value as the user moves it.
 */
public interface VolumeListener extends BoxedVertical.OnValuesChangeListener {
    void onVolumeChanged(int value);

    @Override
    default void onPointsChanged(BoxedVertical slider, int points) {
        onVolumeChanged(points);
    }
}
