/*
 * A settings row that inflates a layout of edge-menu buttons and wires every button in it. Each of
 * the left, right and bottom edges has three main buttons and three sub-menu buttons, and there
 * are two paste buttons. onBindViewHolder binds click and long-click listeners through
 * bindMenuButton, then replaces the long-click listener on each main button through
 * setLongClickAction. When pulseEnabled is set before binding, it waits for the first layout pass
 * and hands the centre of every main and sub-menu button to the ripple view.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

public class EdgesMenusPreference extends Preference {

	public MenuListener clickMenu;
	public MenuListener longClickMenu;
	/**
	 * Read only in onBindViewHolder, so it must be set before the row is bound for the pulse to
	 * appear.
	 */
	public boolean pulseEnabled = false;

	/**
	 * The three-argument constructor already sets the layout resource, so the second initLayout
	 * call sets the same resource again.
	 */
	public EdgesMenusPreference(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initLayout();
	}

	public EdgesMenusPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
		initLayout();
	}

	public final void initLayout() {
		// The layout must hold every id looked up in onBindViewHolder, including R.id.pulse when
		// pulseEnabled is true.
		setLayoutResource(R.layout.image_view_layout);
	}

	@Override
	public void onBindViewHolder(PreferenceViewHolder holder) {
		super.onBindViewHolder(holder);

		View itemView = holder.itemView;
		// The row itself takes no clicks or focus, so input reaches only the inner buttons.
		itemView.setClickable(false);
		itemView.setFocusable(false);

		// These lists collect the views whose centres feed the pulse. The nine main buttons (left,
		// right, bottom) come first, then the nine sub-menu buttons, giving 18 points.
		final List<View> menuViews = new ArrayList<>();
		final List<View> submenuViews = new ArrayList<>();

		// Bind left edge buttons
		menuViews.add(bindMenuButton(itemView, R.id.menu_left_0, R.string.left_menu_0_title, "LEFT_MENU_0"));
		menuViews.add(bindMenuButton(itemView, R.id.menu_left_1, R.string.left_menu_1_title, "LEFT_MENU_1"));
		menuViews.add(bindMenuButton(itemView, R.id.menu_left_2, R.string.left_menu_2_title, "LEFT_MENU_2"));

		// Bind long click for left buttons
		setLongClickAction(itemView, R.id.menu_left_0, R.string.left_sub_menu_0_title, "LEFT_SUB_MENU_0");
		// setOnLongClickListener replaces any earlier listener, so these calls must stay after the
		// matching bindMenuButton calls to take effect.
		setLongClickAction(itemView, R.id.menu_left_1, R.string.left_sub_menu_1_title, "LEFT_SUB_MENU_1");
		setLongClickAction(itemView, R.id.menu_left_2, R.string.left_sub_menu_2_title, "LEFT_SUB_MENU_2");

		submenuViews.add(bindMenuButton(itemView, R.id.menu_left_sub_0, R.string.left_sub_menu_0_title, "LEFT_SUB_MENU_0"));
		submenuViews.add(bindMenuButton(itemView, R.id.menu_left_sub_1, R.string.left_sub_menu_1_title, "LEFT_SUB_MENU_1"));
		submenuViews.add(bindMenuButton(itemView, R.id.menu_left_sub_2, R.string.left_sub_menu_2_title, "LEFT_SUB_MENU_2"));

		// Right
		menuViews.add(bindMenuButton(itemView, R.id.menu_right_0, R.string.right_menu_0_title, "RIGHT_MENU_0"));
		menuViews.add(bindMenuButton(itemView, R.id.menu_right_1, R.string.right_menu_1_title, "RIGHT_MENU_1"));
		menuViews.add(bindMenuButton(itemView, R.id.menu_right_2, R.string.right_menu_2_title, "RIGHT_MENU_2"));

		setLongClickAction(itemView, R.id.menu_right_0, R.string.right_sub_menu_0_title, "RIGHT_SUB_MENU_0");
		setLongClickAction(itemView, R.id.menu_right_1, R.string.right_sub_menu_1_title, "RIGHT_SUB_MENU_1");
		setLongClickAction(itemView, R.id.menu_right_2, R.string.right_sub_menu_2_title, "RIGHT_SUB_MENU_2");

		submenuViews.add(bindMenuButton(itemView, R.id.menu_right_sub_0, R.string.right_sub_menu_0_title, "RIGHT_SUB_MENU_0"));
		submenuViews.add(bindMenuButton(itemView, R.id.menu_right_sub_1, R.string.right_sub_menu_1_title, "RIGHT_SUB_MENU_1"));
		submenuViews.add(bindMenuButton(itemView, R.id.menu_right_sub_2, R.string.right_sub_menu_2_title, "RIGHT_SUB_MENU_2"));

		// Bottom
		menuViews.add(bindMenuButton(itemView, R.id.menu_bottom_0, R.string.bottom_menu_0_title, "BOTTOM_MENU_0"));
		menuViews.add(bindMenuButton(itemView, R.id.menu_bottom_1, R.string.bottom_menu_1_title, "BOTTOM_MENU_1"));
		menuViews.add(bindMenuButton(itemView, R.id.menu_bottom_2, R.string.bottom_menu_2_title, "BOTTOM_MENU_2"));

		setLongClickAction(itemView, R.id.menu_bottom_0, R.string.bottom_sub_menu_0_title, "BOTTOM_SUB_MENU_0");
		setLongClickAction(itemView, R.id.menu_bottom_1, R.string.bottom_sub_menu_1_title, "BOTTOM_SUB_MENU_1");
		setLongClickAction(itemView, R.id.menu_bottom_2, R.string.bottom_sub_menu_2_title, "BOTTOM_SUB_MENU_2");

		submenuViews.add(bindMenuButton(itemView, R.id.menu_bottom_sub_0, R.string.bottom_sub_menu_0_title, "BOTTOM_SUB_MENU_0"));
		submenuViews.add(bindMenuButton(itemView, R.id.menu_bottom_sub_1, R.string.bottom_sub_menu_1_title, "BOTTOM_SUB_MENU_1"));
		submenuViews.add(bindMenuButton(itemView, R.id.menu_bottom_sub_2, R.string.bottom_sub_menu_2_title, "BOTTOM_SUB_MENU_2"));

		// Paste menu actions
		bindMenuButton(itemView, R.id.pasteLeft, R.string.mirror_right_menu_to_left, "PASTE_MENU_TO_LEFT");
		// The paste buttons are not added to either list, so the pulse never targets them.
		bindMenuButton(itemView, R.id.pasteRight, R.string.mirror_left_menu_to_right, "PASTE_MENU_TO_RIGHT");

		// Pulse layout if enabled
		if (pulseEnabled) {
			// Button positions are only valid after layout. The listener removes itself on its
			// first call, so the ripple starts once per bind.
			itemView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					itemView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					RipplePulseLayout pulse = (RipplePulseLayout) itemView.findViewById(R.id.pulse);
					List<int[]> coords = new ArrayList<>();
					for (View v : menuViews)
						coords.add(new int[]{(int) (v.getX() + v.getWidth() / 2), (int) (v.getY() + v.getHeight() / 2)});
					for (View v : submenuViews)
						coords.add(new int[]{(int) (v.getX() + v.getWidth() / 2), (int) (v.getY() + v.getHeight() / 2)});
					pulse.startRipple();
					pulse.setPos(coords);
				}
			});
		}
	}

	/**
	 * Returns the button so the caller can collect it for the pulse positions.
	 */
	public final View bindMenuButton(View parent, final int buttonId, final int preferenceKey, final String logAction) {
		ImageView button = (ImageView) parent.findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickMenu != null) {
				}
			}
		});
		button.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickMenu != null) {
				}
				// Returning false leaves the long press unhandled, so the click listener can still
				// fire when the press is released.
				return false;
			}
		});
		return button;
	}

	public final void setLongClickAction(View parent, int buttonId, final int preferenceKey, final String logAction) {
		ImageView button = (ImageView) parent.findViewById(buttonId);
		button.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickMenu != null) {
				}
				return false;
			}
		});
	}
}
