/*
 * Extends the draggable tree view with a bottom-sheet editor for the Action stored in a tree node.
 * editAction fills the dialog from the node's data and wires help popups, a type spinner and a
 * coordinate picker. Only on validate does it build a new Action from node.data and the fields,
 * store it in node.data, redraw the node view, refresh the settings activity and dismiss the
 * dialog. Cancel dismisses without touching the node. updateDurationFields decides when the
 * duration row is shown, both at setup and whenever the spinner selection changes.
 */
package com.syvetor.draggabletreeview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.syvetor.model.Action;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.skydoves.balloon.Balloon;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsManageCustomActions;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsManageCustomActions.ActivityRef;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsManageCustomActions.ActionSelectListener;

import java.io.PrintStream;

import unnamed.ViewUtils;
import unnamed.TreeNode;
import unnamed.ResLayout;
import unnamed.ResId;
import unnamed.ResColor;
import unnamed.ContextColorCompat;
import unnamed.ActionUpdater;
import unnamed.StringResources;

public class DraggableTreeViewCompat extends DraggableTreeView {

	public DraggableTreeViewCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Expects node.data to hold an Action; validate also needs this view's updater and an
	 * activityRef that is an ActivityRef.
	 */
	@Override
	public final void editAction(TreeNode node) {
		// The fields are seeded from this Action built from node.data; validate builds its own
		// from node.data again, so this one only fills the dialog.
		final Action action = new Action((Action) node.data);

		final BottomSheetDialog dialog = new BottomSheetDialog(getContext());
		// Inflated without a parent; the dialog takes the layout through setContentView just
		// before show.
		final View layout = LayoutInflater.from(getContext()).inflate(ResLayout.node_dialog, null);

		final EditText waitingTimeDuration = (EditText) layout.findViewById(ResId.waiting_time_duration);
		waitingTimeDuration.setText("" + action.getWaitingTime());

		final MaterialButton coordSelector = (MaterialButton) layout.findViewById(ResId.coordStartEdit);
		final LinearLayout durationContainer = (LinearLayout) layout.findViewById(ResId.duration_container);
		// Hands the node to the tree listener for coordinate selection; it requires that listener
		// to be an ActionSelectListener and does nothing while none is set.
		coordSelector.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				action.hashCode();
				TreeNodeListener selectListener = DraggableTreeViewCompat.this.listener;
				if (selectListener != null) {
					action.getPackageName();
					node.getParent();
					node.getChildren();
					((ActionSelectListener) selectListener).onActionSelected(node);
				}
			}
		});
		final EditText actionDescription = (EditText) layout.findViewById(ResId.action_description);
		actionDescription.setHint(StringResources.enter_description);
		actionDescription.setText(action.getDescription());
		final SwitchCompat cursorFeedback = (SwitchCompat) layout.findViewById(ResId.action_cursor_feedback);
		cursorFeedback.setChecked(action.isCursorFeedback());
		LinearLayout feedbackContainer = (LinearLayout) layout.findViewById(ResId.action_feedback_container);
		EditText actionFeedback = (EditText) layout.findViewById(ResId.action_feedback);
		// Only non-touch-only actions carry a feedback message; for touch-only ones the feedback
		// row is hidden and validate does not save its text.
		if (!action.isTouchOnlyAction()) {
			actionFeedback.setHint(StringResources.enter_feedback_message);
			actionFeedback.setText(action.getFeedback());

			ImageView feedbackHelp = (ImageView) layout.findViewById(ResId.feedback_help);
			// Help popup for the feedback field, shown below it on an icon tap; the same builder
			// settings recur for the two identifier popups, differing only in their message.
			Balloon.Builder builder = new Balloon.Builder(getContext());
			builder.j = 2;
			builder.i = 2;
			builder.c();
			builder.b_4 = .5f;
			builder.a = .7f;
			builder.d();
			builder.e_2 = 15.f;
			builder.e(getContext().getString(StringResources.enter_feedback_message_displayed_when_action_is_executed));
			builder.l = ContextColorCompat.getColor(getContext(), android.R.color.white);
			builder.b = false;
			builder.k = ContextColorCompat.getColor(getContext(), ResColor.primary);
			builder.b();
			Balloon balloon = builder.build();
			feedbackHelp.setOnClickListener(new BalloonClickListener(balloon, actionFeedback));
		} else {
			feedbackContainer.setVisibility(View.GONE);
			actionFeedback.setVisibility(View.GONE);
		}

		final EditText actionRequestId = (EditText) layout.findViewById(ResId.identifier);
		final EditText actionDuration = (EditText) layout.findViewById(ResId.action_duration);

		PrintStream out = System.out;
		ViewUtils.describe(actionDuration);
		out.getClass();

		// Sets the duration row from the stored type before the spinner is configured, so a type 6
		// swipe gets its row here.
		updateDurationFields(action.getType(), action.getDuration(), action.isBezier(), durationContainer, actionDuration);

		final Spinner actionType = (Spinner) layout.findViewById(ResId.action_type_choice);
		// Tints the spinner background with the icon colour, drawn over its own pixels through
		// SRC_ATOP.
		actionType.getBackground().setColorFilter(new PorterDuffColorFilter(getResources().getColor(ResColor.icons_tint), PorterDuff.Mode.SRC_ATOP));

		Context context = getContext();
		// The coordinate button serves only touch-only actions; its label reads view or edit
		// depending on whether the stored path is a bezier.
		if (!action.isTouchOnlyAction()) {
			coordSelector.setVisibility(View.GONE);
		} else {
			coordSelector.setText(action.isBezier() ? StringResources.view_coord : StringResources.edit_coord);
		}
		View.OnClickListener validateListener;
		// action type for each spinner position
		int[] typeCodes = {0, 1, 2, 3, 4, 5, 5};
		// Type 6, a custom swipe, gets a one-entry disabled spinner: the selection listener skips
		// a disabled spinner, and validate keeps type 6 regardless of position.
		if (action.getType() == 6) {
			String[] arrayTypes = {context.getString(StringResources.swipe_custom)};
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, arrayTypes);
			actionType.setAdapter(adapter);
			actionType.setEnabled(false);
		} else {
			String[] arrayTypes;
			int[] codes = typeCodes;
			// Below Android N only click and long click are offered, so the lookup shrinks to {0,
			// 1}; a stored type 2 then matches no position and no selection is set.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
				arrayTypes = new String[]{
						context.getString(StringResources.type_click),
						context.getString(StringResources.long_click)
				};
				codes = new int[]{0, 1};
			} else {
				final String[] array = {
						context.getString(StringResources.type_click),
						context.getString(StringResources.long_click),
						context.getString(StringResources.swipe_top),
						context.getString(StringResources.swipe_right),
						context.getString(StringResources.swipe_bottom),
						context.getString(StringResources.swipe_left)
				};
				arrayTypes = array;
			}
			ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, arrayTypes);
			actionType.setAdapter(adapter);
			actionType.setEnabled(true);
			// Picks the first position whose code equals the stored type, e.g. type 4 selects
			// position 4, swipe bottom.
			for (int i = 0; i < codes.length; i++) {
				if (codes[i] == action.getType()) {
					actionType.setSelection(i);
					break;
				}
			}
			updateDurationFields(action.getType(), action.getDuration(), action.isBezier(), durationContainer, actionDuration);
		}
		// The listener and validate map positions through the full table; positions 0 and 1 give
		// the same codes as the shortened one.
		final int[] codes = typeCodes;

		actionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Reacts only when the spinner is enabled, so a type 6 dialog keeps its duration
				// row. Long click refills the row from the current text, using 800 ms when it is
				// empty; any other choice passes type 0 and so hides the row.
				if (actionType.isEnabled()) {
					if (position == 1) {
						String touchDurationStr = actionDuration.getText().toString();
						System.out.getClass();
						if (TextUtils.isEmpty(touchDurationStr)) {
							touchDurationStr = "800";
						}
						System.out.getClass();
						// Non-numeric text in the duration field throws NumberFormatException
						// here.
						long duration = Long.parseLong(touchDurationStr);
						updateDurationFields(1, duration, false, durationContainer, actionDuration);
					} else {
						updateDurationFields(0, -1, false, durationContainer, actionDuration);
					}
				}
			}

			public final void onNothingSelected(AdapterView<?> parent) {
			}
		});

		final TextView identifierLabel = (TextView) layout.findViewById(ResId.identifier_label);
		final ImageView identifierHelp = (ImageView) layout.findViewById(ResId.identifier_help);

		// A screen title is editable only when one is already stored and the device runs Android N
		// or later; otherwise the field shows the resource name read-only and its help icon is
		// hidden.
		if (action.isTouchOnlyAction()) {
			boolean screenTitleFeatureAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
			if ((TextUtils.isEmpty(((Action) node.data).getScreenTitle()) ? false : screenTitleFeatureAvailable)) {
				Balloon.Builder builder = new Balloon.Builder(getContext());
				builder.j = 2;
				builder.i = 2;
				builder.c();
				builder.b_4 = .5f;
				builder.a = .7f;
				builder.d();
				builder.e_2 = 15.f;
				builder.e(getContext().getString(StringResources.screen_title_edit));
				builder.l = ContextColorCompat.getColor(getContext(), android.R.color.white);
				builder.b = false;
				builder.k = ContextColorCompat.getColor(getContext(), ResColor.primary);
				builder.b();
				Balloon balloon = builder.build();

				identifierLabel.setText(StringResources.screen_title);

				actionRequestId.setHint(StringResources.enter_screen_title);
				actionRequestId.setText(((Action) node.data).getScreenTitle());
				actionRequestId.setEnabled(true);
				identifierHelp.setVisibility(View.VISIBLE);

				identifierHelp.setOnClickListener(new BalloonTitleClickListener(balloon, actionRequestId));
			} else {
				identifierLabel.setText(StringResources.resource_name);

				actionRequestId.setHint(StringResources.no_data_available);
				actionRequestId.setText(((Action) node.data).getIdResourceName());
				actionRequestId.setEnabled(false);

				identifierHelp.setVisibility(View.GONE);
			}
		} else {
			// Non-touch-only actions use the identifier field for the text to match, with its own
			// help popup.
			Balloon.Builder builder = new Balloon.Builder(getContext());
			builder.j = 2;
			builder.i = 2;
			builder.c();
			builder.b_4 = .5f;
			builder.a = .7f;
			builder.d();
			builder.e_2 = 15.f;
			builder.e(getContext().getString(StringResources.screen_text_edit));
			builder.l = ContextColorCompat.getColor(getContext(), android.R.color.white);
			builder.b = false;
			builder.k = ContextColorCompat.getColor(getContext(), ResColor.primary);
			builder.b();
			Balloon balloon = builder.build();

			identifierLabel.setText(StringResources.text);
			actionRequestId.setText(((Action) node.data).getText());
			actionRequestId.setEnabled(true);
			identifierHelp.setVisibility(View.VISIBLE);

			identifierHelp.setOnClickListener(new BalloonTextClickListener(balloon, actionRequestId));
		}

		final View cancel = (MaterialButton) layout.findViewById(ResId.cancel);
		final View validate = (MaterialButton) layout.findViewById(ResId.validate);

		cancel.setOnClickListener(new DismissClickListener(dialog));
		validate.setOnClickListener(validateListener = new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				System.out.getClass();
				String description;
				String requestId;
				DraggableTreeViewCompat treeView = DraggableTreeViewCompat.this;

				actionDescription.requestFocus();
				description = actionDescription.getText().toString();

				String feedback = actionFeedback.getText().toString();

				// Starts again from node.data, so values not edited in the dialog keep what is
				// stored.
				final Action updatedAction = new Action((Action) node.data);
				updatedAction.setCursorFeedback(cursorFeedback.isChecked());
				// Type 6 is kept; any other type comes from the spinner position through codes,
				// e.g. position 3 gives 3, swipe right.
				updatedAction.setType(updatedAction.getType() == 6 ? 6 : codes[actionType.getSelectedItemPosition()]);
				// The waiting time is capped at 5000 ms. Empty text keeps the stored value;
				// non-numeric text throws NumberFormatException before anything is saved.
				final String waitingTimeStr = waitingTimeDuration.getText().toString();
				long waitingTime = TextUtils.isEmpty(waitingTimeStr) ? updatedAction.getWaitingTime() : Long.parseLong(waitingTimeStr);
				updatedAction.setWaitingTime(Math.min(waitingTime, 5000L));

				// Only long clicks and custom swipes take a user duration, and a bezier path keeps
				// its stored duration untouched.
				if (updatedAction.getType() == 6 || updatedAction.getType() == 1) {
					if (!updatedAction.isBezier()) {
						String touchDurationStr = actionDuration.getText().toString();
						if (TextUtils.isEmpty(touchDurationStr)) {
							touchDurationStr = "800";
						}
						final int prevDuration = Integer.parseInt(touchDurationStr);
						// Uses the absolute value clamped to 50..800 ms, e.g. -1200 becomes 800
						// and 20 becomes 50. Empty text falls back to 800 ms; a value outside int
						// range throws from Integer.parseInt.
						long duration = Math.min(Math.abs(prevDuration), 800L);
						if (duration < 50)
							duration = 50;
						updatedAction.setDuration(duration);
					}
				} else {
					// other action types get the minimum duration
					updatedAction.setDuration(50);
				}

				// Touch-only actions save the description and, only when the field was editable,
				// the screen title, so a read-only resource name is never written back. Other
				// actions save description, feedback and match text.
				if (updatedAction.isTouchOnlyAction()) {
					requestId = actionRequestId.getText().toString();
					updatedAction.setDescription(description);
					if (actionRequestId.isEnabled()) {
						updatedAction.setScreenTitle(requestId);
					}
				} else {
					requestId = actionRequestId.getText().toString();
					updatedAction.setDescription(description);
					updatedAction.setFeedback(feedback);
					updatedAction.setText(requestId);
				}

				// Stores the new Action before redrawing, so the node view and later reads see the
				// edited data.
				node.data = updatedAction;

				// Redraws this node's view from the updated Action with the updater's config.
				ActionUpdater.updateTouchNodeViewData(node.view.getContext(), node.view, node, updatedAction, treeView.updater.config);

				// Refreshes the settings activity held by activityRef, then closes the dialog.
				ActivitySettingsManageCustomActions.refresh(((ActivityRef) treeView.activityRef).getActivity());
				dialog.dismiss();
			}
		});

		dialog.setContentView(layout);
		dialog.show();
	}

	/**
	 * Shows the duration row only for long clicks on Android N or later and for non-bezier custom
	 * swipes, and hides it in every other case. A duration of -1 leaves the text unchanged; for
	 * long clicks 0 and 50 become 800, so (1, 50) writes "800". Written durations are truncated to
	 * int.
	 */
	public static void updateDurationFields(int type, long duration, boolean bezier, LinearLayout layout, EditText durationEdittext) {
		boolean updated = false;
		switch (type) {
			case 1: // long click
				if (duration != -1) {//no duration
					if (duration == 50 || duration == 0) {
						duration = 800;
					}
					durationEdittext.setText(String.valueOf((int) duration));
				}
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					layout.setVisibility(View.VISIBLE);
					updated = true;
				}
				break;
			// A bezier custom swipe hides the row, and its text is not rewritten.
			case 6: // custom swipe
				if (!bezier) {
					layout.setVisibility(View.VISIBLE);
					updated = true;
					durationEdittext.setText(String.valueOf((int) duration));
				}
				break;
		}
		if (!updated) {
			layout.setVisibility(View.GONE);
		}
	}
}
