package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * casts it to, or run() throws ClassCastException. Any kind above 23 falls to the default branch.
 */
public final class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaggedRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always builds kind 0 around the dispatcher. The second argument is not stored.
     */
    public TaggedRunnable(ActionDispatcher2 actionDispatcher2, SheetHost sheetHost) {
        this.kind = 0;
        this.payload = actionDispatcher2;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        switch (this.kind) {
            case 0:
                ((ActionDispatcher2) payload).dispatch();
                return;
            case 1:
                {
                    IconLoadTask task = (IconLoadTask) payload;
                    BaseActivity activity = task.activity;
                    // Skips the dialog entirely when the activity is finishing or destroyed, so
                    // nothing is attached to a window that is going away.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // 24dp padding around the loading row
                        int padding = (int) (activity.getResources().getDisplayMetrics().density * 24.0F);
                        LinearLayout layout = new LinearLayout(activity);
                        // Horizontal row, centered vertically (gravity 16).
                        layout.setOrientation(0);
                        layout.setGravity(16);
                        layout.setPadding(padding, padding, padding, padding);
                        com.google.android.material.progressindicator.CircularProgressIndicator indicator = new com.google.android.material.progressindicator.CircularProgressIndicator(activity);
                        indicator.setIndeterminate(true);
                        indicator.setIndicatorColor(activity.getColor(ColorIds.accent));
                        layout.addView(indicator);
                        TextView label = new TextView(activity);
                        label.setText(StringResources.loading_icons);
                        label.setPadding(padding, 0, 0, 0);
                        layout.addView(label);
                        DialogBuilder builder = new DialogBuilder(activity);
                        DialogParams params = (DialogParams) builder.params;
                        params.view = layout;
                        params.callback = new DialogCallback(1, task);
                        task.loadingDialog = builder.show();
                    }
                    return;
                }
            case 2:
                MaterialButton.xwzp((MaterialButton) payload);
                return;
            case 3:
                {
                    Context context = ((SettingsPage) payload).context;
                    UbkUtil.showToast(1, context, context.getString(StringResources.feature_is_available_in_pro_version));
                    return;
                }
            case 4:
                {
                    SlidePanel panel = (SlidePanel) payload;
                    // SlidePanel is released in any state other than OPEN. FloatingPanel, below,
                    // is released only when CLOSED.
                    if (panel.state != PanelState.OPEN) {
                        panel.release();
                        // The display list is dropped only when a cache exists and render support
                        // is present.
                        if (panel.renderCache != null && RenderSupport.isAvailable()) {
                            panel.renderCache.renderNode.discardDisplayList();
                        }
                    }
                    return;
                }
            case 5:
                {
                    FloatingPanel panel = (FloatingPanel) payload;
                    if (panel.state == PanelState.CLOSED) {
                        panel.release();
                        if (panel.renderCache != null && RenderSupport.isAvailable()) {
                            panel.renderCache.renderNode.discardDisplayList();
                        }
                    }
                    return;
                }
            case 6:
                {
                    ObjectTriple triple = (ObjectTriple) payload;
                    ItemCallback callback = (ItemCallback) triple.first;
                    if (callback != null) {
                        callback.onItemEvent((ListItem) triple.second, (View) triple.third, true);
                    }
                    return;
                }
            case 7:
                {
                    PendingShellRequest request = (PendingShellRequest) payload;
                    ActionDispatcher2 dispatcher = new ActionDispatcher2(12, request);
                    // Reuses a shell that already exists. Otherwise the dispatcher is handed to
                    // the shell executor instead.
                    RootShell shell = ShellProvider.peekShell();
                    if (shell != null) {
                        dispatcher.withShell(shell);
                    } else {
                        RootShell.EXECUTOR.execute(new DeferredRunnable(null, 26, dispatcher));
                    }
                    return;
                }
            case 8:
                MessageSink.post((String) payload);
                return;
            case 9:
                {
                    AppLifecycleTracker tracker = (AppLifecycleTracker) payload;
                    EventRegistry registry = tracker.registry;
                    // ON_PAUSE is sent only when no activity is resumed. ON_STOP also needs
                    // pauseSent, so a stop is never reported before its pause.
                    if (tracker.resumedCount == 0) {
                        tracker.pauseSent = true;
                        registry.handleEvent(LifecycleEvent.ON_PAUSE);
                    }
                    if (tracker.startedCount == 0 && tracker.pauseSent) {
                        registry.handleEvent(LifecycleEvent.ON_STOP);
                        tracker.stopSent = true;
                    }
                    return;
                }
            case 10:
                ((DeferredAction) payload).execute();
                return;
            case 11:
                ((DragListController) payload).update();
                return;
            case 12:
                {
                    ListItemHolder holder = (ListItemHolder) payload;
                    holder.longPressPending = false;
                    int bindingAdapterPosition = holder.getBindingAdapterPosition();
                    // -1 is RecyclerView.NO_POSITION: the holder is no longer bound, so the
                    // release is ignored.
                    if (bindingAdapterPosition != -1) {
                        DragCallbacks callbacks = DragListAdapter.callbacks;
                        View itemView = holder.itemView;
                        DragListController controller = callbacks.controller;
                        if (bindingAdapterPosition != -1) {
                            // A pending suppression consumes this one release and then resets.
                            if (controller.suppressNext) {
                                controller.suppressNext = false;
                            } else {
                                controller.markItem(itemView, false);
                                DragListController.setMode(controller, 0);
                                controller.onItemReleased(itemView, 0, bindingAdapterPosition);
                            }
                        }
                    }
                    return;
                }
            case 13:
                {
                    RootController controller = (RootController) payload;
                    AccessibleService service = controller.service;
                    AppTarget target = null;
                    // When the service is blocked, target stays null and the no-recent-data
                    // message is shown.
                    if (!RootServiceManager.ensureBound(service)) {
                        target = (AppTarget) RootServiceManager.callRemote(new RootRequest(2), null);
                    }
                    if (target != null) {
                        // The home entry maps to global action 2 (GLOBAL_ACTION_HOME) instead of
                        // launching an app.
                        if (target.id.equals("android.home")) {
                            controller.accessibilityService.performGlobalAction(2);
                        } else {
                            AppLauncher.launch(service, target, false);
                        }
                    } else {
                        UbkUtil.showToastResource(service, StringResources.no_recent_data, 1);
                    }
                    return;
                }
            case 14:
                {
                    ShellTask task = (ShellTask) payload;
                    try {
                        ExecutorService executor = RootShell.EXECUTOR;
                        // The task is silently dropped when the shell status is below 1 or when
                        // getting the shell throws IOException.
                        RootShell shell = ShellProvider.obtainShell();
                        if (shell.status >= 1) {
                            shell.submitTask(task);
                        }
                    } catch (IOException e) {}
                    return;
                }
            case 15:
                {
                    Future future = (Future) payload;
                    // Blocks whichever thread runs this for up to 4000 ms. A timeout both
                    // invalidates the root service and restarts its process. Any other failure
                    // only invalidates it.
                    try {
                        future.get(4000L, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        AppLog.tag("RootServiceManager")
                                .warn("Asynchronous root call with no response after %dms\u2014root process likely hung",
                                4000L);
                        RootServiceManager.disconnect();
                        RootServiceManager.killDaemon();
                    } catch (Exception e) {
                        AppLog.tag("RootServiceManager").error(e, "Appel root asynchrone en \u00e9chec");
                        RootServiceManager.disconnect();
                    }
                    return;
                }
            case 16:
                ((Iterator) payload).remove();
                return;
            case 17:
                {
                    InputDialogFragment fragment = (InputDialogFragment) payload;
                    ((EditText) fragment.binding.editText).requestFocus();
                    // The soft keyboard is requested only after the field has focus. A null
                    // manager skips it.
                    InputMethodManager systemService = (InputMethodManager) fragment.getActivity()
                            .getSystemService("input_method");
                    if (systemService != null) {
                        // Flag 1 is SHOW_IMPLICIT.
                        systemService.showSoftInput((EditText) fragment.binding.editText, 1);
                    }
                    return;
                }
            case 18:
                {
                    RootShell shell = (RootShell) payload;
                    // Drains the queue until pollTask returns null. An IOException from one task
                    // is dropped so the remaining tasks still run.
                    while (true) {
                        ShellTask task = shell.pollTask(false);
                        if (task == null) {
                            return;
                        }
                        try {
                            shell.runTask(task);
                        } catch (IOException e) {}
                    }
                }
            case 19:
                ((PendingCommand) payload).complete();
                return;
            case 20:
                {
                    ShellSession session = ((StreamHolder) payload).session;
                    session.post(new SessionTask(session, 5));
                    return;
                }
            case 21:
                {
                    SettleTracker tracker = (SettleTracker) payload;
                    // Cleared first, so the tracker counts as unscheduled whichever branch runs.
                    tracker.pending = false;
                    SideSheetBehavior behavior = (SideSheetBehavior) tracker.behavior;
                    DragHelper dragHelper = behavior.e;
                    // Keeps settling while the drag helper reports motion. Otherwise, when d is 2,
                    // the state is set to the target directly.
                    if (dragHelper != null && dragHelper.keepSettling()) {
                        tracker.continueSettlingToState(tracker.targetState);
                    } else if (behavior.d == 2) {
                        behavior.q(tracker.targetState);
                    }
                    return;
                }
            case 22:
                {
                    View view = ((DetachableView) payload).view;
                    // A detached view has a null parent, so nothing happens.
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }
                    return;
                }
            case 23:
                ((TextInputLayout) payload).a.requestLayout();
                return;
            default:
                {
                    AsyncOperation operation = (AsyncOperation) payload;
                    ((TaskQueue) operation.executor).enqueue(new ActionDispatcher2(25, operation));
                    return;
                }
        }
    }
}
