/*
 * Shows a dialog listing the names of files that ActionFileFilter accepts from the "actions"
 * directory given by BitmapWriter.getDirectory, in a divided RecyclerView with a touch helper
 * built around SwipeCallback. onCreate stores the inflater, activity and optional "filter"
 * argument that later steps rely on. onCreateDialog fills the list and returns an alert dialog
 * with an OK button that uses the inflated layout as its header. onResume reloads the files and
 * swaps in a new adapter.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import np.NPFog;

public class ActionListDialogFragment extends AppDialogFragment {
	public final ComponentHolder actionHelper = new ComponentHolder(this);

	public RecyclerView recyclerView;
	public Toolbar toolbar;
	/**
	 * File names only, without their directory, refilled by loadActionFiles; each adapter built
	 * here receives the list current at that moment.
	 */
	public ArrayList actionFiles;
	public FragmentActivity activity;
	public LayoutInflater inflater;
	public ActionAdapter adapter;
	public String filter;
	/**
	 * Built on first use in attachSwipeHelper and then kept, so later calls rebind the same helper
	 * instance.
	 */
	private ViewHolderState swipeHelper;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fields must be set here, since onCreateDialog, which runs after onCreate, inflates
		// with inflater and lists files through activity.
		inflater = requireActivity().getLayoutInflater();
		activity = requireActivity();
		if (getArguments() != null)
			filter = getArguments().getString("filter");
	}

	@Override
	@SuppressWarnings("InflateParams")
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		View view = inflater.inflate(NPFog.d(2132366731), null);
		// Runs before the adapter is created below because ActionAdapter is given actionFiles.
		loadActionFiles();
		recyclerView = view.findViewById(NPFog.d(2132694315));

		DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext());
		recyclerView.b(itemDecoration);

		recyclerView.setLayoutManager(new LinearLayoutManager(1));
		FragmentActivity activity = this.requireActivity();
		adapter = new ActionAdapter(activity, actionFiles, this, new MultiTypeDelegate(25, this));
		recyclerView.setAdapter(adapter);

		AlertDialogBuilder2 dialogBuilder = new AlertDialogBuilder2(
				requireActivity(), 2132017172);
		dialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickHandler(1, this));

		toolbar = view.findViewById(NPFog.d(2132694641));
		toolbar.setTitle(getString(NPFog.d(2131186993)));
		toolbar.inflateMenu(2131689475);
		toolbar.getMenu().findItem(R.id.action_deleted_actions)
				.setOnMenuItemClickListener(new DeletedActionsClickListener(this));
		updateDeleteMenuItem();

		// the inflated layout, toolbar included, serves as the dialog's custom title
		((AlertDialogParams) dialogBuilder.payload).headerView = view;
		return dialogBuilder.create();
	}

	public final void loadActionFiles() {
		// listFiles yields null when the directory cannot be listed; that case leaves actionFiles
		// as an empty list rather than failing.
		File[] actionFiles = BitmapWriter.getDirectory(
				activity, "actions").listFiles(new ActionFileFilter(this));
		// A new list is made on each call, so an adapter created earlier still holds the old list
		// until it is replaced.
		this.actionFiles = new ArrayList<>();
		if (actionFiles != null)
			for (File s : actionFiles)
				this.actionFiles.add(s.getName());
	}

	/**
	 * Builds the ViewHolderState once and binds it to recyclerView. If it is bound elsewhere, it is
	 * first unhooked from that view's decorations, touch listeners and attach listeners. Nothing
	 * happens when it is already bound to recyclerView.
	 */
	public final void attachSwipeHelper() {
		if (swipeHelper == null) {
			swipeHelper = new ViewHolderState(new SwipeCallback(this));
		}
		ViewHolderState itemTouchHelper = swipeHelper;
		RecyclerView target = recyclerView;
		RecyclerView current = itemTouchHelper.recyclerView;
		if (current != target) {
			ItemTouchListener touchListener = itemTouchHelper.itemTouchListener;
			if (current != null) {
				// detach from the previously attached RecyclerView
				current.Z(itemTouchHelper);
				RecyclerView attached = itemTouchHelper.recyclerView;
				attached.m.remove(touchListener);
				if (attached.n == touchListener) {
					attached.n = null;
				}
				ArrayList attachListeners = itemTouchHelper.recyclerView.y;
				if (attachListeners != null) {
					attachListeners.remove(itemTouchHelper);
				}
				ArrayList recoverAnimations = itemTouchHelper.recoverAnimations;
				for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
					RecoverAnimation recoverAnimation = (RecoverAnimation) recoverAnimations.get(0);
					recoverAnimation.animator.cancel();
					androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = recoverAnimation.viewHolder;
					SwipeCallback.clearView(viewHolder);
				}
				recoverAnimations.clear();
				itemTouchHelper.overdrawChild = null;
				VelocityTracker velocityTracker = itemTouchHelper.velocityTracker;
				if (velocityTracker != null) {
					velocityTracker.recycle();
					itemTouchHelper.velocityTracker = null;
				}
				ItemGestureListener gestureListener = itemTouchHelper.gestureListener;
				if (gestureListener != null) {
					gestureListener.enabled = false;
					itemTouchHelper.gestureListener = null;
				}
				if (itemTouchHelper.gestureDetector != null) {
					itemTouchHelper.gestureDetector = null;
				}
			}
			// Set before the setup below, which reaches the new view through
			// itemTouchHelper.recyclerView; a null target just leaves the helper unbound.
			itemTouchHelper.recyclerView = target;
			if (target != null) {
				Resources resources = target.getResources();
				// Escape velocities and touch slop are read again for every newly bound view, from
				// that view's resources and context.
				itemTouchHelper.swipeEscapeVelocity = resources.getDimension(RecyclerDimens.item_touch_helper_swipe_escape_velocity);
				itemTouchHelper.maxSwipeEscapeVelocity = resources.getDimension(RecyclerDimens.item_touch_helper_swipe_escape_max_velocity);
				itemTouchHelper.touchSlop = ViewConfiguration.get(itemTouchHelper.recyclerView.getContext()).getScaledTouchSlop();
				itemTouchHelper.recyclerView.b(itemTouchHelper);
				itemTouchHelper.recyclerView.m.add(touchListener);
				RecyclerView attached = itemTouchHelper.recyclerView;
				if (attached.y == null) {
					attached.y = new ArrayList<>();
				}
				attached.y.add(itemTouchHelper);
				// Fresh gesture objects are made per binding; on detach the old listener is
				// disabled and both references are dropped.
				itemTouchHelper.gestureListener = new ItemGestureListener(itemTouchHelper);
				itemTouchHelper.gestureDetector = new GestureDetector(itemTouchHelper.recyclerView.getContext(), itemTouchHelper.gestureListener);
			}
		}
	}

	/**
	 * Shows the deleted-actions item when the "actions_deleted" listing has at least one entry and
	 * hides it when the listing is null or empty; does nothing while toolbar is unset.
	 */
	public final void updateDeleteMenuItem() {
		if (toolbar == null) return;
		String[] deletedFiles = BitmapWriter.getDirectory(
				activity, "actions_deleted").list();
		MenuItem deletedMenuItem = toolbar.getMenu().findItem(2131361895);
		if (deletedFiles != null && deletedFiles.length > 0)
			deletedMenuItem.setVisible(true);
		else
			deletedMenuItem.setVisible(false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs here and on every onResume; the one helper is rebound only to a new recyclerView.
		attachSwipeHelper();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Also runs right after the dialog is first created, repeating that load; afterwards it
		// picks up files changed while the fragment was paused.
		loadActionFiles();
		adapter = new ActionAdapter(requireActivity(), actionFiles, this, new MultiTypeDelegate(25, this));
		recyclerView.setAdapter(adapter);
		attachSwipeHelper();
	}

	@Override
	public final void onDestroyView() {
		// The adapter is detached while recyclerView still exists, before the superclass tears the
		// view down.
		recyclerView.setAdapter(null);
		super.onDestroyView();
	}
}
