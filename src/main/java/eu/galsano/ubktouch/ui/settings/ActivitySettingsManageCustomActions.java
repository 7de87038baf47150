/*
 * Edits the stored custom action tree for one app package and action number, with undo and redo
 * over a list of snapshots. onStart loads every stored Action from preferences, picks or creates
 * the one matching packageName and numAction, fills a TreeNode model from it and gives that model
 * to the draggable tree view. recordAction turns the model back into an Action and adds it to
 * history when it differs from currentAction. saveActions writes the whole list back and asks
 * AccessibleService to reload it. historyIndex marks the history entry on screen, and
 * onPrepareOptionsMenu enables undo and redo from it.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

import unnamed.ActionBroadcastReceiver;
import unnamed.TreeNode;
import unnamed.ActionTreeAdapter;
import unnamed.AppUtil;
import unnamed.EdgeToEdgeActivity;
import unnamed.BackPressHandler;
import unnamed.BottomSheetPanel;
import unnamed.CompatHelper;
import unnamed.DataBinderRegistry;
import unnamed.GraphicUtil;
import unnamed.PreferencesUtil;
import unnamed.SettingsActivityHolder;
import unnamed.ToolbarActionsBinding;

public class ActivitySettingsManageCustomActions extends EdgeToEdgeActivity {
    /**
     * Registered in onResume with intentFilter and unregistered in onPause, so it only receives
     * while the screen is in the foreground.
     */
    public final ActionBroadcastReceiver receiver = new ActionBroadcastReceiver(0, ActivitySettingsManageCustomActions.this);
    public String packageName = null;
    public String appName = null;
    /**
     * Together with packageName this picks the one stored Action this screen edits; it is 0 when
     * the intent carries no extra.
     */
    public int numAction = 0;
    public Action currentAction = null;
    /**
     * Holds the stored Actions for every package, not only this one; saveActions swaps in the
     * edited entry and writes the whole list.
     */
    public ArrayList actionList = null;
    public DraggableTreeView draggableTreeView;
    public TreeNode actionModel;
    /**
     * Snapshots of the tree for undo and redo; historyIndex is the entry on screen, and both menu
     * handlers clamp it to the range 0 to size minus 1.
     */
    public List<Action> history = new ArrayList<>();
    public int historyIndex = 0;
    public IntentFilter intentFilter;
    public BackPressHandler backCallback;

    /**
     * Rebuilds an Action from the current tree model; when it equals currentAction, no history
     * entry, save or menu refresh happens.
     */
    public static void recordAction(ActivitySettingsManageCustomActions activity) {
        Action newAction = new Action(activity.numAction, activity.appName, activity.packageName);
        AppUtil.rebuildActionTree(activity.actionModel, newAction);
        if (!activity.currentAction.equals(newAction)) {
            // If the index is not at the end, the redo entries after it are dropped first. For
            // example, with four entries and index 1 after two undos, entries 0 and 1 are kept,
            // the new one becomes entry 2 with index 2, and redo turns disabled.
            if (activity.historyIndex == activity.history.size() - 1) {
                activity.history.add(newAction);
                activity.historyIndex++;
            } else {
                // history now refers to a view of the first historyIndex + 1 entries, so the add
                // below lands right after the index and later entries are no longer seen through
                // it.
                activity.history = activity.history.subList(0, activity.historyIndex + 1);
                activity.history.add(newAction);
                activity.historyIndex++;
            }
            activity.currentAction = newAction;
            activity.saveActions(activity.currentAction);
            // Makes the system call onPrepareOptionsMenu again, which refreshes the undo and redo
            // icons for the new index.
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Removes the first stored entry with the same numAction and package. The break is needed
     * because removing from the list inside a for-each and then continuing would throw
     * ConcurrentModificationException.
     */
    public void saveActions(Action action) {
        for (Object o : actionList) {
            Action action1 = (Action) o;
            if (action1.getNumAction() == numAction && action1.getPackageName().equals(packageName)) {
                actionList.remove(action1);
                break;
            }
        }
        // A tree with no children is not stored again, so emptying the tree deletes this app's
        // entry from preferences.
        if (action.getChildren().size() > 0) {
            actionList.add(action);
        }
        PreferencesUtil.writePreference(null, "PAPER_BOOK_ACTIONS", actionList, false);
        Intent serviceIntent = new Intent(ActivitySettingsManageCustomActions.this, AccessibleService.class);
        serviceIntent.setAction("eu.galsano.accessibilityservice.action.RELOAD_ACTIONS");
        AppUtil.startServiceWrapper(this, serviceIntent);
    }

    public void loadActions() {
        actionList = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
        // The list read from preferences is copied into a new ArrayList, which saveActions later
        // edits and writes back.
        actionList = new ArrayList<Action>(actionList);
        actionModel = new TreeNode(this);
        currentAction = null;
        for (Object o : actionList) {
            Action action = (Action) o;
            if (action.getNumAction() == numAction && action.getPackageName().equals(packageName)) {
                currentAction = action;
                break;
            }
        }
        // With no stored entry, an empty Action with this screen's package, name and number is
        // used.
        if (currentAction == null) {
            Action action = new Action(numAction, appName, packageName);
            currentAction = action;
        }
        // Fills actionModel from currentAction; AppUtil.rebuildActionTree does the reverse step
        // when recording, undoing or redoing.
        AppUtil.assignDescendantIds(actionModel, currentAction);
        AppUtil.assignActionIds(currentAction);
        // The first load becomes the first history entry, which undo can return to. A later start
        // loads the state saved at historyIndex, so history keeps its undo and redo entries.
        if (history.isEmpty()) {
            history.add(currentAction);
        }
        ActionTreeAdapter treeViewAdapter = new ActionTreeAdapter(this, actionModel);
        draggableTreeView.setAdapter(treeViewAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the layout is inflated.
        setTheme(R.style.AppThemeSettings);
        super.onCreate(savedInstanceState);
        ToolbarActionsBinding container = (ToolbarActionsBinding) DataBinderRegistry.setContentView(this, R.layout.toolbar_actions);
        draggableTreeView = container.treeView;
        Toolbar toolbar = container.toolbarBinding.toolbar;
        toolbar.f(R.menu.menu_tree_view);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().g(true);
            getSupportActionBar().h();
        }
        Intent i = getIntent();
        // These extras say which app and action slot to edit.
        packageName = i.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
        appName = i.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_APP_NAME");
        numAction = i.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0);
        toolbar.setTitle(appName);
        // History is reset only on creation; loadActions seeds it only when empty, so a stop and
        // restart keeps the undo and redo entries.
        history = new ArrayList<Action>();
        intentFilter = new IntentFilter();
        intentFilter.addAction("CUSTOM_ACTION_COORD_EDITED");

        GraphicUtil.applyStatusBarMargin(this, findViewById(NPFog.d(2132694346)));
        backCallback = new BackPressHandler(this, 4);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_tree_view, menu);
        return true;
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume; each pause undoes exactly one register.
        unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // update the intent - in case somebody calls getIntent() later,
        // we will handle the newest one!
        setIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // With empty history no item is handled here, and the call always falls through to super.
        if (history.size() != 0) {
            int id = item.getItemId();
            Action action;
            Action newAction;
            if (id == R.id.action_undo) {
                // Undo at index 0 stays at 0 and reloads that same snapshot instead of failing.
                if (--historyIndex < 0) {
                    historyIndex = 0;
                }
                // The snapshot goes through a fresh model and is rebuilt into a new Action, so
                // currentAction is a new object rather than the history entry. Undo moves the
                // index only and adds no history entry.
                actionModel = new TreeNode(this);
                action = (Action) history.get(historyIndex);
                AppUtil.assignDescendantIds(actionModel, action);
                newAction = new Action(numAction, appName, packageName);
                AppUtil.rebuildActionTree(actionModel, newAction);
                currentAction = newAction;
                saveActions(currentAction);
                ActionTreeAdapter treeViewAdapter = new ActionTreeAdapter(this, actionModel);
                draggableTreeView.setAdapter(treeViewAdapter);
                draggableTreeView.mpow();
                invalidateOptionsMenu();
            } else if (id == R.id.action_delete) {
                // Delete only shows a bottom sheet whose OK button is bound to the listener;
                // nothing is changed here.
                SettingsActivityHolder listener = new SettingsActivityHolder(this);
                BottomSheetPanel bottomSheetDialogFragment = new BottomSheetPanel(1);
                bottomSheetDialogFragment.setMessage(getString(NPFog.d(2131187053)));
                bottomSheetDialogFragment.buttonText = getString(android.R.string.ok);
                bottomSheetDialogFragment.buttonAction = listener;
                bottomSheetDialogFragment.dismissText = getString(NPFog.d(2131187005));
                bottomSheetDialogFragment.show(this);
                invalidateOptionsMenu();
            } else if (id == R.id.action_redo) {
                // Redo on the last entry stays put. For example, with three entries, index 2 goes
                // to 3 and is clamped back to 2.
                if (++historyIndex >= history.size()) {
                    historyIndex = history.size() - 1;
                }
                actionModel = new TreeNode(this);
                action = (Action) history.get(historyIndex);
                AppUtil.assignDescendantIds(actionModel, action);
                newAction = new Action(numAction, appName, packageName);
                AppUtil.rebuildActionTree(actionModel, newAction);
                currentAction = newAction;
                saveActions(currentAction);
                ActionTreeAdapter treeViewAdapter2 = new ActionTreeAdapter(this, actionModel);
                draggableTreeView.setAdapter(treeViewAdapter2);
                draggableTreeView.mpow();
                invalidateOptionsMenu();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_undo);
        if (item != null) {
            // At index 0 there is nothing to undo; alpha 130 of 255 dims the icon to show it is
            // disabled.
            if (historyIndex <= 0) {
                item.setEnabled(false);
                item.getIcon().setAlpha(130);
            } else {
                item.setEnabled(true);
                item.getIcon().setAlpha(255);
            }
        }
        item = menu.findItem(R.id.action_redo);
        if (item != null) {
            // At the last entry there is nothing to redo.
            if (historyIndex >= history.size() - 1) {
                item.setEnabled(false);
                item.getIcon().setAlpha(130);
            } else {
                item.setEnabled(true);
                item.getIcon().setAlpha(255);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        CompatHelper.registerExportedReceiver(this, receiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the tree is reloaded from preferences and new drag and click
        // listeners are set each time the screen comes back.
        loadActions();
        draggableTreeView.setOnDragItemListener(new SettingsActivityHolder(this));
        draggableTreeView.setOnCoordActionClickListener(new SettingsActivityHolder(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is sent through the back dispatcher, so backCallback handles it just as it
        // handles the back button.
        getOnBackPressedDispatcher().rqym();
        return true;
    }
}
