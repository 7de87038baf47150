/*
 * Places and maintains a touch strip along the bottom of the screen that opens the bottom edge
 * menu, with settings read from Paper storage. The strip spans a percentage of the screen width
 * and is as tall as the stored thickness. showEdge creates the strip and stores it in triggerView.
 * updateLayout and setEdgeOffset only change an existing strip, and removeEdge drops it.
 * VerticalTriggerView reports its height to the menu before the shared touch handling attaches and
 * drives the menu overlay.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;

import c.u.a0;

import eu.galsano.ubktouch.ui.menu.MenuBottomCurve;
import eu.galsano.ubktouch.ui.menu.MenuBottomNone;
import eu.galsano.ubktouch.ui.menu.MenuBottomPie;
import eu.galsano.ubktouch.ui.menu.MenuBottomWave;

import io.paperdb.Paper;

public class MenuControlTriggerBottom extends MenuControlTrigger {

	public MenuControlTriggerBottom(Context context) {
		super(context);
	}

	@Override
	public void buildMenu(String tag) {
		// Values -1 to 2 select the menu style, and any other value builds nothing. The default of
		// 1 gives the curve style.
		switch (Paper.book().read("CHOOSE_UI_PREF2", 1)) {
			case -1: super.initMenu(tag, "BOTTOM", new MenuBottomNone(context)); break;
			case 0: super.initMenu(tag, "BOTTOM", new MenuBottomPie(context)); break;
			case 1: super.initMenu(tag, "BOTTOM", new MenuBottomCurve(context)); break;
			case 2: super.initMenu(tag, "BOTTOM", new MenuBottomWave(context)); break;
		}
	}

	@Override
	public void attachMenu(String tag) {
		// Uses the same style mapping as buildMenu and is called lazily whenever menuView is still
		// null.
		switch (Paper.book().read("CHOOSE_UI_PREF2", 1)) {
			case -1: super.attachMenuView(tag, "BOTTOM", new MenuBottomNone(context)); break;
			case 0: super.attachMenuView(tag, "BOTTOM", new MenuBottomPie(context)); break;
			case 1: super.attachMenuView(tag, "BOTTOM", new MenuBottomCurve(context)); break;
			case 2: super.attachMenuView(tag, "BOTTOM", new MenuBottomWave(context)); break;
		}
	}

	@Override
	public void updateEdgeSwitch(String tag) {
		// Defaults to false, so the bottom edge stays hidden until the switch is stored as on.
		boolean isShown = Paper.book().read("BOTTOM_EDGE_SWITCH_PREF", false);
		showEdge(tag, isShown);
	}

	@Override
	public void setGravity(int gravity) {
		// Each setter takes its own argument from the caller and reads the other two values from
		// storage, with defaults of gravity 1, ratio 60 and thickness 40.
		int heightRatio = Paper.book().read("EDGE_HEIGHT_RATIO_PREF2", 60);
		int thickness = Paper.book().read("EDGE_THICKNESS_PREF2", 40);
		updateLayout(thickness, heightRatio, gravity);
	}

	@Override
	public void setHeightRatio(int heightRatio) {
		int gravity = Paper.book().read("EDGE_GRAVITY_PREF2", 1);
		int thickness = Paper.book().read("EDGE_THICKNESS_PREF2", 40);
		updateLayout(thickness, heightRatio, gravity);
	}

	@Override
	public void setThickness(int thickness) {
		int gravity = Paper.book().read("EDGE_GRAVITY_PREF2", 1);
		int heightRatio = Paper.book().read("EDGE_HEIGHT_RATIO_PREF2", 60);
		updateLayout(thickness, heightRatio, gravity);
	}

	@Override
	public void setEdgeColor(int color) {
		if (triggerView != null) {
			triggerView.setColor(color);
		}
	}

	@Override
	public void setMenuColor(int color) {
		// Reads the key CHOOSE_UI_PREF-1 with default 1 and applies the colour through a newly
		// created view of the chosen style.
		switch (Paper.book().read("CHOOSE_UI_PREF-1", 1)) {
			case -1: applyMenuColor(new MenuBottomNone(context), color); break;
			case 0: applyMenuColor(new MenuBottomPie(context), color); break;
			case 1: applyMenuColor(new MenuBottomCurve(context), color); break;
			case 2: applyMenuColor(new MenuBottomWave(context), color); break;
		}
	}

	public final void updateLayout(int thickness, int heightRatio, int gravity) {
		// Get the screen width.
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Point screenBounds = new Point();
		if (windowManager != null) windowManager.getDefaultDisplay().getSize(screenBounds);
		// For example, a 1080-pixel-wide screen with a ratio of 60 gives 60 * 1080 / 100 = 648
		// pixels.
		int width = (heightRatio * screenBounds.x) / 100;

		// Make sure the triggerWidth is not zero.
		if (width == 0) width = 1000;
		if (thickness == 0) thickness = 40;

		// Update the layout.
		if (triggerView != null) {
			// The strip lies along the bottom edge, so width is its horizontal length and
			// thickness is its height. Gravity.BOTTOM is combined with the value a0.i returns.
			WindowManager.LayoutParams paramsTrigger = createLayoutParams(width, thickness, Gravity.BOTTOM | a0.i(gravity));
			a0.a(windowManager, triggerView, paramsTrigger);
		}
	}

	@Override
	public boolean removeEdge() {
		// The reference is cleared even when removal fails, so a later showEdge builds a fresh
		// strip.
		boolean removed = removeTriggerView(triggerView);
		triggerView = null;
		return removed;
	}

	@Override
	public void showEdge(String tag, boolean isShown) {
		// A strip is created only when none exists, so repeated calls with isShown true add no
		// duplicates.
		if (isShown && triggerView == null) {
			// Prepare before attaching the menu.
			if (menuView == null) attachMenu(tag);

			WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

			int color = Paper.book().read("EDGE_COLOR_PREF2", 0x3FCECEFF);
			int gravity = Paper.book().read("EDGE_GRAVITY_PREF2", 1);
			int thickness = Paper.book().read("EDGE_THICKNESS_PREF2", 40);
			int heightRatio = Paper.book().read("EDGE_HEIGHT_RATIO_PREF2", 60);

			// Get the screen width.
			Point screenBounds = new Point();
			if (windowManager != null) windowManager.getDefaultDisplay().getSize(screenBounds);
			int width = (heightRatio * screenBounds.x) / 100;

			// Make sure the triggerWidth is not zero.
			if (width == 0) width = 1000;
			if (thickness == 0) thickness = 40;

			// The local variable shadows the field. The field is assigned only after the add
			// succeeds, so a BadTokenException leaves it null and a later call can try again.
			VerticalTriggerView triggerView = new VerticalTriggerView(context, tag);
			triggerView.setColor(color);

			// Create the layout and add the trigger.
			try {
				WindowManager.LayoutParams paramsTrigger = createLayoutParams(width, thickness, Gravity.BOTTOM | a0.i(gravity));
				if (windowManager != null) windowManager.addView(triggerView, paramsTrigger);
			} catch (WindowManager.BadTokenException e) {
				String message = "MenuControlTrigger " + e;
				return;
			}
			triggerView.setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");

			// Save the reference of the trigger image.
			this.triggerView = triggerView;
		}
		else if (!isShown) {
			// Hiding with no strip present does nothing.
			if (triggerView != null) {
				removeTriggerView(triggerView);
				triggerView = null;
			}
		}
	}

	@Override
	public void setEdgeOffset(int offsetRatio) {
		if (triggerView != null) {
			// An offset of 0 returns the strip to the plain layout, which includes the zero-width
			// and zero-thickness fallbacks.
			if (offsetRatio == 0) {
				int gravity = Paper.book().read("EDGE_GRAVITY_PREF2", 1);
				int heightRatio = Paper.book().read("EDGE_HEIGHT_RATIO_PREF2", 60);
				int thickness = Paper.book().read("EDGE_THICKNESS_PREF2", 40);
				updateLayout(thickness, heightRatio, gravity);
			}
			else {
				int gravity = Paper.book().read("EDGE_GRAVITY_PREF2", 1);
				int heightRatio = Paper.book().read("EDGE_HEIGHT_RATIO_PREF2", 60);
				int thickness = Paper.book().read("EDGE_THICKNESS_PREF2", 40);
				WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

				// Get the screen width.
				Point screenBounds = new Point();
				if (windowManager != null) windowManager.getDefaultDisplay().getSize(screenBounds);
				int width = (heightRatio * screenBounds.x) / 100;

				if (triggerView != null) {
					// offsetRatio is passed through unchanged, in the argument order described on
					// createPositionedLayoutParams.
					WindowManager.LayoutParams paramsTrigger = createPositionedLayoutParams(width, thickness, 0, offsetRatio, Gravity.BOTTOM | a0.i(gravity));
					a0.a(windowManager, triggerView, paramsTrigger);
				}
			}
		}
	}

	public class VerticalTriggerView extends TriggerView {
		public final String key;

		//--- Constructor ---
		public VerticalTriggerView(Context context, String keyId) {
			super(context, keyId);
			key = keyId;
		}

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouchEvent(MotionEvent event) {
			// The strip's height was set to the thickness in its layout params, so getHeight gives
			// the thickness the menu needs.
			int triggerThickness = getHeight();

			// Prepare beforehand.
			if (menuView == null) attachMenu(key);
			menuView.setTriggerThickness(triggerThickness);

			// The base handler closes system dialogs, adds the menu overlay on ACTION_DOWN and
			// forwards the event to it.
			return super.onTouchEvent(event);
		}
	}
}
