/*
 * Dispatches on kind so that one class serves several small callbacks. run either taps the centre
 * of a rect through an accessibility service or writes a preference, and getIcon2 builds a
 * drawable for a native menu action, an app menu action or an app ops entry. The casts of payload
 * and extra are unchecked, so the kind passed to the constructor must match the types supplied, or
 * a ClassCastException follows when the method runs.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;
import com.google.android.datatransport.Priority;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * One object backs several callback interfaces. What payload and extra hold depends on which
 * method is called, and in run and getIcon2 also on kind.
 */
public final class SwitchedTask implements Task, IconProvider, IconDrawableLoader {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public SwitchedTask(Object payload, Object extra, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }


    /**
     * Kind 0 taps the centre of a rect, and any other kind writes payload as a preference key with
     * extra as its number.
     */
    @Override
    public void run() {
        switch (kind) {
            case 0:
                BaseAccessibleService service = (BaseAccessibleService) payload;
                Rect bounds = (Rect) extra;

                Point point = new Point(bounds.centerX(), bounds.centerY());

                // Without a window manager the tap is skipped entirely, including the call that
                // clears other cursors.
                if (service.windowManager != null) {
                    service.clearOtherCursors(-2);
                    // The tap runs on the thread pool rather than on the caller's thread; for
                    // example, a rect of (0,0,100,50) gives the point (50,25).
                    ThreadPoolManager.runTask(new CursorTapAction(service, point,2), 2);
                }
                break;
            default:
                PreferencesUtil.writePreference(null, (String) payload, (Number) extra, false);
                break;

        }

    }


    @Override
    public Drawable getIcon2() {
        switch (kind) {
            // Kind 4 looks up the icon id from the native action and returns the drawable
            // GraphicUtil loads for it, whereas the other kinds redraw their icon at iconSize.
            case 4: return GraphicUtil.getDrawableById((Context) payload, ((MenuActionNative) extra).getIcon());
            case 6: {
                RecentAppsController recentAppsController2 = (RecentAppsController) payload;
                AppMenuAction appMenuAction = (AppMenuAction) extra;
                Drawable drawable = appMenuAction.icon;
                Context context2 = recentAppsController2.context;
                int size = recentAppsController2.iconSize;
                // The same iconSize is used for width and height, so the result is square.
                return GraphicUtil.drawToBitmapDrawable(drawable, context2, size, size);
            }
            default: {
                RecentAppsController recentAppsController = (RecentAppsController) payload;
                AppOpsEntry appOpsEntry = (AppOpsEntry) extra;
                Context context = recentAppsController.context;
                Drawable packageIcon = GraphicUtil.getPackageIcon(context, appOpsEntry, "menu_recent_icons", recentAppsController.iconSize, true);
                int size = recentAppsController.iconSize;
                return GraphicUtil.drawToBitmapDrawable(packageIcon, context, size, size);

            }
        }
    }
}
