/*
 * Edits the tree of custom actions stored for one app, identified by the package name, app name
 * and action number passed as intent extras. onStart reads the shared action list, picks the
 * matching entry or starts an empty one, and builds the editor tree and its adapter. recordAction
 * turns each edit into a new Action, appends it to an undo/redo history indexed by historyIndex,
 * and persists it. Persisting replaces this app's entry in the shared list, writes the list back
 * and asks AccessibleService to reload. The back and forward menu items move through the history,
 * and onPrepareOptionsMenu enables or dims them from historyIndex.
 */
package eu.galsano.ubktouch.ui.settings.custom_actions;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import eu.galsano.ubktouch.service.AccessibleService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityPermissions;
import unnamed.AppInfoLoader;
import unnamed.ActivitySettingsManageCustomActionsBinding;
import unnamed.AppUtil;
import unnamed.BackPressHandler;
import unnamed.BindingConfig;
import unnamed.BottomSheetConfig;
import unnamed.ContextPresenter;
import unnamed.CustomActionSaveListener;
import unnamed.DispatchingReceiver;
import unnamed.EdgeToEdgeActivity;
import unnamed.GraphicUtil;
import unnamed.LayoutResources;
import unnamed.MenuRes;
import unnamed.PreferencesUtil;
import unnamed.StringResources;
import unnamed.ThemeIds;
import unnamed.ToolbarBinding;
import unnamed.TreeNode;
import unnamed.ViewIds4;

public class ActivitySettingsManageCustomActions extends EdgeToEdgeActivity {

    public DraggableTreeView treeView;
    public BackPressHandler backCallback;
    public String packageName;
    public String appName;
    public int numAction;
    public Action currentAction;
    /**
     * Every saved action for every app. Entries are identified by package name plus action number,
     * and persistAction rewrites the whole list.
     */
    public ArrayList savedActions;
    public TreeNode actionEditor;
    /**
     * Snapshots of the edited action, oldest first. historyIndex points at the one on screen.
     */
    public List history;
    public int historyIndex;
    public int iconSize;

    public final DispatchingReceiver reloadReceiver;

    /**
     * Built in onCreate to match only "CUSTOM_ACTION_COORD_EDITED".
     */
    public IntentFilter receiverFilter;

    public ActivitySettingsManageCustomActions() {
        packageName = null;
        appName = null;
        numAction = 0;
        currentAction = null;
        savedActions = null;
        // Registered in onResume and unregistered in onPause.
        reloadReceiver = new DispatchingReceiver(2, this);
        history = new ArrayList();
        historyIndex = 0;
    }

