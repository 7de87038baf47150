package unnamed;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the JSON files in the "actions" directory and offers swipe-to-delete and restore of
 * deleted ones.
 */
public class JsonFilesDialog extends BaseDialogFragment {
    public JsonFileAdapter adapter;
    public Toolbar toolbar;
    public androidx.fragment.app.m activity;
    public String filter;
    public LayoutInflater layoutInflater;
    public ArrayList jsonFileNames;
    public RecyclerView recyclerView;

    public final MenuDismisser helper = new MenuDismisser(this);

    /**
     * Always replaces the list with a new one. If the directory cannot be listed, listFiles
     * returns null and the list stays empty. Entries come in the order listFiles returns them.
     */
    public final void loadFileNames() {
        File[] fileArr = BitmapWriter.getDirectory(this.activity, "actions").listFiles(new JsonFileFilter(this));
        this.jsonFileNames = new ArrayList();
        if (fileArr != null) {
            for (File file2 : fileArr) {
                this.jsonFileNames.add(file2.getName());
            }
        }
    }

    /**
     * Builds a new swipe helper and attaches it to the current RecyclerView. If the helper was
     * bound to a different view, the decoration, touch listener, child-attach listener, running
     * recover animations, velocity tracker and gesture detector are released first.
     */
    public final void attachSwipeHelper() {
        SwipeDeleteCallback b = new SwipeDeleteCallback(this);
        SwipeTouchHelper p = new SwipeTouchHelper(b);
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView recyclerView = p.recyclerView;
        if (recyclerView != recyclerView2) {
            SwipeTouchListener legacyTouchHelper = p.listener;
            if (recyclerView != null) {
                recyclerView.removeItemDecoration(p);
                RecyclerView recyclerView3 = p.recyclerView;
                recyclerView3.m.remove(legacyTouchHelper);
                if (recyclerView3.n == legacyTouchHelper) {
                    recyclerView3.n = null;
                }
                ArrayList arrayList = p.recyclerView.y;
                if (arrayList != null) {
                    arrayList.remove(p);
                }
                ArrayList list = p.recoverAnimations;
                for (int i2 = list.size() - 1; i2 >= 0; i2--) {
                    SwipeRecoverAnimation recoverAnimation = (SwipeRecoverAnimation) list.get(0);
                    recoverAnimation.animator.cancel();
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder3 = recoverAnimation.viewHolder;
                    SwipeDeleteCallback.clearView(viewHolder3);
                }
                list.clear();
                p.selectedView = null;
                VelocityTracker velocityTracker = p.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    p.velocityTracker = null;
                }
                SwipeGestureListener gestureListener = p.gestureListener;
                if (gestureListener != null) {
                    gestureListener.longPressEnabled = false;
                    p.gestureListener = null;
                }
                if (p.gestureDetector != null) {
                    p.gestureDetector = null;
                }
            }
            // Velocities and touch slop are read from the new view's resources, so they follow its
            // density.
            p.recyclerView = recyclerView2;
            if (recyclerView2 != null) {
                Resources resources = recyclerView2.getResources();
                p.swipeEscapeVelocity = resources.getDimension(DimensionResourceIds.item_touch_helper_swipe_escape_velocity);
                p.maxSwipeVelocity = resources.getDimension(DimensionResourceIds.item_touch_helper_swipe_escape_max_velocity);
                p.touchSlop = ViewConfiguration.get(p.recyclerView.getContext()).getScaledTouchSlop();
                p.recyclerView.addItemDecoration(p);
                p.recyclerView.m.add(legacyTouchHelper);
                RecyclerView recyclerView4 = p.recyclerView;
                if (recyclerView4.y == null) {
                    recyclerView4.y = new ArrayList();
                }
                recyclerView4.y.add(p);
                p.gestureListener = new SwipeGestureListener(p);
                p.gestureDetector = new GestureDetector(p.recyclerView.getContext(), p.gestureListener);
            }
        }
    }

    /**
     * The restore item shows only when "actions_deleted" has at least one entry. A missing or
     * unreadable directory hides it. Before the toolbar exists this does nothing.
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
        // Names are loaded before the adapter is built because the adapter is given this list.
        loadFileNames();
        RecyclerView view = this.recyclerView = (RecyclerView) inflate.findViewById(ViewIds4.cardListView);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(view.getContext());
        this.recyclerView.addItemDecoration(listDividerDecoration);
        getActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1));
        androidx.fragment.app.m f = requireActivity();
        this.adapter = new JsonFileAdapter(f, this.jsonFileNames, this, new Accessor(29, this));
        this.recyclerView.setAdapter(this.adapter);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(requireActivity(), ThemeIds.AppTheme);
        AlertDialogBuilder builder = new AlertDialogBuilder(contextThemeWrapper, 0);
        builder.setPositiveButton(android.R.string.ok, new DialogClickListener(1, this));
        this.toolbar = (Toolbar) inflate.findViewById(ViewIds4.toolbar);
        this.toolbar.setTitle(getString(StringResources.choose_a_file));
        this.toolbar.inflateMenu(MenuRes.menu_json_files_dialog);
        this.toolbar.getMenu().findItem(ViewIds4.action_restore).setOnMenuItemClickListener(new RestoreMenuListener(this));
        // Must follow inflateMenu, since it looks up the restore item in that menu.
        updateRestoreItem();
        AlertDialogParams alertParams2 = (AlertDialogParams) builder.params;
        alertParams2.customView = inflate;
        return builder.create();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.layoutInflater = requireActivity().getLayoutInflater();
        this.activity = requireActivity();

        // With no arguments, filter stays null.
        if (this.getArguments() != null) {
            this.filter = this.getArguments().getString("filter");
        }
    }

    @Override
    public final void onDestroyView() {
        // The adapter is detached before the view is destroyed, so it stops observing a
        // RecyclerView that is going away.
        this.recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadFileNames();
        attachSwipeHelper();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        attachSwipeHelper();
    }
}
