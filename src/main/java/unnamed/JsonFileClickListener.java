package unnamed;

import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.nio.file.Files;

/**
 * A row button of the backup list. Button 0 deletes the file (it can be restored), any other
 * imports its actions.
 */
public final class JsonFileClickListener implements View.OnClickListener {
    public final JsonFileAdapter adapter;
    public final String fileName;
    public final int button;

    public JsonFileClickListener(JsonFileAdapter adapter, String fileName, int button) {
        this.adapter = adapter;
        this.fileName = fileName;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        JsonFilesDialog dialog = adapter.listener;
        if (button == 0) {
            dialog.deleteFile(fileName);
            return;
        }
        File file = new File(BitmapWriter.getDirectory(adapter.activity, "actions"), fileName);
        try {
            PreferencesUtil.importActions(adapter.activity, MultiTypeHolder.decryptString(Files.readAllBytes(file.toPath())), fileName, true);
        } catch (Exception e) {
            UbkUtil.showToastResource(adapter.activity, StringResources.unable_to_perform_the_action_sorry_for_inconvenience, Toast.LENGTH_LONG);
        }
    }
}
