package unnamed;

/**
 * Library internals and orphaned branches copied into TaskRunnable: a fragment transition's rect and container changes (the TransitionImplBase constructor, kinds 19 and 20), a long sparse array hand-off (11), an emoji loader hand-off (23), a tooltip callback (25) and material button internals (28); kinds 0 and 1 (an older service event dispatch and unlock check, whose members exist nowhere) and the default (a long press of an older menu view). Nothing in the app builds a TaskRunnable of these kinds. Moved unchanged out of TaskRunnable; this file stays out of the build.
 */
public abstract class TaskRunnableLibraryCopies {
    public final void run() {
        switch (taskType) {
            case 0:
                AccessibleService dispatchingService = (AccessibleService) target;
                ServiceEvent event = (ServiceEvent) argument;
                Logger2.tag("AccessibleService").debug("dispatch %s", event);
                Consumer consumer = (Consumer) dispatchingService.eventConsumers.get(event);
                if (consumer != null) {
                    consumer.accept(null);
                }
                return;
            case 1:
                DispatchingReceiver receiver = (DispatchingReceiver) target;
                Context receiverContext = (Context) argument;
                AccessibleService accessibleService = (AccessibleService) receiver.owner;

                if (accessibleService.options.isEnabled()) {
                    KeyguardManager km = (KeyguardManager) receiverContext.getSystemService(Context.KEYGUARD_SERVICE);
                    if (km == null || !km.isKeyguardLocked()) {
                        AccessibleService.onDeviceUnlocked(accessibleService);
                    }
                }
                break;
            case 11:
                LongSparseArrayHelper.deliver((LongSparseArrayTarget) target, (LongSparseArray) argument);
                break;
            case 19:
                View resizeGlobal = (View) target;
                TransitionImplBase.applyRect((Rect) argument, resizeGlobal);
                break;
            case 20:
                androidx.fragment.app.mpow fmCallback = (androidx.fragment.app.mpow) target;
                ViewGroup container = (ViewGroup) argument;
                final ArrayList<ContainerChange> awaitingContainerChanges = fmCallback.nvkl;

                for (ContainerChange changes : awaitingContainerChanges) {
                    androidx.fragment.app.x controller = changes.controller;
                    View view = controller.nvkl.getView();
                    if (view != null) {
                        AppUtils.applyState(controller.xwzp, view, container);
                    }
                }
                break;
            case 23:
                Context context = (Context) target;
                ActionDispatcher2 activityWebBookmarkCallback = (ActionDispatcher2) argument;

                SheetHost bottomSheet = BottomSheetProviders.obtain(context);
                BottomSheetProviders.mainHandler.post(new TaggedRunnable(activityWebBookmarkCallback, bottomSheet));
                break;
            case 25:
                Constants z2 = (Constants) target;
                ShellJobResult tooltipListener = (ShellJobResult) argument;

                z2.callback.accept(tooltipListener);
                break;
            case 28:
                MaterialButton materialButton = (MaterialButton) target;
                Runnable eventPayload = (Runnable) argument;

                eventPayload.run();

                // Don't need this anymore
                LinearLayout.LayoutParams p = materialButton.y;
                if (p != null) {
                    materialButton.setLayoutParams(p);
                    materialButton.y = null;
                    materialButton.v = -2.1474836E9F;
                }
                materialButton.requestLayout();
                break;
            default:
                BaseMenuView baseMenuView2 = (BaseMenuView) target;
                AtomicBoolean delayedPressSemaphore = (AtomicBoolean) argument;

                AppUtil.vibrateFeedback(baseMenuView2.triggerVibratePeriodOnLong,
                        baseMenuView2.context,
                        baseMenuView2.triggerVibrateFollowSystemOnLong);
                if (baseMenuView2.triggerSoundOnLong != 0) {
                    AccessibleService
                            .trigger(ActionType.SOUND_TRIGGER_LONG_CLICK);
                }
                baseMenuView2.pendingTriggerFired = true;
                delayedPressSemaphore.set(true);

                // Exécute l'action associée au déclencheur
                baseMenuView2.runAction(baseMenuView2.triggerItem.action);
        }
    }


    public TaskRunnable(TransitionImplBase taskRunnerImpl, View view, Rect rect) {
        this(view, 19, rect);
    }
}
