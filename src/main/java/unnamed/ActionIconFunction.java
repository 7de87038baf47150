/*
 * Wraps a loaded Drawable, or null, into an ActionIconItem for one of three source types chosen by
 * kind. The constructor captures the source, context, size, flags, preferences and fallback icon,
 * and each apply call reuses them unchanged. A non-null input becomes the item's icon with the
 * flag true; a null input falls back to fallbackIcon with the flag false.
 */
package unnamed;


import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.function.Function;

public final class ActionIconFunction implements Function {
    /**
     * Selects the apply branch: 0 casts source to ActionSource, 1 to MenuActionBroadcast, 2 to
     * ShortcutItem; any other value makes apply return null.
     */
    public final int kind;
    public final Object source;
    public final Object context;
    public final int iconSize;
    public final int iconFlags;
    public final Object prefs;
    /**
     * Used only when apply receives null; it is cast to Drawable, so it must be a Drawable or
     * null.
     */
    public final Object fallbackIcon;

    /**
     * For kinds 0 to 2, context must be a Context and prefs an AllPref. The branch for other kinds
     * (a trigger's item icon) stands in ActionIconFunctionOrphanBranches.
     */
    public ActionIconFunction(Object source, Object context, int iconSize, int iconFlags, Object prefs, Object fallbackIcon, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
        this.iconSize = iconSize;
        this.iconFlags = iconFlags;
        this.prefs = prefs;
        this.fallbackIcon = fallbackIcon;
    }

    @Override
    public final Object apply(Object p0) {
        ActionIconItem actionIconItem;

        switch (this.kind) {
            case 0:
                Drawable resultDrawable = (Drawable) p0;
                // The boolean passed next to the icon tells ActionIconItem whether it got the
                // loaded drawable (true) or the fallback (false).
                if (resultDrawable != null) {
                    actionIconItem = new ActionIconItem((Context) context, iconSize, (ActionSource) source, iconFlags, (AllPref) prefs, resultDrawable, true, "");
                } else {
                    actionIconItem = new ActionIconItem((Context) context, iconSize, (ActionSource) source, iconFlags, (AllPref) prefs, (Drawable) fallbackIcon, false, "");
                }
                return actionIconItem;
            case 1:
                Drawable resultDrawable1 = (Drawable) p0;
                if (resultDrawable1 != null) {
                    actionIconItem = new ActionIconItem((Context) context, iconSize, (MenuActionBroadcast) source, iconFlags, (AllPref) prefs, resultDrawable1, true, "");
                } else {
                    actionIconItem = new ActionIconItem((Context) context, iconSize, (MenuActionBroadcast) source, iconFlags, (AllPref) prefs, (Drawable) fallbackIcon, false, "");
                }
                return actionIconItem;
            case 2:
                Drawable resultDrawable2 = (Drawable) p0;
                if (resultDrawable2 != null) {
                    actionIconItem = new ActionIconItem((Context) context, iconSize, (ShortcutItem) source, iconFlags, (AllPref) prefs, resultDrawable2, true, "");
                } else {
                    actionIconItem = new ActionIconItem((Context) context, iconSize, (ShortcutItem) source, iconFlags, (AllPref) prefs, (Drawable) fallbackIcon, false, "");
                }
                return actionIconItem;
            default:
                // No other kind is built.
                return null;
        }
    }
}
