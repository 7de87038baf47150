package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import eu.galsano.ubktouch.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class JsonFilesDialogTest {

    @Test
    public void listsABackupDeletesAndRestoresIt() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(ThemeIds.AppTheme);
        // A backup file named as the actions export names it (its cipher is left empty in the code).
        File backup = PreferencesUtil.createBackupFile(activity, "_actions", "actions", ".bin");
        try (FileOutputStream out = new FileOutputStream(backup)) {
            out.write(new byte[] {1, 2, 3});
        }
        new FileOutputStream(new File(backup.getParentFile(), "notes.txt")).close(); // not an actions backup: not listed

        JsonFilesDialog dialog = new JsonFilesDialog();
        dialog.show(activity.getSupportFragmentManager(), "JsonFilesDialog");
        ShadowLooper.idleMainLooper();
        RecyclerView list = dialog.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals(backup.getName().replace(".bin", ""), ((TextView) row.findViewById(R.id.json_file_name)).getText().toString());

        row.findViewById(R.id.json_file_delete).performClick();
        assertFalse(backup.exists());
        assertEquals(0, dialog.adapter.getItemCount());
        android.view.MenuItem restore = dialog.toolbar.getMenu().findItem(R.id.action_restore);
        assertTrue(restore.isVisible());
        ((androidx.appcompat.view.menu.MenuItemImpl) restore).invoke();
        assertTrue(backup.exists());
    }
}
