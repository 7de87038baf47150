/*
 * Routes many Android and app callbacks through one class: each instance holds a kind number and a
 * target object, and each callback method picks its branch from kind and casts target to the type
 * that branch needs. It handles permission results for settings fragments, the Play review request
 * result, system panel changes for an accessibility service, a root shell check, a task that
 * reopens the previous app through either a root service or a bridge, activity results for the
 * notification permission and for importing a file, and an icon lookup. Only kind and target are
 * stored, and both are final, so an instance always does the same thing.
 */
package unnamed;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.SwitchPreference;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.encoders.EncodingException;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.MyRootService;
import eu.galsano.ubktouch.service.RootAccessibleService;
import eu.galsano.ubktouch.service.SystemUiPanelType;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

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
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.io.ByteStreamsKt;

import np.NPFog;

public final class TaskDispatcher implements Task, com.google.android.gms.tasks.OnCompleteListener, ClickCallback, IconProvider, androidx.activity.result.ActivityResultCallback
{
    /**
     * Selects the branch in onResult, onEvent, run and onActivityResult. It must match the runtime
     * type of target, because every branch casts target without checking, so a mismatched pair
     * fails with ClassCastException when the callback fires.
     */
    public final int kind;
    /**
     * The object a branch acts on: a fragment, a listener that holds a fragment, a service, an
     * activity or a controller, depending on the callback and kind.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kinds 8, 9 and 10 read the fragment from a PermissionPrefClickHandler and differ only in
     * which button they refresh on success. Any other kind goes to the SecurePermissionListener
     * branch.
     */
    @Override
    public void onResult(final boolean granted) {
        switch (kind) {
            case 8: {
                final PermissionsFragment fragment = ((PermissionPrefClickHandler) this.target).fragment;
                // The result can arrive after the fragment has left its activity. Without this
                // check, requireContext would throw IllegalStateException.
                if (fragment.isAdded()) {
                    if (!granted) {
                        UbkUtil.showToastResource(fragment.requireContext(), R.string.toast_error_missing_permissions, Toast.LENGTH_SHORT);
                        // On refusal each of these three kinds shows the same toast and resets the
                        // root permission. Only the success path is specific to the kind.
                        fragment.resetRootPermission();
                    } else {
                        fragment.updatePostNotificationButton();
                    }
                }
                break;
            }
            case 9: {
                final PermissionsFragment fragment = ((PermissionPrefClickHandler) this.target).fragment;
                if (fragment.isAdded()) {
                    if (!granted) {
                        UbkUtil.showToastResource(fragment.requireContext(), R.string.toast_error_missing_permissions, Toast.LENGTH_SHORT);
                        fragment.resetRootPermission();
                    } else {
                        fragment.updateCallButton();
                    }
                }
                break;
            }
            case 10: {
                final PermissionsFragment fragment = ((PermissionPrefClickHandler) this.target).fragment;
                if (fragment.isAdded()) {
                    if (!granted) {
                        UbkUtil.showToastResource(fragment.requireContext(), R.string.toast_error_missing_permissions, Toast.LENGTH_SHORT);
                        fragment.resetRootPermission();
                    } else {
                        fragment.updateBluetoothButton();
                    }
                }
                break;
            }
            // Every kind other than 8, 9 or 10 lands here, so onResult may only be wired with such
            // a kind when target is a SecurePermissionListener.
            default: {
                final SecurePermissionFragment fragment =
                        ((SecurePermissionListener) this.target).fragment;

                if (fragment.isAdded()) {

                    if (!granted) {

                        UbkUtil.showToastResource(fragment.requireContext(), R.string.toast_error_missing_permissions, Toast.LENGTH_SHORT);

                        // The stored switch and the in-memory state are both set to not granted,
                        // so the buttons redrawn below agree with the saved preference.
                        PreferencesUtil.setPreference(fragment.requireContext(), AppSettings.ROOT_PERMISSION_SWITCH, false);

                        fragment.state = FlagUtil.withRootGranted(fragment.state, false);

                    } else {
                        // On success the whole state is rebuilt from the context rather than
                        // flipping one flag, so any other permission that changed is picked up
                        // too.
                        fragment.state = FlagUtil.createState(fragment.requireContext());
                    }

                    // Runs for both outcomes, after state has been replaced.
                    fragment.updateButtons();
                }
            }
        }
    }


