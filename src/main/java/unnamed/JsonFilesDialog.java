/*
 * Shows a dialog listing the names of files in the app's "actions" directory that pass
 * ActionsFileFilter, in a RecyclerView under a toolbar. deleteFile moves a file into
 * "actions_deleted", rebuilds the list and shows the toolbar's restore item while that directory
 * holds any entry. The name list is rebuilt from disk on dialog creation, on every resume and
 * after each delete, and each rebuild makes a new list that must be handed to the adapter again.
 * onCreate must run before onCreateDialog, since it supplies the inflater and activity the dialog
 * uses.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

public class JsonFilesDialog extends DialogFragment {
    public JsonFileAdapter adapter;
    public Toolbar toolbar;
    public FragmentActivity activity;
    /**
     * Read from the "filter" argument in onCreate; stays null when no arguments were given.
     */
    public String filter;
    public LayoutInflater layoutInflater;
    /**
     * Replaced by a new list on every load, so the adapter keeps showing the old list until its
     * fileNames is reassigned.
     */
    public ArrayList jsonFileNames;
    public RecyclerView recyclerView;

    public final MenuDismisser helper = new MenuDismisser(this);

    /**
     * Created once per fragment instance and reattached whenever attachSwipeHelper runs.
     */
    private ItemTouchHelper swipeHelper;

    /**
     * A null result from listFiles, as when the directory cannot be read, leaves an empty list;
     * name order follows listFiles, which promises no sort.
     */
    public final void loadFileNames() {
        File[] fileArr = BitmapWriter.getDirectory(this.activity, "actions").listFiles(new ActionsFileFilter());
        this.jsonFileNames = new ArrayList();
        if (fileArr != null) {
            for (File file2 : fileArr) {
                this.jsonFileNames.add(file2.getName());
            }
        }
    }

    /** Builds the swipe helper once and attaches it to the current RecyclerView. */
    public final void attachSwipeHelper() {
        if (this.swipeHelper == null) {
            this.swipeHelper = new ItemTouchHelper(new SwipeDeleteCallback(this));
        }
        this.swipeHelper.attachToRecyclerView(this.recyclerView);
    }

    /** The dialog shown, which the OK button dismisses. */
    public final Dialog getAlertDialog() {
        return requireDialog();
    }

    /** Moves the file to "actions_deleted", from where the restore item brings it back. */
    public final void deleteFile(String fileName) {
        File deleted = new File(BitmapWriter.getDirectory(this.activity, "actions_deleted"), fileName);
        // The list is reloaded from disk after the rename, so it shows what the rename actually
        // left in place.
        new File(BitmapWriter.getDirectory(this.activity, "actions"), fileName).renameTo(deleted);
        loadFileNames();
        this.adapter.fileNames = this.jsonFileNames;
        this.adapter.notifyDataSetChanged();
        // The restore item is refreshed last, so it appears as soon as the deleted directory holds
        // a file.
        updateRestoreItem();
    }

    /**
     * Shows the restore item only while "actions_deleted" lists at least one entry; a null listing
     * or an empty directory hides it, and before the toolbar exists the call does nothing.
     */
    public final void updateRestoreItem() {
        if (this.toolbar == null) {
            return;
        }
        File dir = BitmapWriter.getDirectory(this.activity, "actions_deleted");
        String[] list = dir.list();
        if (list != null) {
            if (list.length > 0) {
                this.toolbar.getMenu().findItem(ViewIds4.action_restore).setVisible(true);
                return;
            }
        }
        this.toolbar.getMenu().findItem(ViewIds4.action_restore).setVisible(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        View inflate = this.layoutInflater.inflate(LayoutResources.fragment_dialog_jsonfiles, null);
        // Names are loaded before the adapter is built, so it starts with the current list.
        loadFileNames();
        RecyclerView view = this.recyclerView = inflate.findViewById(ViewIds4.cardListView);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(view.getContext());
        this.recyclerView.addItemDecoration(listDividerDecoration);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        FragmentActivity f = requireActivity();
        this.adapter = new JsonFileAdapter(f, this.jsonFileNames, this, new Accessor(29, this));
        this.recyclerView.setAdapter(this.adapter);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(requireActivity(), ThemeIds.AppTheme);
        AlertDialog.Builder builder = new AlertDialog.Builder(contextThemeWrapper);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(1, this));
        this.toolbar = inflate.findViewById(ViewIds4.toolbar);
        this.toolbar.setTitle(getString(StringResources.choose_a_file));
        // The menu must be inflated before the restore item is looked up and its visibility set.
        this.toolbar.inflateMenu(MenuRes.menu_json_files_dialog);
        this.toolbar.getMenu().findItem(ViewIds4.action_restore).setOnMenuItemClickListener(new DeletedActionsClickListener(this));
        updateRestoreItem();
        builder.setView(inflate);
        return builder.create();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both fields are needed by onCreateDialog and loadFileNames, which run after onCreate.
        this.layoutInflater = requireActivity().getLayoutInflater();
        this.activity = requireActivity();

        if (this.getArguments() != null) {
            this.filter = this.getArguments().getString("filter");
        }
    }

    @Override
    public final void onDestroyView() {
        // Detaches the adapter from the RecyclerView before the view is torn down.
        this.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume so files added or moved meanwhile appear; attaching the helper
        // again to the same RecyclerView leaves it attached only once.
        loadFileNames();
        this.adapter.fileNames = this.jsonFileNames;
        this.adapter.notifyDataSetChanged();
        attachSwipeHelper();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        attachSwipeHelper();
    }
}
