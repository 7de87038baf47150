package unnamed;

/**
 * Kinds 13 to 17 of TaskRunnable: CustomController's tap feedback, drag replay, tip, Pro message
 * and drawn cursor. Only CustomController (and its ProductDetailsTask) builds these kinds, and
 * nothing constructs a CustomController: the service's own custom-action engine
 * (BaseAccessibleService) is the live one. Moved unchanged out of TaskRunnable; this file stays
 * out of the build.
 */
public abstract class TaskRunnableOrphanBranches {
    public final void run() {
        switch (taskType) {
            case 13:
                CustomController accService7 = (CustomController) target;
                Rect rect = (Rect) argument;
                final Point centerPoint = new Point(rect.centerX(), rect.centerY());

                if (accService7.windowManager != null) {
                    accService7.clearOtherCursors(-2);
                    ThreadPoolManager.runTask(new CursorFeedbackTask(accService7.service, centerPoint, 3), ExecutorType.MAIN);
                }
                break;
            case 14:
                CustomController customController = (CustomController) target;
                Action action2 = (Action) argument;
                customController.showActionFeedback(action2.getPoints(), action2.isCursorFeedback());
                break;
            case 15:
                CustomController customController2 = (CustomController) target;
                String tipMessage = (String) argument;
                WindowManager wm = customController2.windowManager;

                if (customController2.overlayDialog != null) {
                    customController2.overlayDialog.dismiss();
                    customController2.overlayDialog = null;
                }

                customController2.overlayDialog = new LegacyDrawTask(customController2.service, wm);
                TipBinding tipBinding = (TipBinding) customController2.overlayDialog.binding;
                tipBinding.tipLayout.setVisibility(View.VISIBLE);
                tipBinding.tipText.setText(tipMessage);

                final LegacyDrawTask tip = customController2.overlayDialog;
                final android.graphics.Point mRealSize = AppUtil.getRealScreenSize(wm);
                PopupLayout tipView = (PopupLayout) tip.container;
                tipView.setBackgroundColor(16777215);
                tipView.addView(((TipBinding) tip.binding).root);

                WindowManager.LayoutParams layoutParams = AppUtil.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, -1, -1, Gravity.TOP, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                tipView.measure(View.MeasureSpec.makeMeasureSpec(mRealSize.x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int height = tipView.getMeasuredHeight();
                layoutParams.y = (int) (mRealSize.y * 0.9) - height;

                AppUtil.addViewSafely((WindowManager) tip.windowManager, tipView, layoutParams);
                tipView.setOnClickListener(new DispatchClickListener(4, tip));
                tip.handler = new Handler(Looper.getMainLooper());
                tip.handler.postDelayed((DispatchTask) tip.hideTask, 2000);
                break;
            case 16:
                CustomController accService5 = (CustomController) target;
                AtomicReference<?> callbackResult = (AtomicReference<?>) argument;
                WindowManager wm3 = accService5.windowManager;

                callbackResult.set(null);

                MenuDismisser dissmissMenuArgs = accService5.limitDialog;
                if (dissmissMenuArgs != null) {
                    dissmissMenuArgs.dismiss();
                    accService5.limitDialog = null;
                }

                Context context3 = accService5.service;
                accService5.limitDialog = ToastUtils.showDialogOverlay(context3, wm3, context3.getString(StringResources.feature_is_available_in_pro_version), AppUtil.getRealScreenSize(wm3));
                break;
            case 17:
                CustomController context4 = (CustomController) target;
                ArrayList<PointPath> pathPoints = (ArrayList<PointPath>) argument;
                WindowManager windowManagerv2 = context4.windowManager;
                TargetHolder win = context4.displayConfig;

                context4.clearOtherCursors(-2);
                Accessor cm = context4.cursorController;
                if (cm.getCursorOverlay() == null) {
                    WindowManager windowManager2 = context4.windowManager;
                    CursorOverlay cursorOverlay = new CursorOverlay(context4.service, windowManager2, Gravity.BOTTOM, context4.prefs, AppUtil.getRealScreenSize(windowManager2), windowManagerv2.getDefaultDisplay().getRotation());
                    cm.setCursorOverlay(cursorOverlay);
                }

                cm.getCursorOverlay().restore(Gravity.BOTTOM, (int) pathPoints.get(0).x, (int) pathPoints.get(0).y, AppUtil.getRealScreenSize(windowManagerv2), windowManagerv2.getDefaultDisplay().getRotation());
                MultiHolder cursor = cm.getCursorOverlay().cursor;
                if (cursor != null) {
                    cursor.startDraw();
                }

                if (Build.VERSION.SDK_INT < 26) {
                    new LegacyDrawTask(cm.getCursorOverlay(), pathPoints).start();
                }
                break;
        }
    }
}