    /**
     * Ignores kind, and target must be an ActivitySettingsMain. If the task fails, reviewInfo
     * keeps whatever value it already had, which may be null.
     */
    @Override
    public void onComplete(final com.google.android.gms.tasks.Task listenerEvent) {
        if (listenerEvent.isSuccessful()) {
            ((ActivitySettingsMain) target).reviewInfo = ((ReviewInfo)listenerEvent.getResult());
        }
    }



    /**
     * Ignores kind, and target must be a BaseAccessibleService.
     */
    public void onPanelChanged(final SystemUiPanelType previous, final SystemUiPanelType current) {
        final BaseAccessibleService baseAccessibleService = (BaseAccessibleService) target;
        // Opening any system panel hides the service's UI. A return to NONE shows it again only
        // when it comes from another panel, so NONE to NONE does nothing.
        switch (current) {
            case NOTIFICATION_SHADE:
                baseAccessibleService.disableUi();
                return;
            case QUICK_SETTINGS:
                baseAccessibleService.disableUi();
                return;
            case UNKNOWN_SYSTEM_PANEL:
                baseAccessibleService.disableUi();
                return;
            case NONE:
                if (previous != SystemUiPanelType.NONE) {
                    baseAccessibleService.enableUi();
                }
                break;
            // Any other panel type changes nothing.
            default:
                break;
        }
    }


    /**
     * Only kind 13 acts. For any other kind the event is ignored.
     */
    public void onEvent(final RootShell shell) {
        switch (kind) {
            case 13: {
                boolean rootGranted;
                // A status of 1 or more counts as root granted, and 0 or below as refused. For
                // example, status 0 takes the refusal path below.
                if (shell.status >= 1) {
                    rootGranted = true;
                }
                else {
                    rootGranted = false;
                }
                SettingsPermissionListener listener =
                        (SettingsPermissionListener)this.target;
                PermissionFragment fragment = listener.fragment;
                if (!rootGranted) {
                    Intent intent =
                            new Intent(fragment.requireContext(), MyRootService.class);

                    // The root service is stopped first, because it cannot work without root.
                    fragment.requireContext().stopService(intent);

                    DialogBuilder bottomSheetBuilder =
                            new DialogBuilder(fragment.requireContext());

                    AlertDialogParams bottomSheetParams =
                            (AlertDialogParams) bottomSheetBuilder.payload;

                    // The sheet gets both a messageText from a fixed resource id and a message
                    // built below from three strings joined by newlines.
                    bottomSheetParams.messageText =
                            bottomSheetParams.context.getText(
                                    2131952190);

                    String string =
                            fragment.getString(NPFog.d(2131185983))
                                    + "\n"
                                    + fragment.getString(NPFog.d(2131187679))
                                    + "\n"
                                    + fragment.getString(NPFog.d(2131187678));

                    bottomSheetParams.message = string;

                    // The OK button only dismisses the sheet and has no other effect.
                    DismissDialogListener okListener = new DismissDialogListener();

                    bottomSheetParams.positiveButtonText =
                            bottomSheetParams.context.getText(
                                    android.R.string.ok);

                    bottomSheetParams.positiveButtonListener =
                            okListener;

                    bottomSheetBuilder.create().show();

                    // Runs right after show, without waiting for the user to close the sheet.
                    PermissionFragment.disableRootPermission(fragment);

                } else {

                    SwitchPreference button =
                            (SwitchPreference) fragment.findPreference(AppSettings.ROOT_PERMISSION_SWITCH.getKey());

                    // findPreference returns null when the switch is not on the current screen. In
                    // that case only the stored preference and the state flag are updated.
                    if (button != null) {

                        button.setChecked(true);

                        // The ActionStateUpdater is posted to the main looper and runs 500 ms
                        // after the switch is checked.
                        new Handler(Looper.getMainLooper())
                                .postDelayed(
                                        new ActionStateUpdater(fragment, button, 1),
                                        500
                                );
                    }

                    // Saved whether or not the switch was found, so the setting persists even
                    // without the preference on screen.
                    PreferencesUtil.setPreference(
                            fragment.requireContext(),
                            AppSettings.ROOT_PERMISSION_SWITCH,
                            true
                    );

                    fragment.permissionState = FlagUtil.withRootGranted(fragment.permissionState, true);

                    // Called with null after the permission state has been updated.
                    fragment.onTitleChanged(null);
                }
                break;
            }
        }
    }




