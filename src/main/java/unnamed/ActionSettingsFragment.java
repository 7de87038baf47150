/*
 * Settings screen for custom actions that wires listeners to its preferences and handles results
 * returned from other activities. updateSupportState binds the seek bar and the feedback switch to
 * the shared actionListener, and gives the export, manage and import entries their own
 * ActionPreferenceListener, each with a distinct mode number. onActivityResult handles two request
 * codes. 998 reapplies navbar state, and 999 reads a picked document, decrypts it and offers it in
 * a bottom sheet whose confirm button runs a ClickAction built from the content and the file name.
 * importLauncher registers an OpenDocument contract with a TaskDispatcher as its callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.IndicatorSeekBarPreference;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;

import kotlin.io.ByteStreamsKt;

import np.NPFog;

public class ActionSettingsFragment
        extends TipsFragment {
    @Override
    public final void onTitleChanged(String title) {
    }

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * fragment starts, as the Activity Result API requires.
     */
    public final ActivityResultLauncher importLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.OpenDocument(),
                    new TaskDispatcher(11, this)
            );


    @Override
    public final void updateSupportState() {
        super.updateSupportState();
        AppSettings appSettings = AppSettings.MAX_TIME_BETWEEN_ACTION_AND_SUBACTION;
        CompatHelper.bindSeekBarPreference((IndicatorSeekBarPreference) findPreference(appSettings.getKey()),
                appSettings, this.preferences, this.actionListener);
        // Each lookup is null-checked because findPreference returns null when the key is absent
        // from the loaded preference hierarchy.
        Preference findPreference = findPreference("EXPORT_ACTIONS_PREF");
        if (findPreference != null) {
            findPreference.setOnPreferenceClickListener(new ActionPreferenceListener(this, 0));
        }
        SwitchPreference switchPreference = (SwitchPreference) findPreference(AppSettings.CUSTOM_ACTION_FEEDBACK.getKey());
        if (switchPreference != null) {
            switchPreference.setOnPreferenceChangeListener(this.actionListener);
        }
        Preference findPreference2 = findPreference("MANAGE_ACTIONS_PREF");
        if (findPreference2 != null) {
            findPreference2.setOnPreferenceClickListener(new ActionPreferenceListener(this, 1));
        }
        Preference findPreference3 = findPreference("IMPORT_ACTIONS_PREF");
        if (findPreference3 != null) {
            findPreference3.setOnPreferenceClickListener(new ActionPreferenceListener(this, 2));
        }
    }

    /**
     * The mode 3 instance is shared by the seek bar and the feedback switch; as a field it is set
     * at construction, before updateSupportState reads it.
     */
    public final ActionPreferenceListener actionListener = new ActionPreferenceListener(this, 3);


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored for both request
        // codes.
        if (resultCode != -1) return;

        InputStream inputStream;
        // Request codes other than 998 and 999 fall through with no effect.
        if (requestCode != 998) {
            if (requestCode == 999) {
                Uri uri = intent.getData();
                if (uri == null) return;


                String name;
                // The display name comes from resolving the URI to a file path; a null path or any
                // exception leaves it null, which later selects the message without a name.
                try {
                    String filePath = BitmapWriter.getFilePath(this.context, uri);
                    if (filePath != null) {
                        File file = new File(filePath);
                        name = file.getName();
                    } else {
                        name = null;
                    }
                } catch (Exception unused) {
                    name = null;
                }
                inputStream = null;
                try {
                    inputStream = this.context.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        String content = "";
                        // The whole document is read into memory before decryption.
                        byte[] array = ByteStreamsKt.readBytes(inputStream);
                        try {
                            // If decryption throws GeneralSecurityException, the trace is printed
                            // and content stays the empty string, so the bottom sheet is still
                            // shown.
                            content = MultiTypeHolder.decryptString(array);
                        } catch (GeneralSecurityException e2) {
                            e2.printStackTrace();
                        }
                        ClickAction action = new ClickAction(this, content, name, 0);
                        // A non-empty name is passed to MessageFormat as argument 0 of the escaped
                        // pattern; a null or empty name uses a fixed string instead.
                        String message = TextUtils.isEmpty(name) ? getString(NPFog.d(2131187052))
                                : MessageFormat.format(AppUtil.getEscapedString(this.context, 2131951746), name);
                        BottomSheetPanel bottomSheetPanel = new BottomSheetPanel(1);
                        bottomSheetPanel.setMessage(message);
                        bottomSheetPanel.buttonText = getString(NPFog.d(2131187668));
                        bottomSheetPanel.buttonAction = action;
                        bottomSheetPanel.dismissText = getString(NPFog.d(2131187005));
                        bottomSheetPanel.show(requireActivity());
                    } else {
                        // A null stream and every I/O or runtime failure all show the same toast.
                        UbkUtil.showToastResource(this.context, 2131953240, Toast.LENGTH_LONG);
                    }
                } catch (FileNotFoundException unused2) {
                    UbkUtil.showToastResource(this.context, 2131953240, Toast.LENGTH_LONG);
                } catch (IOException unused3) {
                    UbkUtil.showToastResource(this.context, 2131953240, Toast.LENGTH_LONG);
                } catch (RuntimeException unused4) {
                    UbkUtil.showToastResource(this.context, 2131953240, Toast.LENGTH_LONG);
                } finally {
                    // The stream is closed in finally on both the success and the error paths, and
                    // a failure to close is only printed.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } else {
            // Request code 998 only reapplies navbar settings from the context, and the intent is
            // not read.
            NavbarUtils.applyFromContext(this.context);
        }
    }
}
