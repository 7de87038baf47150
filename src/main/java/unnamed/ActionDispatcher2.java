package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.google.android.material.internal.CheckableImageButton;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.SupportPreference;
import eu.galsano.ubktouch.service.MyRootService;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.CollectionsKt;

/**
 * One object serves many callback interfaces. `kind` picks the branch in the methods that switch
 * on it, and `target` is cast to the type that branch expects, so a kind paired with the wrong
 * target fails with ClassCastException only when the callback fires.
 */
public final class ActionDispatcher2 implements ProgramCallback, TextFilter, ValueCallback, ChangeCallback, DrawableSource, CompletionListener, ClickListener, Preference.OnPreferenceClickListener, InsetsListener, ChangeListener, SelectionListener {
    // Selects which behaviour the shared callback methods run.
    public final int kind;
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        return SupportPreference.onSupportPreferenceClick((SupportPreference) this.target, preference);
    }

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
                                int available = inputStream.available();
                                byte[] bArr = new byte[available];

                                inputStream.read(bArr, 0, available);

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
                    final ActivityResult activityResult = (ActivityResult) o;
                    // -1 is Activity.RESULT_OK. A cancelled picker or a missing URI skips the
                    // copy.
                    if (activityResult.resultCode == -1 && activityResult.data != null) {
                        Uri uri2 = activityResult.data.getData();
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
    public WindowInsetsCompat applyInsets(View v, WindowInsetsCompat insets) {
        TreeRoot treeRoot = (TreeRoot) target;
        ArrayList<TreeNode2> arrayList = treeRoot.children;
        InsetsValues values = insets.mImpl;

        Insets system = Insets.max(values.getInsets(519), values.getInsets(64));
        Insets stable = Insets.max(values.getInsetsIgnoringVisibility(519), values.getInsetsIgnoringVisibility(64));
        // Stored insets are replaced only when either set differs. The insets are always returned
        // unconsumed.
        if (!system.equals(treeRoot.systemInsets) || !stable.equals(treeRoot.stableInsets)) {
            treeRoot.systemInsets = system;
            treeRoot.stableInsets = stable;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList<PendingRequest3> execution = arrayList.get(size).pending;
                int size2 = execution.size() - 1;
                if (size2 >= 0) {
                    throw AppUtils.newClassCastException(size2, execution);
                }
            }
        }
        return insets;
    }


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


    public void onPermissionResult(RootShell c) {
        int k = kind;
        Object t = target;
        switch(k) {
            case 5:
                PermissionPreferenceListener2 permissionPreferenceListener = (PermissionPreferenceListener2) t;
                // An exit code of 1 or more counts as granted. Zero or a negative code is treated
                // as refusal.
                boolean z = c.exitCode >= 1;

                PermissionSettingsFragment fragment = permissionPreferenceListener.host;
                if (!z) {
                    // On refusal, the root service is stopped and the stored permission is
                    // switched off after the dialog is shown.
                    Intent intent = new Intent(fragment.requireContext(), MyRootService.class);
                    fragment.requireContext().stopService(intent);
                    DialogBuilder dialogBuilder = new DialogBuilder(fragment.requireContext());
                    dialogBuilder.setTitle(StringResources.important_information);
                    String message = fragment.getString(StringResources.root_access_has_not_been_granted) + "\n" + fragment.getString(StringResources.if_you_have_declined_the_request_you_must_enable_it_manually_in_your_manager) + "\n" + fragment.getString(StringResources.if_you_have_previously_saved_a_different_choice_it_may_be_necessary_to_completely_restart_the_application_via_a_force_stop);
                    ((DialogParams) dialogBuilder.params).message = message;
                    dialogBuilder.setPositiveButton(android.R.string.ok, new DismissDialogListener());
                    dialogBuilder.show();
                    PermissionSettingsFragment.disableRootPermission(fragment);
                } else {
                    AppSettings appSettings = AppSettings.ROOT_PERMISSION_SWITCH;
                    SwitchPreference switchPreference = (SwitchPreference) fragment.findPreference(appSettings.getKey());
                    if (switchPreference != null) {
                        switchPreference.setChecked(true);
                        // The runnable runs 500 ms later on the main thread, after the switch is
                        // already checked.
                        new Handler(Looper.getMainLooper()).postDelayed(new PreferenceRunnable(fragment, switchPreference, 1), 500L);
                    }
                    // The stored setting and the in-memory permission state are both updated
                    // before the preferences are rebuilt.
                    PreferencesUtil.setPreference(fragment.requireContext(), appSettings, Boolean.TRUE);
                    PermissionState builder = fragment.permissionState.toBuilder();
                    builder.rootPermission = true;
                    fragment.permissionState = new PermissionState2(builder);
                    fragment.onCreatePreferences(null);
                }
                return;
            default:
                Constants constants = (Constants) t;
                ReentrantLock reentrantLock = c.lock;
                reentrantLock.lock();
                try {
                    c.queue.offer(constants);
                    // The running flag makes sure only one drain task is started per batch of
                    // offers. Setting it and starting the task while holding the lock keeps the
                    // queue and the flag in step with other callers.
                    if (!c.running) {
                        c.running = true;
                        RootShell.executor.execute(new TaggedRunnable(18, c));
                    }
                    return;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }

    @Override
    public void run(ActivitySupportProgram program) {
        DebugResponse q = (DebugResponse) target;
        List<String> list = ActivitySupportProgram.TIP_SKUS;
        int i = q.responseCode;
        // Code 0 resets the retry delay to 1000 ms and starts the queries. Code 3 only shows a
        // toast and never reconnects. Every other code schedules a reconnect.
        if (i == 0) {
            program.reconnectDelay = 1000L;
            program.querySkuDetails("inapp", ActivitySupportProgram.TIP_SKUS);
            program.querySkuDetails("subs", ActivitySupportProgram.SUBSCRIPTION_SKUS);
            program.queryPurchases();
        } else if (i == 3) {
            program.showToast(StringResources.tip_billing_unavailable);
        } else {
            program.scheduleReconnect();
        }
    }

    @Override
    public void onChanged(boolean z) {
        int k = kind;
        Object t = target;
        // The two kinds differ only in the toast shown on refusal.
        switch (k) {
            case 6:
                PermissionClickListener accessibilityClickListener = (PermissionClickListener) t;
                AccessibilityPermissionFragment fragment = accessibilityClickListener.fragment;
                if (z) {
                    fragment.updatePermissionViews();
                } else {
                    UbkUtil.showToastResource(fragment.getContext(), StringResources.root_access_has_not_been_granted, 0);
                }
                return;
            default:
                PermissionClickListener accessibilityClickListener2 = (PermissionClickListener) t;
                AccessibilityPermissionFragment fragment2 = accessibilityClickListener2.fragment;
                if (z) {
                    fragment2.updatePermissionViews();
                } else {
                    UbkUtil.showToastResource(fragment2.getContext(), StringResources.write_secure_settings_not_granted, 0);
                }
                return;
        }
    }

    @Override
    public void onResult(TooltipListener result) {
        int k = kind;
        Object t = target;
        // Every kind forwards the result the same way.
        switch (k) {
            case 20:
                ((PermissionAction) t).onChanged(result.getResult());
                return;
            case 21:
                ((PermissionAction) t).onChanged(result.getResult());
                return;
            default:
                ((PermissionAction) t).onChanged(result.getResult());
        }
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(((RecentAppsPanel) target).service, DrawableRes.ic_sysbar_home_white_24dp);
    }

    @Override
    public void announceContentDescription() {
        CheckableHolder holder = (CheckableHolder) target;

        CheckableImageButton button = holder.checkableButton;
        ActivityPermissions.applyDescription(button, holder.description, button.getContentDescription());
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
}
