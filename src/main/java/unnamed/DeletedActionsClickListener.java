/*
 * Restores one deleted action on a menu click. It moves the last entry listed in the app's
 * "actions_deleted" directory into "actions", refreshes the owner dialog's adapter from its
 * reloaded file names, and then deletes the remaining entries in "actions_deleted".
 * updateRestoreItem runs whether or not anything was restored, and returning false leaves the
 * click unconsumed.
 */
package unnamed;

import android.view.MenuItem;

import java.io.File;

public final class DeletedActionsClickListener implements MenuItem.OnMenuItemClickListener {
    public final JsonFilesDialog owner;

    public DeletedActionsClickListener(JsonFilesDialog owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick (MenuItem item) {
        File deletedRoot = BitmapWriter.getDirectory(owner.activity, "actions_deleted");
        // listFiles gives null for an unreadable directory, which skips the restore; File does not
        // define the order of the array, so "last" is whatever entry it lists last.
        File[] deletedActions = deletedRoot.listFiles();
        File lastDeletedAction = null;
        if (deletedActions != null) {
            for (File file : deletedActions) {
                lastDeletedAction = file;
            }
        }
        if (lastDeletedAction != null) {
            File setsRootDir = BitmapWriter.getDirectory(owner.activity, "actions");
            lastDeletedAction.renameTo(new File(setsRootDir.getPath() + File.separator + lastDeletedAction.getName()));
            owner.loadFileNames();
            owner.adapter.fileNames = owner.jsonFileNames;
            owner.adapter.notifyDataSetChanged();
            // чистим удаление
            for (File file : deletedActions) {
                file.delete();
            }
        }
        owner.updateRestoreItem();
        return false;
    }
}