    @Override
    public void run() {
        // Kind 0 gets the previous app through the root service. Every other kind goes through the
        // bridge of a BaseShizukuAccessibilityService.
        switch (this.kind) {
            case 0:
                RootAccessibleService rootService = (RootAccessibleService) this.target;
                AppOpsEntry prevApp = null;

                // prevApp stays null unless ensureBound returns false and the remote call returns
                // an entry. Any null result ends in the missing root permissions toast below.
                if (!RootServiceManager.ensureBound(rootService)) {
                    prevApp = (AppOpsEntry) RootServiceManager.callRemote(
                            new RootServiceHelper(25), null
                    );
                }

                if (prevApp != null) {
                    // The package name android.home is handled with the global HOME action instead
                    // of starting an activity.
                    if (prevApp.pkg.equals("android.home")) {
                        rootService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                    } else {
                        AppUtil.startActivityWithRetry(rootService, prevApp, false);
                    }
                } else {
                    UbkUtil.showToastResource(rootService, R.string.toast_error_missing_root_permissions, Toast.LENGTH_LONG);
                }

                break;
            default:
                BaseShizukuAccessibilityService shizukuService = (BaseShizukuAccessibilityService) this.target;

                // With no bridge, the service only logs a warning and starts its own
                // initialisation with false, so this run switches no app.
                if (shizukuService.bridge != null) {
                    try {

                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);

                        homeIntent.addCategory(Intent.CATEGORY_HOME);

                        // The launcher package is resolved only for the debug log. It does not
                        // affect which app is opened.
                        ResolveInfo resolveInfo =
                                shizukuService.getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);

                        if (resolveInfo != null && resolveInfo.activityInfo != null) {
                            String launcherPackage = resolveInfo.activityInfo.packageName;
                            LogTree logger = Logger.forTag("UBK_AccessibleService5");
                            logger.debug("launcherPackage " + launcherPackage);
                        }

                        // The bridge result is copied into an AppOpsEntry, so the same HOME check
                        // and startActivityWithRetry call as the root branch apply.
                        AppComponent previous = shizukuService.bridge.previousApp();
                        AppOpsEntry prevAppShizuku = previous == null ? null
                                : new AppOpsEntry(previous.packageName, previous.activityName, previous.intent, previous.taskKey);

                        Logger.forTag("UBK_AccessibleService5").debug("previousAppShizuku appOpps %s", prevAppShizuku);

                        if (prevAppShizuku != null) {

                            if (prevAppShizuku.pkg.equals("android.home")) {
                                shizukuService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME);
                            } else {
                                AppUtil.startActivityWithRetry(shizukuService, prevAppShizuku, false);
                            }

                        } else {
                            UbkUtil.showToastResource(shizukuService, R.string.toast_error_missing_root_permissions, Toast.LENGTH_LONG);
                        }

                    } catch (RemoteException e) {
                        Logger.forTag("UBK_AccessibleService5").error(e, "Communication error with the Bridge");
                    }
                } else {
                    Logger.forTag("UBK_AccessibleService5").warn("The Bridge is not connected. No action can be taken.");
                    shizukuService.selfInitialiseShizuku(false);
                }
        }
    }


    @Override
    public void onActivityResult(final Object o) {
        // Kind 7 expects the result to be a Boolean for the permission answer, and kind 11 expects
        // a Uri. Other kinds do nothing.
        switch (kind) {

            case 7: {

                PermissionsFragment fragment = (PermissionsFragment) this.target;

                // When the permission is refused and no rationale should be shown, the app
                // settings screen is opened so the user can grant it there. Android reports this
                // after a permanent refusal, when it no longer shows the request dialog.
                if (!(Boolean) o
                        && !fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    RecentAppsController.openAppSettings(fragment.requireContext(), fragment.requireContext().getPackageName());
                }

                // Runs whether or not settings was opened, so the button reflects the current
                // result.
                fragment.updatePostNotificationButton();
                break;
            }

            case 11: {
                final ActionSettingsFragment fragment = (ActionSettingsFragment) this.target;
                final Uri fileUri = (Uri)o;
                // A null Uri does nothing, with no toast.
                if (fileUri != null) {
                    String fileName;
                    // The file name is best effort. Any failure, or a null path, leaves it null,
                    // which selects the generic message below.
                    try {
                        final String learnRecordingFilePath = BitmapWriter.getFilePath(fragment.context, fileUri);
                        if (learnRecordingFilePath != null) {
                            fileName = new File(learnRecordingFilePath).getName();
                        }
                        else {
                            fileName = null;
                        }
                    }
                    catch (final Exception ex) {
                        fileName = null;
                    }
                    InputStream in = null;
                    try {
                        in = fragment.context.getContentResolver().openInputStream(fileUri);
                        if (in != null) {
                            // Starts empty, so if decryption throws GeneralSecurityException,
                            // ClickAction is still built, with an empty string as content.
                            String content = "";
                            // Reads the whole stream into memory before decrypting.
                            final byte[] array = ByteStreamsKt.readBytes(in);
                            try {
                                content = MultiTypeHolder.decryptString(array);
                            }
                            catch (final GeneralSecurityException ex2) {
                                ex2.printStackTrace();
                            }
                            final ClickAction onClickListener = new ClickAction(fragment, content, fileName, 1);
                            String message;
                            // A null or empty name uses a fixed message. Otherwise MessageFormat
                            // fills the file name into the replace-old-action text.
                            if (TextUtils.isEmpty(fileName)) {
                                message = fragment.getString(NPFog.d(2131187052));
                            }
                            else {
                                message = MessageFormat.format(AppUtil.getEscapedString(fragment.context, R.string.message_new_replace_old_action), fileName);
                            }
                            // The sheet's button runs the ClickAction with the decrypted content
                            // and file name. The dismiss text labels the other choice.
                            final BottomSheetPanel bottomSheetDialogFragment = new BottomSheetPanel(1);
                            bottomSheetDialogFragment.setMessage(message);
                            bottomSheetDialogFragment.buttonText = fragment.getString(NPFog.d(2131187668));
                            bottomSheetDialogFragment.buttonAction = onClickListener;
                            bottomSheetDialogFragment.dismissText = fragment.getString(NPFog.d(2131187005));
                            bottomSheetDialogFragment.show(fragment.requireActivity());
                        }
                        else {
                            // openInputStream returned null, so the Uri gives nothing to read and
                            // is reported as an invalid file.
                            UbkUtil.showToastResource(fragment.context, R.string.message_learn_recording_file_not_valid, Toast.LENGTH_LONG);
                        }
                    }
                    catch (final IOException | RuntimeException ex4) {
                        // An IOException or RuntimeException from opening, reading or showing the
                        // sheet gives the same invalid-file toast as a null stream.
                        UbkUtil.showToastResource(fragment.context, R.string.message_learn_recording_file_not_valid, Toast.LENGTH_LONG);
                    }
                    finally {
                        // The stream is closed on every path once it was opened, and a failure to
                        // close is ignored.
                        if (in != null) {
                            try {
                                in.close();
                            }
                            catch (final IOException ex3) {
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Target must be a RecentAppsController, whose context is used to load the recent-apps
     * drawable.
     */
    @Override
    public Drawable getIcon2() {
        return GraphicUtil.getDrawableById(((RecentAppsController) target).context, R.drawable.ic_action_recent);
    }
}
