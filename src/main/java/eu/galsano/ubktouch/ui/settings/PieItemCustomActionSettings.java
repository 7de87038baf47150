/*
 * Lets the user edit the tree of actions for one app and action number, with undo and redo.
 * onStart loads the stored Action list from Paper, picks the entry for this package and number (or
 * a new empty one) and shows it in the tree view. The listener classes call recordAction after
 * edits, which adds a snapshot to actionHistory. The toolbar back and forward items move
 * historyPosition through that history and rebuild the tree from the chosen snapshot. onStop
 * writes the current snapshot back into the stored list and asks AccessibleService to refresh its
 * actions.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import util.tree.ActionTreeMapper;

import widget.tree.adapter.ActionTreeAdapter;
import widget.tree.adapter.ActionTreeHelper;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import app.main.core.binding.CustomActionSettingsBinding;
import app.main.core.ui.listener.ActionDragListener;
import app.main.core.ui.listener.DeleteCancelListener;
import app.main.core.ui.listener.DeleteConfirmListener;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.service.AccessibleService;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class PieItemCustomActionSettings extends AppCompatActivity {

    /**
     * Together these identify the slot being edited. They are set only in onCreate from the
     * launching intent, and a stored Action matches when both its package name and number equal
     * them.
     */
    public String packageName = null;
    public String appName = null;
    public int actionNumber = 0;

    public DraggableTreeView treeView;
    public ActionTreeAdapter adapter;

    public Action currentAction = null;
    public ActionTreeHelper actionHelper;

    /**
     * Copy of the whole stored list for every app, loaded in onStart and written back whole in
     * onStop.
     */
    public List<Action> savedActions = null;
    /**
     * Snapshots of the tree after each distinct edit. historyPosition is the index of the one
     * shown, which is also currentAction; with three entries at position 1, both back and forward
     * are enabled.
     */
    public List<Action> actionHistory = new ArrayList<>();
    public int historyPosition = 0;

    // Accessors used by the drag and dialog listener classes.
    public static void recordActionOf(PieItemCustomActionSettings settings) {
        settings.recordAction();
    }

    public static int actionNumberOf(PieItemCustomActionSettings settings) {
        return settings.actionNumber;
    }

    public static String appNameOf(PieItemCustomActionSettings settings) {
        return settings.appName;
    }

    public static String packageNameOf(PieItemCustomActionSettings settings) {
        return settings.packageName;
    }

    public static ActionTreeHelper actionHelperOf(PieItemCustomActionSettings settings) {
        return settings.actionHelper;
    }

    /**
     * Returns the same action so a listener can assign it and use it in one expression.
     */
    public static Action setCurrentAction(PieItemCustomActionSettings settings, Action action) {
        settings.currentAction = action;
        return action;
    }

    public static ActionTreeAdapter setAdapter(PieItemCustomActionSettings settings, ActionTreeAdapter adapter) {
        settings.adapter = adapter;
        return adapter;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only getIntent() is updated here. The slot fields are read in onCreate, so they keep the
        // values from the first intent.
        setIntent(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        CustomActionSettingsBinding binding = DataBindingUtil.setContentView(this, R.layout.pie_item_custom_action_settings);

        treeView = binding.treeView;

        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.inflateMenu(R.menu.custom_actions_menu);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().c(true);
            getSupportActionBar().d(true);
        }

        Intent intent = getIntent();
        packageName = intent.getStringExtra("com.example.ubktouch.INTENT_EXTRA_PACKAGE_NAME");
        appName = intent.getStringExtra("com.example.ubktouch.INTENT_EXTRA_APP_NAME");
        // A missing int extra makes the slot number 0.
        actionNumber = intent.getIntExtra("com.example.ubktouch.INTENT_EXTRA_NUM_ACTION", 0);

        toolbar.setTitle(appName);

        actionHistory = new ArrayList<>();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_actions_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        MenuItem mi = menu.findItem(R.id.action_back);
        if (mi != null) {
            // Back is disabled and its icon dimmed at the first snapshot, and forward at the last;
            // with a single entry both are off.
            if (historyPosition <= 0) {
                mi.setEnabled(false);
                mi.getIcon().setAlpha(130);
            } else {
                mi.setEnabled(true);
                mi.getIcon().setAlpha(255);
            }
        }

        MenuItem mi2 = menu.findItem(R.id.action_forward);
        if (mi2 != null) {
            if (historyPosition >= actionHistory.size() - 1) {
                mi2.setEnabled(false);
                mi2.getIcon().setAlpha(130);
            } else {
                mi2.setEnabled(true);
                mi2.getIcon().setAlpha(255);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // With an empty history no item acts, and the call falls through to the default handling.
        if (actionHistory.size() != 0) {
            int id = item.getItemId();
            switch (id) {
                case R.id.action_back:
                    // Clamped at 0, so back on the first entry reloads that entry. The helper and
                    // adapter are rebuilt from the snapshot so that later recordAction calls
                    // compare against it.
                    historyPosition--;
                    if (historyPosition < 0) {
                        historyPosition = 0;
                    }
                    actionHelper = new ActionTreeHelper(this);
                    ActionTreeMapper.fillTree(actionHistory.get(historyPosition), actionHelper);
                    currentAction = actionHistory.get(historyPosition);

                    adapter = new ActionTreeAdapter(this, actionHelper);
                    treeView.setAdapter(adapter);
                    treeView.a();
                    invalidateOptionsMenu();
                    break;
                case R.id.action_delete:
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.a(R.string.are_you_sure_you_want_to_delete_all_actions_associated_with_this_app);
                    // Confirm and cancel are handled by the listener classes, which receive this
                    // activity.
                    builder.c(android.R.string.ok, new DeleteConfirmListener(this));

                    builder.a(android.R.string.cancel, new DeleteCancelListener(this));
                    builder.b();
                    invalidateOptionsMenu();
                    break;
                case R.id.action_forward:
                    // Clamped to the last index, mirroring back.
                    historyPosition++;
                    if (historyPosition >= actionHistory.size()) {
                        historyPosition = actionHistory.size() - 1;
                    }
                    actionHelper = new ActionTreeHelper(this);
                    ActionTreeMapper.fillTree(actionHistory.get(historyPosition), actionHelper);
                    currentAction = actionHistory.get(historyPosition);

                    adapter = new ActionTreeAdapter(this, actionHelper);
                    treeView.setAdapter(adapter);
                    treeView.a();
                    invalidateOptionsMenu();
                    break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copied into a new list so that the removal and addition in onStop act on this activity's
        // list. A missing key gives an empty list.
        ArrayList<Action> actions = Paper.book().read("PAPER_BOOK_ACTIONS");
        if (actions != null) {
            savedActions = new ArrayList<>(actions);
        } else {
            savedActions = new ArrayList<>();
        }

        actionHelper = new ActionTreeHelper(this);

        currentAction = null;
        // There is no break, so if several stored entries match, the last one wins. No match gives
        // a new empty Action for the slot.
        for (Action action : savedActions) {
            if (action.getNumAction() == actionNumber && action.getPackageName().equals(packageName)) {
                currentAction = action;
            }
        }

        if (currentAction == null) {
            currentAction = new Action(actionNumber, appName, packageName);
        }

        ActionTreeMapper.fillTree(currentAction, actionHelper);
        // The first start puts the loaded state in the history. A later start loads the state
        // that onStop saved at historyPosition, so the history keeps its undo and redo entries.
        if (actionHistory.isEmpty()) {
            actionHistory.add(currentAction);
        }

        adapter = new ActionTreeAdapter(this, actionHelper);
        treeView.setAdapter(adapter);

        treeView.setOnDragItemListener(new ActionDragListener(this));
    }

    public final void recordAction() {
        // Builds a snapshot from the current tree and records it only if it differs from
        // currentAction, so an edit that changes nothing adds no entry.
        Action action = new Action(actionNumber, appName, packageName);
        ActionTreeMapper.fillAction(actionHelper, action);
        if (!currentAction.equals(action)) {
            // At the end of the history the snapshot is appended; otherwise the redo entries after
            // historyPosition are dropped first. For example, [A, B, C] at position 1 plus a new D
            // becomes [A, B, D] at position 2.
            if (historyPosition == actionHistory.size() - 1) {
                actionHistory.add(action);
                historyPosition++;
            } else {
                actionHistory = actionHistory.subList(0, historyPosition + 1);
                actionHistory.add(action);
                historyPosition++;
            }
            currentAction = action;
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        Action newAction = currentAction;

        // Only the first matching entry is removed, and the break ends iteration right after the
        // removal.
        for (Action action : savedActions) {
            if (action.getNumAction() == actionNumber && action.getPackageName().equals(packageName)) {
                // drop the stored entry for this app and action slot; it is replaced below
                savedActions.remove(action);
                break;
            }
        }

        // An empty tree is not stored, so clearing every child removes the slot's entry from
        // storage.
        if(newAction.getChildren().size()>0)
        {
            savedActions.add(newAction);
        }

        Paper.book().write("PAPER_BOOK_ACTIONS", savedActions);

        // Tells the accessibility service to reload the stored actions. An IllegalStateException
        // from startService is ignored so that stopping still completes.
        Intent refreshIntent = new Intent(this, AccessibleService.class).setAction("com.example.accessibilityservice.action.REFRESH_ACTIONS");
        try {
            this.startService(refreshIntent);
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow acts the same as the back key.
        onBackPressed();
        return true;
    }

}
