package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.preference.Preference;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

/**
 * The actions page's listener: 0 exports the recorded actions to a file and offers it, 1 opens
 * the actions manager, 2 picks a file to import (the page's request 999); as change listener it
 * stores a setting and sends it to the service.
 */
public final class ActionPreferenceListener implements PreferenceClickListener, OnPreferenceChangeListener {
    public final ActionSettingsFragment fragment;
    public final int kind;

    public ActionPreferenceListener(ActionSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0:
                try {
                    String json = new Gson().toJson(PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS"));
                    byte[] data = MultiTypeHolder.encryptString(json);
                    File file = PreferencesUtil.createBackupFile(fragment.context, "_actions", "actions", ".bin");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                    Uri uri = FileProvider.getUriForFile(fragment.context, fragment.context.getPackageName() + ".eu.galsano.ubktouch.fileprovider", file);
                    Intent send = new Intent(Intent.ACTION_SEND).setType("application/octet-stream")
                            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    fragment.startActivity(Intent.createChooser(send, file.getName()));
                } catch (Exception e) {
                    UbkUtil.showToast(Toast.LENGTH_LONG, fragment.context, MessageFormat.format(AppUtil.getEscapedString(fragment.context, StringResources.unable_to_generate_the_file_x), e));
                }
                return false;
            case 1:
                fragment.startActivity(new Intent(fragment.context, ActivitySettingsManageCustomActions.class));
                return false;
            default:
                Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                fragment.startActivityForResult(pick, 999);
                return false;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        ((ActivitySettingsMain) fragment.requireActivity()).savePreference(newValue, preference.getKey());
        return true;
    }
}