    /**
     * Records a change only if the rebuilt action differs from currentAction. Example: history
     * [A,B,C] at index 2 plus edit D gives [A,B,C,D] at index 3. After undoing to index 1, edit E
     * keeps [A,B] and appends E, giving index 2.
     */
    public static void recordAction(ActivitySettingsManageCustomActions activity) {
        Action actionDescription = new Action(activity.numAction, activity.appName, activity.packageName);
        AppUtil.rebuildActionTree(activity.actionEditor, actionDescription);

        boolean isDifferent = !activity.currentAction.equals(actionDescription);
        if (isDifferent) {
            int historySize = activity.history.size();
            int top = historySize - 1;

            if (activity.historyIndex == top) {
                activity.history.add(actionDescription);
                int nextCursor = activity.historyIndex + 1;
                activity.historyIndex = nextCursor;
            } else {
                // Editing after an undo discards the entries past the cursor
                int kept = activity.historyIndex + 1;
                // history becomes a subList view of the first kept entries, and later adds go
                // through that view.
                List slice = activity.history.subList(0, kept);
                activity.history = slice;
                activity.history.add(actionDescription);
                activity.historyIndex++;
            }

            activity.currentAction = actionDescription;
            // Every recorded edit is saved at once, and the menu is invalidated so the back and
            // forward states are recomputed.
            activity.persistAction(actionDescription);
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Runs on every onStart. It looks up the saved action with this package and numAction, or
     * starts an empty one if none exists. The result is added to history only when history is
     * empty, without moving historyIndex.
     */
    public final void loadActions() {
        ArrayList saved = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
        // Working on a copy of the loaded list lets persistAction add and remove entries in it.
        ArrayList savedCopy = new ArrayList(saved);
        savedActions = savedCopy;
        currentAction = null;

        Iterator it = savedActions.iterator();
        while (it.hasNext()) {
            Action action = (Action) it.next();
            boolean numMatch = action.getNumAction() == numAction;
            boolean pkgMatch = action.getPackageName().equals(packageName);

            // A saved action matches only when both its action number and its package name are
            // equal to this screen's.
            if (numMatch && pkgMatch) {
                currentAction = action;
                break;
            }
        }

        if (currentAction == null) {
            // With no saved match, editing starts from an empty action for this app and number.
            currentAction = new Action(numAction, appName, packageName);
        }

        actionEditor = new TreeNode(this);
        AppUtil.assignDescendantIds(actionEditor, currentAction);

        AppUtil.assignActionIds(currentAction);
        // onStart runs each time the screen becomes visible, so the first snapshot is added only
        // when history is empty.
        if (history.isEmpty()) {
            history.add(currentAction);
        }

        ContextPresenter adapter = new ContextPresenter(this, actionEditor);
        treeView.setAdapter(adapter);
    }

    /**
     * The existing entry for this app and number is removed first and re-added only if the new
     * action has children, so an action emptied of children drops out of the saved list.
     */
    public final void persistAction(Action action) {
        Iterator it = savedActions.iterator();

        while (it.hasNext()) {
            Object obj = it.next();
            Action saved = (Action) obj;
            boolean numMatch = saved.getNumAction() == numAction;
            boolean pkgMatch = saved.getPackageName().equals(packageName);

            if (numMatch && pkgMatch) {
                // Breaking right after the removal stops the iterator from being advanced over the
                // modified list, and at most one entry is removed.
                savedActions.remove(obj);
                break;
            }
        }

        List children = action.getChildren();
        int childrenCount = children.size();
        boolean hasChildren = childrenCount > 0;
        if (hasChildren) {
            savedActions.add(action);
        }

        PreferencesUtil.writePreference(null, "PAPER_BOOK_ACTIONS", savedActions, false);

        Intent intent = new Intent(this, AccessibleService.class);
        String serviceAction = "eu.galsano.accessibilityservice.action.RELOAD_ACTIONS";
        intent.setAction(serviceAction);
        // Sends an explicit RELOAD_ACTIONS intent so the service picks up the list just written.
        AppUtil.startServiceWrapper(this, intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the views inflated below.
        setTheme(ThemeIds.AppTheme);
        super.onCreate(savedInstanceState);

        ActivitySettingsManageCustomActionsBinding binding =
                (ActivitySettingsManageCustomActionsBinding) BindingConfig.setContentView(this, LayoutResources.activity_settings_manage_custom_actions);

        this.treeView = binding.treeView;

        ToolbarBinding toolbarBinding = binding.toolbarActions;
        Toolbar toolbar = toolbarBinding.toolbar;
        toolbar.inflateMenu(MenuRes.custom_actions_menu);

        this.iconSize = AppUtil.dpToPixels(36);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.show();
        }

        AppUtil.applyInsetsTop(toolbarBinding.root);

        AppUtil.applyInsetsSide(binding.treeView);

        AppUtil.applyInsetsBottom(binding.bottomSheet);

        Intent intent = this.getIntent();
        this.packageName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
        this.appName = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_APP_NAME");
        // The action number defaults to 0 when the extra is absent.
        this.numAction = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0);

        String pkg = this.packageName;
        String iconDirName = "icons";
        File iconDir = AppUtil.getIconDir(this, iconDirName);
        // The icon file is named after the package inside the "icons" directory; opened without
        // an app, there is none.
        File iconFile = pkg == null ? null : new File(iconDir.getPath(), pkg);

        if (iconFile != null && iconFile.exists()) {
            int iconPixels = this.iconSize;
            String path = iconFile.getPath();
            Drawable baseIcon = GraphicUtil.decodeBitmapDrawable(this, path, iconPixels, iconPixels);

            int size = this.iconSize;
            AppInfoLoader.resizeDrawable(baseIcon, this, size, size);
        }

        toolbar.setTitle(this.appName);

        // Replaces the history with an empty list before onStart's first loadActions seeds it.
        this.history = new ArrayList();

        IntentFilter filter = new IntentFilter();
        this.receiverFilter = filter;

        this.receiverFilter.addAction("CUSTOM_ACTION_COORD_EDITED");

        View bottomSheetView = this.findViewById(ViewIds4.bottom_sheet);
        AppInfoLoader.applyStatusBarTopMargin(this, bottomSheetView);

        BackPressHandler callback = new BackPressHandler(this, 4);
        this.backCallback = callback;

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        dispatcher.addCallback(this, callback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(MenuRes.custom_actions_menu, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.unregisterReceiver(this.reloadReceiver);
        super.onPause();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Menu handling is skipped while history is empty, and every branch still falls through to
        // super.
        if (this.history.size() != 0) {
            int itemId = item.getItemId();
            if (itemId == ViewIds4.action_back) {
                if (this.history.size() != 0) {
                    // Undo moves the cursor back and clamps it at 0. With history [A,B] at index
                    // 0, it stays on A.
                    this.historyIndex--;
                    if (this.historyIndex < 0) {
                        this.historyIndex = 0;
                    }

                    this.actionEditor = new TreeNode(this);
                    Action historyAction = (Action) this.history.get(this.historyIndex);
                    AppUtil.assignDescendantIds(this.actionEditor, historyAction);
                    // The snapshot is loaded into a fresh editor tree, rebuilt into a new Action
                    // and saved at once. Undoing therefore changes the stored actions without
                    // adding a history entry.
                    Action rebuilt = new Action(this.numAction, this.appName, this.packageName);
                    AppUtil.rebuildActionTree(this.actionEditor, rebuilt);
                    this.currentAction = rebuilt;
                    this.persistAction(rebuilt);
                    ContextPresenter adapter = new ContextPresenter(this, this.actionEditor);
                    this.treeView.setAdapter(adapter);
                    this.treeView.rebuildTree();
                    super.invalidateOptionsMenu();
                }
            } else if (itemId == ViewIds4.action_forward) {
                if (this.history.size() != 0) {
                    // Redo clamps the cursor to the last index, so history [A,B] at index 1 stays
                    // on B.
                    this.historyIndex++;
                    if (this.historyIndex >= this.history.size()) {
                        this.historyIndex = this.history.size() - 1;
                    }

                    this.actionEditor = new TreeNode(this);
                    Action historyAction = (Action) this.history.get(this.historyIndex);
                    AppUtil.assignDescendantIds(this.actionEditor, historyAction);
                    Action rebuilt = new Action(this.numAction, this.appName, this.packageName);
                    AppUtil.rebuildActionTree(this.actionEditor, rebuilt);
                    this.currentAction = rebuilt;
                    this.persistAction(rebuilt);
                    ContextPresenter adapter = new ContextPresenter(this, this.actionEditor);
                    this.treeView.setAdapter(adapter);
                    this.treeView.rebuildTree();
                    super.invalidateOptionsMenu();
                }
            } else if (itemId == ViewIds4.action_delete) {
                // Delete only shows a confirmation sheet whose positive button runs the save
                // listener. Nothing is removed until the user confirms.
                CustomActionSaveListener confirmListener = new CustomActionSaveListener(this);
                BottomSheetConfig dialogConfig = new BottomSheetConfig(1);
                dialogConfig.setInfo(this.getString(StringResources.are_you_sure_you_want_to_delete_all_actions_associated_with_this_app));
                dialogConfig.positiveText = this.getString(android.R.string.ok);
                dialogConfig.positiveAction = confirmListener;
                dialogConfig.negativeText = this.getString(StringResources.cancel);
                dialogConfig.show(this);
                super.invalidateOptionsMenu();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem backItem = menu.findItem(ViewIds4.action_back);
        if (backItem != null) {
            // Back is disabled and dimmed to alpha 0x82 of 0xFF while the cursor is at the first
            // snapshot.
            if (this.historyIndex <= 0) {
                backItem.setEnabled(false);
                backItem.getIcon().setAlpha(0x82);
            } else {
                backItem.setEnabled(true);
                backItem.getIcon().setAlpha(0xFF);
            }
        }

        MenuItem forwardItem = menu.findItem(ViewIds4.action_forward);
        if (forwardItem != null) {
            // Forward is disabled at the last snapshot, so with a single history entry both items
            // are disabled.
            if (this.historyIndex >= this.history.size() - 1) {
                forwardItem.setEnabled(false);
                forwardItem.getIcon().setAlpha(0x82);
            } else {
                forwardItem.setEnabled(true);
                forwardItem.getIcon().setAlpha(0xFF);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app. The receiver is
        // unregistered in onPause.
        ActivityPermissions.registerReceiverCompat(this, this.reloadReceiver, this.receiverFilter, null, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.loadActions();
        // Both tree listeners are attached after loadActions has set the adapter for this start.
        this.treeView.setOnDragItemListener(new CustomActionSaveListener(this));
        this.treeView.setOnCoordActionClickListener(new CustomActionSaveListener(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        OnBackPressedDispatcher onBackPressedDispatcher = this.getOnBackPressedDispatcher();
        // Up navigation goes through the back dispatcher, so it reaches the same BackPressHandler
        // as the system back gesture.
        onBackPressedDispatcher.onBackPressed();
        return true;
    }
}
