package eu.galsano.ubktouch.ui.trigger;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import c.u.a0;

import eu.galsano.ubktouch.action.ActionFactory;
import eu.galsano.ubktouch.action.base.Action;
import eu.galsano.ubktouch.control.base.MenuControl;
import eu.galsano.ubktouch.control.base.MenuItem;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for edge triggers. It holds the thin overlay view on a screen edge and the window
 * manager that attaches both that view and the menu view.
 */
public abstract class MenuControlTrigger extends MenuControl {
	public TriggerView triggerView;
	public WindowManager windowManager;

	public MenuControlTrigger(Context context) {
		super(context);
	}

	public abstract void buildMenu(String tag);

	/**
	 * Touch handling calls this when menuView is null and uses menuView right afterwards. An
	 * implementation must therefore leave menuView set.
	 */
	public abstract void attachMenu(String tag);

	/**
	 * Edge view that opens the menu when touched.
	 */
	public abstract class TriggerView extends LinearLayout {
		/**
		 * Passed to attachMenu when the menu view still has to be created.
		 */
		public final String menuKey;

		//--- Constructor ---
		public TriggerView(Context context, String keyId) {
			super(context);

			menuKey = keyId;
		}

		public void setColor(int color) {
			setBackgroundColor(color);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Close the system dialog to show the menus.
			this.getContext().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

			// Prepare to attach the menu view to Window Manager.
			if (menuView == null) attachMenu(menuKey);

			// Attach the menu view to Window Manager.
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				// The full-screen menu window never takes touches itself. It gets events only when
				// this trigger forwards them, so the apps behind stay usable.
				int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

				WindowManager.LayoutParams params = new WindowManager.LayoutParams(
						WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.MATCH_PARENT,
						Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
						flags, PixelFormat.TRANSLUCENT);

				// The menu is attached once; later events of the same gesture go straight to
				// forwarding.
				if (!menuView.getIsAttachedToWm()) {
					try {
						// The window manager is fetched on first use and cached in the field.
						if (windowManager == null) windowManager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE));
						if (windowManager != null) {
							windowManager.addView(menuView, params);
							menuView.setIsAttachedToWm(true);
						}
					} catch (WindowManager.BadTokenException e) {
						String message = "MenuControlTrigger " + e;
					} catch (IllegalStateException e) {
						String message = "MenuControlTrigger " + e;
						// The view has already been added to the window manager.
						menuView.setIsAttachedToWm(true);
					}
					menuView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
				}
			}

			// Call the touch event after attaching.
			if (menuView.getIsAttachedToWm()) return menuView.onTouchEvent(event);
			else return true;
		}
	}

	/**
	 * Set the trigger gravity along its edge.
	 *
	 * @param gravity : the gravity preference value.
	 */
	public abstract void setGravity(int gravity);

	/**
	 * Set the trigger length relative to the screen size.
	 *
	 * @param heightRatio : the ratio value in percent.
	 */
	public abstract void setHeightRatio(int heightRatio);

	/**
	 * Set the thickness of the trigger view.
	 *
	 * @param width : the thickness value in pixels.
	 */
	public abstract void setThickness(int width);

	/**
	 * Set menu color.
	 *
	 * @param color : menu color.
	 */
	public abstract void setMenuColor(int color);

	/**
	 * Set edge trigger color.
	 *
	 * @param color : edge color.
	 */
	public abstract void setEdgeColor(int color);

	/**
	 * Show or hide the specified trigger.
	 */
	public abstract void showEdge(String menuKey, boolean isShown);

	public abstract void updateEdgeSwitch(String tag);

	/**
	 * Remove the edge trigger from Window Manager.
	 *
	 * @return if the edge trigger is removed successfully.
	 */
	public abstract boolean removeEdge();

	/**
	 * Update the edge trigger for the given offset.
	 *
	 * @param offset : the offset value.
	 */
	public abstract void setEdgeOffset(int offset);

	/**
	 * Load the configured menu items into the menu view.
	 *
	 * @param tag : tag passed to each action
	 * @param key : edge key prefix
	 */
	@Override
	public void loadMenuItems(String tag, String key) {
		// Up to three spokes per edge, indices 0 to 2. Keys look like "BOTTOM_MENU_1" and
		// "BOTTOM_SUB_MENU_1"; a missing key reads as "NONE".
		List<MenuItem> spokes = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// Get the menu type.
			String typeMenu = Paper.book().read(key + "_MENU_" + i, "NONE");
			Action item = ActionFactory.create(context, typeMenu);
			item.setTag(tag);

			// Don't add if the menu action is not set.
			if (item.getId() == -1) continue;

			// Reached only when the main action is set. A sub-menu stored under an empty main slot
			// is dropped.
			MenuItem spoke = item.createMenuItem(context, a0.c(key));

			// Get and set the sub-menu item.
			String typeSubMenu = Paper.book().read(key + "_SUB_MENU_" + i, "NONE");
			Action subItem = ActionFactory.create(context, typeSubMenu);
			subItem.setTag(tag);

			if (subItem.getId() != -1) spoke.subItem = subItem.createMenuItem(context, a0.c(key));
			spokes.add(spoke);
		}

		// Add all the spokes to the menu view.
		menuView.clearItems();
		// The items were cleared just before this, so reloading replaces the spokes instead of
		// appending them.
		for (MenuItem spoke : spokes) menuView.addItem(spoke);
	}

	/**
	 * Method to remove the trigger view.
	 */
	public boolean removeTriggerView(TriggerView view) {
		// Returns true when there is nothing to remove or no window manager. It returns false only
		// when removeView throws.
		if (windowManager == null) { windowManager = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)); }
		if (view != null && windowManager != null) {
			try {
				windowManager.removeView(view);
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Method to create the layout params of the trigger view.
	 */
	public WindowManager.LayoutParams createLayoutParams(int width, int height, int gravity) {
		WindowManager.LayoutParams params;
		int layoutParamsType;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		else layoutParamsType = WindowManager.LayoutParams.TYPE_PHONE;

		// NOT_TOUCH_MODAL passes touches outside the small trigger window to the windows behind
		// it. NOT_FOCUSABLE keeps keyboard focus with the foreground app.
		int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		params = new WindowManager.LayoutParams(width, height, layoutParamsType, flags, PixelFormat.TRANSLUCENT);
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		params.gravity = gravity;

		return params;
	}

	/**
	 * Method to create the layout params of the trigger view with an initial position.
	 */
	public WindowManager.LayoutParams createPositionedLayoutParams(int xPos, int yPos, int width, int height, int gravity) {
		WindowManager.LayoutParams params;
		int layoutParamsType;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		else layoutParamsType = WindowManager.LayoutParams.TYPE_PHONE;

		int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

		// Callers pass the size first and then the offsets from the edge named by gravity, as
		// in setOffset: (thickness, height, 0, offset).
		params = new WindowManager.LayoutParams(xPos, yPos, width, height, layoutParamsType, flags, PixelFormat.TRANSLUCENT);
		params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
		params.gravity = gravity;

		return params;
	}
}
