package unnamed;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

/**
 * Hears the volume or brightness slider's value as the user moves it.
 */
public interface StateListener extends BoxedVertical.OnValuesChangeListener {
    void setVolume(int volume);

    @Override
    default void onPointsChanged(BoxedVertical slider, int points) {
        setVolume(points);
    }
}
