package unnamed;

import java.util.ArrayList;

/**
 * Event payload for ACTION_DRAW: the path points to draw as gestures, the draw duration, and
 * whether the gesture continues.
 */
public final class DrawPayload implements ActionPayload {
    public final int duration;
    public final ArrayList paths;
    public final boolean continued;

    public DrawPayload(int duration, ArrayList paths, boolean continued) {
        this.duration = duration;
        this.paths = paths;
        this.continued = continued;
    }
}
