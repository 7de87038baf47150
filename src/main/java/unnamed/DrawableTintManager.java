/*
 * Holds a lazily created single instance that forwards drawable lookups to a `DrawableManager`. On
 * first creation it installs a `SettingsHelper(0)` as that manager's delegate. Separately,
 * `applyTintToDrawable` applies or clears a colour filter from a `TintState` for a given state
 * array. These static and instance methods are synchronized, so access to the shared instance is
 * serialized.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintManager {
    public static DrawableTintManager instance;
    public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
    public DrawableManager delegate;

    /**
     * Builds the filter from the tint state's list and mode, resolved against the given state, or
     * clears any filter when the tint state carries neither.
     */
    public static void applyTintToDrawable(Drawable drawable, TintState tint, int[] state) {
        // Used when the tint state sets a list but no mode of its own.
        PorterDuff.Mode tintMode = DrawableManager.DEFAULT_TINT_MODE;
        int[] state2 = drawable.getState();
        // Tinting proceeds only when `mutate` returns the same object; a drawable that mutates
        // into a different instance is left unchanged here.
        if (drawable.mutate() == drawable) {
            // Re-apply the state so a LayerDrawable refreshes its children
            if (drawable instanceof LayerDrawable && drawable.isStateful()) {
                // Switching to an empty state and back forces a real state change, so a stateful
                // layer drawable re-evaluates its children.
                drawable.setState(new int[0]);
                drawable.setState(state2);
            }
            if (tint.hasTintList || tint.hasTintMode) {
                ColorStateList tintList;
                if (tint.hasTintList) {
                    tintList = tint.tintList;
                } else {
                    tintList = null;
                }
                if (tint.hasTintMode) {
                    tintMode = tint.tintMode;
                }
                // A filter is made only when both a list and a mode are present. With only
                // `hasTintMode` set, `tintList` stays null and null is passed, which removes the
                // filter. The colour falls back to 0 when the state has no entry.
                drawable.setColorFilter((tintList != null && tintMode != null) ? DrawableManager.getPorterDuffFilter(tintList.getColorForState(state, 0), tintMode) : null);
            } else {
                drawable.clearColorFilter();
            }
        }
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return DrawableManager.getPorterDuffFilter(color, mode);
    }

    /**
     * Static synchronized methods share the class lock, so `getInstance` and this method cannot
     * create two instances.
     */
    public static synchronized void initInstance() {
        if (DrawableTintManager.instance == null) {
            (DrawableTintManager.instance = new DrawableTintManager()).delegate = DrawableManager.getInstance();
            final DrawableManager delegate = DrawableTintManager.instance.delegate;
            final SettingsHelper settingsHelper = new SettingsHelper(0);
            // The delegate is assigned under the manager's own lock, so it is published to code
            // that synchronizes on that manager.
            synchronized (delegate) {
                delegate.delegate = settingsHelper;
            }
        }
    }

    public static synchronized DrawableTintManager getInstance() {
        if (DrawableTintManager.instance == null) {
            initInstance();
        }
        return DrawableTintManager.instance;
    }

    public final synchronized Drawable getDrawable(Context context, int resId) {
        return this.delegate.getDrawable(context, resId);
    }
}
