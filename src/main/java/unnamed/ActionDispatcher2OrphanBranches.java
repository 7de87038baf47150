package unnamed;

/**
 * Methods of ActionDispatcher2 that nothing reaches and that cannot compile here: a search-history menu click, an actions import and a file export by activity result (accept), a home icon for the recent-apps panel (getIcon) and a delayed dialog dismissal (dismissDialog). Their targets' classes or members exist nowhere in the project, and no ActionDispatcher2 is built for them. Moved out of ActionDispatcher2; this file stays out of the build.
 */
public abstract class ActionDispatcher2OrphanBranches {
    @Override
    public void onMenuItemClick(MenuItem menuItem) {
        SearchHistoryHandler handler = (SearchHistoryHandler) target;
        Pattern pattern = SearchHistoryHandler.pattern;
        // The field, the in-memory history and the stored query are all cleared, and the list is
        // refreshed between them.
        if (menuItem.getItemId() == ViewIds2.clear_history) {
            ((EditText) handler.view.input).setText("");
            handler.history.clear();
            handler.refresh();
            handler.saveQuery("");
        }
    }
    @Override
    public void accept(Object o) {
        int k = kind;
        Object t = target;
        switch(k) {
            case 4:
                ImportFragment importFragment = (ImportFragment) t;
                Uri uri = (Uri) o;
                if (uri != null) {
                    String str = null;
                    try {
                        // The display name is best effort. Any failure leaves it null, and the
                        // dialog then falls back to the generic confirmation text.
                        String filePath = BitmapWriter.getFilePath(importFragment.context, uri);
                        if (filePath != null) {
                            str = new File(filePath).getName();
                        }
                    } catch (Exception ignored) {
                    }
                    InputStream inputStream = null;
                    try {
                        try {
                            ContentResolver contentResolver = importFragment.context.getContentResolver();
                            inputStream = contentResolver.openInputStream(uri);


                            if (inputStream != null) {
                                byte[] bArr = kotlin.io.ByteStreamsKt.readBytes(inputStream);

                                String data;
                                try {
                                    data = MultiTypeHolder.decryptString(bArr);
                                } catch (GeneralSecurityException e2) {
                                    e2.printStackTrace();
                                    data = "";
                                }
                                // Nothing is imported yet. The holder runs only if the user
                                // presses the positive button of the sheet.
                                MultiHolder multiHolder = new MultiHolder(importFragment, data, str);
                                String msgCfm;
                                if (TextUtils.isEmpty(str)) {
                                    msgCfm = importFragment.getString(StringResources.are_you_sure_you_want_to_import_from_this_file_all_actions_will_be_replaced);
                                } else {
                                    msgCfm = MessageFormat.format(AppUtil.getEscapedString(importFragment.context, StringResources.are_you_sure_you_want_to_import_x_all_actions_will_be_replaced), str);

                                }
                                BottomSheetConfig bottomSheetMessage = new BottomSheetConfig(1);
                                bottomSheetMessage.setInfo(msgCfm);
                                bottomSheetMessage.positiveText = importFragment.getString(StringResources.import_file);
                                bottomSheetMessage.positiveAction = multiHolder;
                                bottomSheetMessage.negativeText = importFragment.getString(StringResources.cancel);
                                bottomSheetMessage.show(importFragment.requireActivity());
                            } else {
                                // A null stream from the resolver shows the same toast as a read
                                // error.
                                UbkUtil.showToastResource(importFragment.context, StringResources.unable_to_import_the_file, 1);
                            }
                        } catch (IOException | RuntimeException e3) {
                            UbkUtil.showToastResource(importFragment.context, StringResources.unable_to_import_the_file, 1);
                        }
                    } finally {
                        // The stream is closed on every path; an error while closing is ignored.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
                return;
                default:
                    MenuDismisser menuDismisser = ((MenuDismisser) t);
                    final androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) o;
                    // -1 is Activity.RESULT_OK. A cancelled picker or a missing URI skips the
                    // copy.
                    if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                        Uri uri2 = activityResult.getData().getData();
                        if (uri2 != null) {
                            File file = (File) menuDismisser.file;
                            if (file != null) {
                                ExportCallback callback = (ExportCallback) menuDismisser.callback;
                                final androidx.fragment.app.Fragment settingsFragment = (androidx.fragment.app.Fragment) menuDismisser.fragment;
                                try (OutputStream outputStream2 = settingsFragment.requireContext().getContentResolver().openOutputStream(uri2);
                                     FileInputStream fileInputStream = new FileInputStream(file)) {
                                    // A null stream is turned into an IOException so it reaches
                                    // onError like any other copy failure.
                                    if (outputStream2 == null) {
                                        throw new IOException("openOutputStream a retourn\u00e9 null");
                                    }
                                    // The file is copied in 8192-byte chunks until read returns
                                    // -1. try-with-resources closes both streams even when the
                                    // callback throws.
                                    byte[] bArr = new byte[8192];
                                    while (true) {
                                        int read = fileInputStream.read(bArr);
                                        if (read == -1) {
                                            break;
                                        }
                                        outputStream2.write(bArr, 0, read);
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(file);
                                    }
                                } catch (IOException e4) {
                                    if (callback != null) {
                                        callback.onError(e4);
                                    }
                                }
                            }
                        }
                    }
                    // The pending file and callback are cleared on every outcome, including
                    // cancellation, so a later result cannot reuse them.
                    menuDismisser.file = null;
                    menuDismisser.callback = null;
        }
    }
    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(((RecentAppsPanel) target).service, DrawableRes.ic_sysbar_home_white_24dp);
    }

    public void dismissDialog() {
        BackCallbackHelper helper = (BackCallbackHelper) target;
        // The pending runnable is removed first so it cannot fire after this manual dismissal.
        helper.handler.removeCallbacks(helper.dismissRunnable);
        Dialog dialog = helper.dialog;
        if (dialog != null && dialog.isShowing()) {
            helper.dialog.dismiss();
        }
        // The reference is dropped even when the dialog was not showing.
        helper.dialog = null;
        AppCompatActivity hostActivity = helper.activity;
        // Nothing more is done for a finishing or destroyed activity.
        if (!hostActivity.isFinishing() && !hostActivity.isDestroyed()) {
            // While the fragment manager's state is saved, dismissNow is not called. The
            // pendingDismiss flag is set instead.
            if (hostActivity.getSupportFragmentManager().isStateSaved()) {
                helper.pendingDismiss = true;
            } else {
                helper.dismissNow();
            }
        }
    }

    // Moved later: onStateChanged, the notification-shade listener of MenuController kind 11,
    // which the menu controller no longer builds (it watches the panels through
    // SystemUiPanelDetector and TaskDispatcher kind 2); its controller has no hide or show.

    public void onStateChanged(SystemPanel systemKey, SystemPanel next) {
        BarStats sysUiController = ((MenuController) target).controller;
        // Ordinals 1 to 3 always hide. Ordinal 0 shows only when the previous panel was not NONE.
        // Any other ordinal does nothing.
        int ordinal = next.ordinal();

        if (ordinal != 0) {
            if (ordinal == 1) {
                sysUiController.hide();
                return;
            } else if (ordinal == 2) {
                sysUiController.hide();
                return;
            } else if (ordinal != 3) {
                return;
            } else {
                sysUiController.hide();
                return;
            }
        }
        if (systemKey != SystemPanel.NONE) {
            sysUiController.show();
        }
    }
}
