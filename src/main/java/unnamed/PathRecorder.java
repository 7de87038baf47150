package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The auto cursor's touch window: an empty view, sized to the cursor, that receives its touches.
 */
public final class PathRecorder extends View {
    public final int kind;

    public PathRecorder(Context context, int kind) {
        super(context);
        this.kind = kind;
    }
}
