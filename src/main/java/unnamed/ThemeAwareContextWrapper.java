package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemeAwareContextWrapper extends ContextWrapper
{
    public static final Object PLACEHOLDER = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            // the value read here is not used
            int unsetValue = LayoutDefaults.UNSET_VALUE;
        }
    }

    protected ThemeAwareContextWrapper() {
        // The base context is null, so base-backed calls fail until a base is attached.
        super(null);
    }
}
