/*
 * Implements three callbacks selected by kind, each reading its inputs from arg0 to arg2 and from
 * the value passed to apply. Kind 2 picks an icon Drawable for a pie action and pairs it with a
 * boolean. Kind 3 attaches a loaded item as another item's subItem and caches it. Every other kind
 * starts loading a pie item for one child and returns the stage that passes the result to a
 * PieItemConsumer.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.ui.trigger.TriggerBase;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.Function;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * kind selects the branch in apply: 2, 3, or the default branch for any other kind. The
 * three arg fields hold that branch's inputs.
 */
public final class LambdaFunction implements Function {
    public final Object arg0, arg1, arg2;
    public final int kind;
    
    public LambdaFunction(Object arg0, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    
    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 2:
            {
                final String actionUuid = (String) arg0;
                final PieActionItem pie = (PieActionItem) arg1;
                final Context ctx = (Context) arg2;
                final Drawable resolved = (Drawable) arg;
                Pair result;
                // An already resolved drawable wins; otherwise the action type decides. Native
                // actions and the fallback load a resource through ResourceDrawables.load, with a
                // supplier that fetches it from ctx, and pair it with true. App, intent and
                // shortcut actions reuse their stored icon field and pair it with false.
                if (resolved != null) {
                    Logger3.tag("GraphicUtil").log("getIconFromActionCompletable %s NOT NULL", actionUuid);
                    result = Pair.create(resolved, true);
                } else if (pie instanceof MenuActionNative) {
                    Logger3.tag("GraphicUtil").log("getIconFromActionCompletable %s MenuActionNative %s", actionUuid, pie.getIcon());
                    Drawable d = ResourceDrawables.load(pie.getIcon(), () -> GraphicUtil.getDrawableById(ctx, pie.getIcon()));
                    result = Pair.create(d, true);
                } else if (pie instanceof AppMenuAction) {
                    Logger3.tag("GraphicUtil").log("getIconFromActionCompletable %s MenuActionApp %s", actionUuid, ((AppMenuAction) pie).icon);
                    result = Pair.create(((AppMenuAction) pie).icon, false);
                } else if (pie instanceof IntentAction) {
                    result = Pair.create(((IntentAction) pie).icon, false);
                } else if (pie instanceof MenuActionShortcut) {
                    result = Pair.create(((MenuActionShortcut) pie).icon, false);
                } else {
                    // Fall back to the unknown menu icon.
                    Drawable d = ResourceDrawables.load(
                            R.drawable.pie_unknown_menu,
                            () -> GraphicUtil.getDrawableById(ctx, R.drawable.pie_unknown_menu)
                    );
                    result = Pair.create(d, true);
                }
                return result;
            }
            case 3: {
                TriggerBase triggerBase = (TriggerBase) arg0;
                MenuItem2 item = (MenuItem2) arg1;
                String nativeActionUuid = (String) arg2;

                MenuItem2 nativeItem = (MenuItem2) arg;
                item.subItem = nativeItem;
                ((HashMap) triggerBase.menuCache).put(nativeActionUuid, item);
                return item;
            }
            default:
                // arg0 is cast to TriggerBase but used only through its MenuPresenter type, for
                // context and prefs.
                MenuPresenter presenter = (TriggerBase) arg0;
                PieActionItem pieAction = (PieActionItem) arg1;
                MenuItem2[] children = (MenuItem2[]) arg2;
                MenuItem2 child = (MenuItem2) arg;
                // The arguments 0 and -1, and the consumer's 0, are fixed for every call; the
                // returned value is the stage from thenAccept, not the item.
                return pieAction.getPieItemCompletable(presenter.context, 0, -1, presenter.prefs)
                        .thenAccept(new PieItemConsumer(child, children, 0));
        }
    }
}
