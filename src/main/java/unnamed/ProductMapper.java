package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.function.Function;

/**
 * The kind field picks the mapping. Kind 0 builds an item from a Pair of Drawable and Boolean.
 * Every other kind passes a non-null item through or falls back to the source's resourceId.
 */
public final class ProductMapper implements Function {
    /**
     * Set from the constructor's last argument, although it is stored first.
     */
    public final int kind;

    public final MenuActionNative source;

    public final Context context;

    /**
     * Passed unchanged into every ActionIconItem built.
     */
    public final int index;

    /**
     * Passed unchanged into every ActionIconItem built.
     */
    public final int flags;

    public final AllPref pref;

    public ProductMapper(MenuActionNative source, Context context, int index, int flags, AllPref pref, int kind) {
        this.kind = kind;
        this.source = source;
        this.context = context;
        this.index = index;
        this.flags = flags;
        this.pref = pref;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) input;
                Drawable drawable = (Drawable) pair.first;
                boolean booleanValue = ((Boolean) pair.second).booleanValue();
                return new ActionIconItem(this.context, this.index, (MenuActionNative) this.source, this.flags, this.pref, drawable, booleanValue, ((MenuActionNative) this.source).label);
            case 1:
                MenuActionNative actionType3 = this.source;
                ActionIconItem actionIconItem = (ActionIconItem) input;
                // A null input builds a new item from resourceId, and a non-null one is returned
                // unchanged. Kinds 1, 2 and all others share this exact logic, so a change must be
                // made in all three branches.
                if (actionIconItem == null) {
                    return new ActionIconItem(this.context, this.index, actionType3, this.flags, this.pref, actionType3.resourceId);
                } else {
                    return actionIconItem;
                }
            case 2:
                MenuActionNative actionType32 = this.source;
                ActionIconItem actionIconItem2 = (ActionIconItem) input;
                if (actionIconItem2 == null) {
                    return new ActionIconItem(this.context, this.index, actionType32, this.flags, this.pref, actionType32.resourceId);
                } else {
                    return actionIconItem2;
                }
            default:
                MenuActionNative actionType33 = this.source;
                ActionIconItem actionIconItem3 = (ActionIconItem) input;
                if (actionIconItem3 == null) {
                    return new ActionIconItem(this.context, this.index, actionType33, this.flags, this.pref, actionType33.resourceId);
                } else {
                    return actionIconItem3;
                }
        }
    }
}
