package unnamed;

import android.content.Context;

import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

/**
 * The default branch of ActionIconFunction (a kind above 2, whose source is a trigger, loading an
 * item's icon into IconLoadCallback, a class that exists nowhere): no ActionIconFunction of such a
 * kind is built (apps, broadcasts and shortcuts use kinds 0, 1 and 2). Moved unchanged out of
 * ActionIconFunction; this file stays out of the build.
 */
public abstract class ActionIconFunctionOrphanBranches {
    public int kind;
    public Object source;
    public Object context;
    public int iconSize;
    public int iconFlags;
    public Object prefs;
    public Object fallbackIcon;

    public final Object apply(Object p0) {
        switch (this.kind) {
            // Any kind outside 0 to 2 lands here. The item id is set before its icon is loaded,
            // and the load result is passed to IconLoadCallback.
            default:
                ((ItemInfo) p0).setTitle((String) context);
                Context ctx = ((TriggerBase) source).context;
                AllPref allPref = ((TriggerBase) source).prefs;
                int size = iconSize;
                return ((ItemInfo) p0).loadIconAsync(ctx, size, iconFlags, allPref).thenAccept(new IconLoadCallback((TriggerBase) source, (String) prefs, (ActionIconItem) fallbackIcon, size));
        }
    }
}
