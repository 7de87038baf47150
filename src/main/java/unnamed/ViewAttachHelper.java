package unnamed;

import java.util.WeakHashMap;

/**
 * Views that have a running property animator, weakly keyed so a detached view can be collected.
 * CursorController reads it before it checks whether the cursor view is still attached.
 */
public final class ViewAttachHelper {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
