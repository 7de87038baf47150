package unnamed;

import android.content.ComponentName;
import android.util.Pair;

/**
 * A Pair of a ComponentName and a boolean flag.
 */
public final class ComponentPair extends Pair<ComponentName, Boolean> {

    /**
     * Constructs a ComponentPair with the given ComponentName and flag.
     *
     * @param componentName The component.
     * @param isControlSound The flag stored with the component.
     */
    public ComponentPair(ComponentName componentName, boolean isControlSound) {
        // The flag is boxed to Boolean; Pair holds the component in first and the flag in second.
        super(componentName, isControlSound);
    }
}
