/*
 * Maps an integer icon index to a Drawable for an action. Most indexes resolve a drawable resource
 * through GraphicUtil with the stored Context, and one index asks MenuActionNative for its icon
 * instead. The index and context are fixed at construction, so every call to getIcon2 resolves the
 * same index.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Context;
import android.graphics.drawable.Drawable;

import eu.galsano.ubktouch.action.model.MenuActionNative;

public final class ActionIconProvider implements IconProvider {

    /**
     * Final and unchecked. Values outside 0 to 14, including negatives, are accepted and land in
     * the default branch.
     */
    public final int iconIndex;
    public final Context context;

    public ActionIconProvider(Context context, int iconIndex) {
        this.iconIndex = iconIndex;
        this.context = context;
    }

    @Override
    public Drawable getIcon2() {
        // Indexes 9, 10 and 11 pick the headset, ring and media drawables. Indexes 1 to 8, 12, 13
        // and any unlisted value, for example 20 or -1, all share the capture-screen drawable.
        return switch (iconIndex) {
            case 0 -> GraphicUtil.getDrawableById(context, 2131755009);
            case 1 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 2 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 3 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 4 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 5 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 6 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 7 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 8 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 9 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_headset);
            case 10 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_ring);
            case 11 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_media);
            case 12 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 13 -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
            case 14 -> MenuActionNative.getIcon(context);
            default -> GraphicUtil.getDrawableById(context, R.drawable.ic_action_capture_screen);
        };
    }
}
