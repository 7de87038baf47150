/*
 * Routes several kinds of callback through one class: each callback casts the shared target object
 * to the type it expects, and some also branch on the integer kind fixed at construction. A
 * preference click goes to a support preference. A root permission result updates a permission
 * settings fragment. A billing response drives the support program's queries or its retry. A
 * boolean permission change refreshes an accessibility fragment or shows a toast. A shell job
 * result is passed on to a permission action. The creator must pair each kind with a target of the
 * matching type, or the cast throws ClassCastException.
 */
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

public final class ActionDispatcher2 implements ProgramCallback, ChangeCallback, Preference.OnPreferenceClickListener, ShellResultCallback {
    // Selects which behaviour the shared callback methods run.
    public final int kind;
    /**
     * Receiver of every callback, held as Object and cast inside each method; its real type must
     * match what the callback invoked, and where a method branches on it, what kind selects.
     */
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Ignores kind and always treats target as a SupportPreference, delegating the click and
        // returning that method's result as the handled flag.
        return SupportPreference.onSupportPreferenceClick((SupportPreference) this.target, preference);
    }






    public void onPermissionResult(RootShell c) {
        int k = kind;
        Object t = target;
        // Only kind 5 is handled; any other kind returns without doing anything.
        switch(k) {
            case 5:
                PermissionSettingsListener permissionPreferenceListener = (PermissionSettingsListener) t;
                // A status of 1 or higher counts as granted, so 0 or any negative value takes the
                // denial path.
                boolean z = c.status >= 1;

                PermissionSettingsFragment fragment = permissionPreferenceListener.host;
                if (!z) {
                    // On denial the root service is stopped first, then the user is shown why.
                    // After that, the stored root permission is switched off through the fragment.
                    Intent intent = new Intent(fragment.requireContext(), MyRootService.class);
                    fragment.requireContext().stopService(intent);
                    DialogBuilder dialogBuilder = new DialogBuilder(fragment.requireContext());
                    dialogBuilder.setTitle(StringResources.important_information);
                    String message = fragment.getString(StringResources.root_access_has_not_been_granted) + "\n" + fragment.getString(StringResources.if_you_have_declined_the_request_you_must_enable_it_manually_in_your_manager) + "\n" + fragment.getString(StringResources.if_you_have_previously_saved_a_different_choice_it_may_be_necessary_to_completely_restart_the_application_via_a_force_stop);
                    ((AlertDialogParams) dialogBuilder.payload).message = message;
                    dialogBuilder.setPositiveButton(android.R.string.ok, new DismissDialogListener());
                    dialogBuilder.show();
                    PermissionSettingsFragment.disableRootPermission(fragment);
                } else {
                    AppSettings appSettings = AppSettings.ROOT_PERMISSION_SWITCH;
                    SwitchPreference switchPreference = (SwitchPreference) fragment.findPreference(appSettings.getKey());
                    if (switchPreference != null) {
                        switchPreference.setChecked(true);
                        // The switch is ticked at once, and a state update is posted to the main
                        // looper 500 ms later, after the current click handling has finished.
                        new Handler(Looper.getMainLooper()).postDelayed(new ActionStateUpdater(fragment, switchPreference, 1), 500L);
                    }
                    PreferencesUtil.setPreference(fragment.requireContext(), appSettings, Boolean.TRUE);
                    // The permission state is copied into a builder and replaced with a new
                    // snapshot rather than changed in place, so only the root flag differs from
                    // the previous state.
                    PermissionState builder = fragment.permissionState.toBuilder();
                    builder.rootPermission = true;
                    fragment.permissionState = new PermissionSnapshot(builder);
                    // Rebuilds the preference screen with no saved state so its items reflect the
                    // updated permission snapshot.
                    fragment.onCreatePreferences(null);
                }
                return;
        }
    }

    @Override
    public void run(ActivitySupportProgram program) {
        // Target must be a DebugResponse; only its response code decides which of the three paths
        // runs.
        DebugResponse q = (DebugResponse) target;
        List<String> list = ActivitySupportProgram.TIP_SKUS;
        int i = q.responseCode;
        // Code 0 resets the reconnect delay to 1000 ms, then queries one-time tip items,
        // subscriptions and existing purchases in that order. Code 3 only shows a toast and
        // schedules no retry. Every other code schedules a reconnect.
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
        // Both branches cast target to PermissionClickListener and refresh the fragment's views on
        // true. Kind 6 reports missing root access on false. Any other kind reports that the write
        // secure settings permission was not granted.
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
    public void onResult(ShellJobResult result) {
        int k = kind;
        Object t = target;
        // Kinds 20, 21 and every other kind behave the same way: the job's result is passed to the
        // target's onChanged as a PermissionAction.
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


}
