package unnamed;

/**
 * Library internals and orphaned branches copied into TaggedRunnable: an emoji loader hand-off (kind 0 and its constructor), an icon-pack loading dialog (1), material button, side sheet and text field internals (2, 21, 23), a root-shell library task queue (7, 14, 18, 19, 20, default), the process lifecycle owner (9), a drag-sort list (12), kinds 6, 10, 17 and 22, whose payload classes exist nowhere in the project, and kinds 4 and 5, the frame and hide callbacks of the older curve and wave menu views (CurveMenuView, WaveMenuView: the older generation that the live CurveCursorView and CursorMenuView replace, built by nothing in the app). Nothing in the app builds a TaggedRunnable of these kinds and they cannot compile here. Moved unchanged out of TaggedRunnable; this file stays out of the build.
 */
public abstract class TaggedRunnableLibraryCopies {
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
                        AlertDialogParams params = (AlertDialogParams) builder.payload;
                        params.customView = layout;
                        params.dismissListener = new DialogCallback(1, task);
                        task.loadingDialog = builder.show();
                    }
                    return;
                }
            case 2:
                MaterialButton.xwzp((MaterialButton) payload);
                return;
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
            case 4:
                {
                    CurveMenuView panel = (CurveMenuView) payload;
                    // CurveMenuView is released in any state other than OPEN. WaveMenuView, below,
                    // is released only when CLOSED.
                    if (panel.menuState != PanelState.OPEN) {
                        panel.onDestroyMenu();
                        // The display list is dropped only when a cache exists and render support
                        // is present.
                        if (panel.glowRenderer != null && ClassUtils.useHardwareGlow()) {
                            panel.glowRenderer.renderNode.discardDisplayList();
                        }
                    }
                    return;
                }
            case 5:
                {
                    WaveMenuView panel = (WaveMenuView) payload;
                    if (panel.menuState == PanelState.CLOSED) {
                        panel.onDestroyMenu();
                        if (panel.glowRenderer != null && ClassUtils.useHardwareGlow()) {
                            panel.glowRenderer.displayNode.discardDisplayList();
                        }
                    }
                    return;
                }
        }
    }


    /**
     * Always builds kind 0 around the dispatcher. The second argument is not stored.
     */
    public TaggedRunnable(ActionDispatcher2 actionDispatcher2, SheetHost sheetHost) {
        this.kind = 0;
        this.payload = actionDispatcher2;
    }
}
