/*
 * Packs several small deferred actions into one Runnable: a pro-version toast, deleting a
 * preference key, switching to the previous app through the root service, waiting on an
 * asynchronous root call with a timeout, and removing the current element of an iterator.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.controller.RootController;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One Runnable that switches on kind to pick its action. The payload must be the type that kind
 * casts it to, or run() throws ClassCastException. Any other kind does nothing.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaggedRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                {
                    // The settings page supplies the context used both to load the pro-only
                    // message and to show it as a toast.
                    Context context = ((SettingsPage) payload).context;
                    UbkUtil.showToast(1, context, context.getString(StringResources.feature_is_available_in_pro_version));
                    return;
                }
            case 8:
                Prefs.remove((String) payload);
                return;
            case 13:
                {
                    RootController controller = (RootController) payload;
                    AccessibleService service = controller.service;
                    AppComponent target = null;
                    if (!RootServiceManager.ensureBound(service)) {
                        target = (AppComponent) RootServiceManager.callRemote(rootService -> rootService.previousApp(), null);
                    }
                    // target stays null unless ensureBound returned false and the remote
                    // previousApp call produced an app; a null target shows the no-recent-data
                    // toast.
                    if (target != null) {
                        // A target with package "android.home" is handled by the accessibility
                        // Home action instead of starting an activity.
                        if (target.packageName.equals("android.home")) {
                            controller.accessibleService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                        } else {
                            // Any other target is rebuilt as an AppOpsEntry from its package,
                            // activity, intent and task key and started with retry.
                            AppUtil.startActivityWithRetry(service, new AppOpsEntry(target.packageName, target.activityName, target.intent, target.taskKey), false);
                        }
                    } else {
                        UbkUtil.showToastResource(service, StringResources.no_recent_data, Toast.LENGTH_LONG);
                    }
                    return;
                }
            case 15:
                {
                    Future future = (Future) payload;
                    try {
                        // Blocks this thread for up to 4000 ms waiting on the root call; the
                        // result is discarded, and only completion or failure matters.
                        future.get(4000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        AppLog.tag("RootServiceManager")
                                .warn("Asynchronous root call with no response after %dms\u2014root process likely hung",
                                4000L);
                        // A timeout both disconnects and kills the daemon, whereas any other
                        // failure below only disconnects.
                        RootServiceManager.disconnect();
                        RootServiceManager.killDaemon();
                    } catch (Exception e) {
                        AppLog.tag("RootServiceManager").error(e, "Appel root asynchrone en \u00e9chec");
                        RootServiceManager.disconnect();
                    }
                    return;
                }
            // Removes the element last returned by the iterator; the iterator may throw
            // IllegalStateException if next was not called first or remove was already called.
            case 16:
                ((Iterator) payload).remove();
                return;
        }
    }
}
