/*
 * Draws a pie menu along a screen edge and drives it from touch events. onDown places the center
 * and arms the long click and edge reveal. onMove opens the menu, converts the finger position to
 * polar form and selects items or their sub items, and onRelease runs the chosen action before
 * releaseMenu reverses the open animation. layoutItems turns preferences into each item's angles,
 * sector paths and icon positions, which drawItems reads on every frame after onDraw moves the
 * origin to the edge. Two springs cross-fade icons when an icon changes, and onProgress, their
 * listener, records the shown drawable once a spring reaches zero.
 */
package eu.galsano.ubktouch.ui.menu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

import unnamed.AnimatorUpdateDispatcher;
import unnamed.AppUtil;
import unnamed.BrightnessManager;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.MenuItem2;
import unnamed.PositionListener;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;

public final class PieMenuView extends BaseMenuView implements PositionListener {

	/**
	 * Drives the cross-fade for previousSelection, while the inherited spring drives
	 * currentSelection; onProgress uses the 0.01 rest threshold to decide that a spring has
	 * reached zero.
	 */
	public final SpringAnimator springHighlight;
	/**
	 * The open/close animator runs for twice this value in milliseconds, so 150 gives 300 ms.
	 */
	public int animationPeriod;
	public ValueAnimator animator;
	/**
	 * A finger closer to center than this many pixels selects nothing; layoutItems adds
	 * outerRadiusPx to it, so the outer value acts as the ring thickness.
	 */
	public int innerRadiusPx;
	public int outerRadiusPx;
	public int secondaryActionWaitingTime;

	/**
	 * With 0, onDown moves the center to the touch point; with 2 on a horizontal edge, prepareMenu
	 * marks the menu CLOSED; any value is also passed to AppUtil.getAnchorCoordinate.
	 */
	public int originPoint;
	// Swipe distance for an edge-swipe action and for a secondary action, and whether the
	// current touch was given up.
	public int flags;
	public int touchMode;
	public boolean cancelled;
	/**
	 * Single-entry cache: iconBitmap is made from iconDrawable and reused while that same drawable
	 * is drawn again.
	 */
	public Drawable iconDrawable;
	public Bitmap iconBitmap;

	public PieMenuView(final Context context, final WindowManager windowManager, final int screenWidth,
	                   final int screenHeight, final AllPref tempAllPref, final Rect windowBounds,
	                   final boolean curved, final Point center, final int gravity,
	                   final BrightnessManager brightnessManager) {
		super(context, windowManager, screenWidth, screenHeight, tempAllPref, windowBounds, curved, center, gravity, brightnessManager);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		springHighlight = SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND)
		                                .setConfig(SpringConfig.DEFAULT_SPRING);
		springHighlight.setRestThreshold(0.01f);
		// Must come after springHighlight is assigned, because loadSettings registers this view as
		// its listener.
		loadSettings();
	}

	/**
	 * Builds a ring segment between two circles around center, with angles in degrees as
	 * Path.arcTo expects. The second angle is treated as an end angle, so the sweep is end minus
	 * start and may be negative; the outer arc runs from start to end, and the inner arc runs
	 * back.
	 */
	public static Path createSectorPath(final float startAngle, final float sweepAngle,
	                                    final int outerRadius, final int innerRadius, final Point center) {
		final RectF oval = new RectF(center.x - outerRadius, center.y - outerRadius,
				center.x + outerRadius, center.y + outerRadius);
		final RectF innerOval = new RectF(center.x - innerRadius, center.y - innerRadius,
				center.x + innerRadius, center.y + innerRadius);
		final Path path = new Path();
		path.arcTo(oval, startAngle, sweepAngle - startAngle, true);
		// Without forceMoveTo, arcTo joins the end of the outer arc to the start of the inner arc
		// with a straight line; close then seals the other side.
		path.arcTo(innerOval, sweepAngle, -(sweepAngle - startAngle));
		path.close();
		return path;
	}

	@Override
	public final void releaseMenu() {
		super.releaseMenu();

		// The state check lets reverse run only once per close, even when onDown or onMove call
		// releaseMenu again.
		if (items != null && state != MenuState.RELEASED) {
			postInvalidateOnAnimation();
			animator.reverse();
			state = MenuState.RELEASED;
		}
		// Nulling the recycled copies keeps onMove and later calls here from recycling them a
		// second time.
		cancelDelayedAction();
		if (downEvent != null) {
			downEvent.recycle();
			downEvent = null;
		}
		if (previousEvent != null) {
			previousEvent.recycle();
			previousEvent = null;
		}
	}

	@Override
	public final void loadLongClickWaitingTime() {
	}

	@Override
	public final void prepareMenu() {
		// Only the coordinate along the edge is set: y on a horizontal edge, x otherwise.
		final boolean isHorizontal = isHorizontalEdge();

		if (isHorizontal) {
			if (originPoint == 2) {
				state = MenuState.CLOSED;
				invalidate();
			}
			center.y = (int) AppUtil.getAnchorCoordinate(originPoint, gravityValue, screenSize, windowBounds);
		} else {
			center.x = (int) AppUtil.getAnchorCoordinate(originPoint, gravityValue, screenSize, windowBounds);
		}
	}

	public final void placeItem(final MenuItem2 item, final int innerRadius, final int outerRadius,
	                            final float angle) {
		// Icons sit halfway across the ring, using integer division: inner 42 and outer 118 give
		// 42 + 76 * 2 / 4 = 80.
		final int centerRadius = innerRadius + ((outerRadius - innerRadius) * 2 / 4);
		int x, y;

		// Angle 0 puts the icon r above center; larger angles move it sideways, to the right for
		// LEFT gravity and to the left otherwise. Subtracting iconSize / 2 makes the point the
		// icon's top-left corner.
		if (isHorizontalEdge()) {
			x = (int) (Math.sin(angle) * centerRadius);
			y = (int) (Math.cos(angle) * centerRadius);

			y = center.y - y - (iconSize / 2);
			x = (gravityValue == Gravity.LEFT) ? (center.x + x - iconSize / 2) : (center.x - x - iconSize / 2);
		} else {
			x = (int) (Math.sin(angle) * centerRadius);
			y = (int) (Math.cos(angle) * centerRadius);

			// The axes swap here: the cosine part moves the icon left of center, and the sine part
			// moves it down for TOP gravity and up otherwise.
			final int offset = x;
			x = center.x - y - (iconSize / 2);
			y = (gravityValue == Gravity.TOP) ? (center.y + offset - iconSize / 2) : (center.y - offset - iconSize / 2);
		}
		item.piePosX = x;
		item.piePosY = y;
	}

	public final void drawItemIcon(final Canvas canvas, final Drawable drawable, final MenuItem2 item,
	                               final float scaleX, final float scaleY) {
		final Drawable icon = iconDrawable;
		final int safeIconSize = iconSize;
		final Matrix mx = matrix;

		// A different drawable replaces the cache and is converted again, so alternating between
		// two drawables converts one on every call.
		if (icon != null && icon == drawable && iconBitmap != null) {
			final int sc = canvas.save();
			canvas.translate(item.piePosX, item.piePosY);
			// The matrix scales about the icon's center, so a shrinking icon stays centered in its
			// slot.
			mx.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
			canvas.drawBitmap(iconBitmap, mx, null);
			canvas.restoreToCount(sc);
		} else {
			iconDrawable = drawable;
			if (iconDrawable != null) {
				final int sc1 = canvas.save();
				canvas.translate(item.piePosX, item.piePosY);

				iconBitmap = GraphicUtil.getBitmapFromDrawable(iconDrawable);
				if (iconBitmap != null) {
					mx.setScale(scaleX, scaleY, safeIconSize / 2, safeIconSize / 2);
					canvas.drawBitmap(iconBitmap, mx, null);
				}
				canvas.restoreToCount(sc1);
			}
		}
	}

	public final void drawItems(final Canvas canvas) {
		// A closed menu clears the canvas to transparent and draws nothing else.
		if (state == MenuState.CLOSED) {
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			return;
		}

		for (final MenuItem2 item : items) {
			if (item == null) continue;

			final Paint paint;
			final Paint glow;
			// Checked in this order: an item still rotating in or out uses the normal paint even
			// when selected, then long-selected with a sub item, then selected.
			if (item.animOffset != 0.0f) {
				paint = normalPaint;
				glow = menuGlowPaint;
			} else if (item.longSelected && item.hasSubItem()) {
				paint = subPaint;
				glow = subMenuGlowPaint;
			} else if (item.selected) {
				paint = selectedPaint;
				glow = selectedMenuGlowPaint;
			} else {
				paint = normalPaint;
				glow = menuGlowPaint;
			}

			final int sc = canvas.save();
			final Point center = this.center;

			// Mirrored horizontally for LEFT and vertically for TOP; RIGHT and BOTTOM rely on the
			// translation done in onDraw.
			switch (gravityValue) {
				case Gravity.LEFT:
					canvas.scale(-1, 1);
					canvas.translate(Math.abs(center.x), 0);
					break;
				case Gravity.TOP:
					canvas.scale(1, -1);
					break;
			}

			final boolean isHorizontal = isHorizontalEdge();

			// Both branches reduce to the item's start angle, less animOffset, in degrees, negated
			// on horizontal edges: a start of π/4 rotates by -45 there and by 45 otherwise. Every
			// path starts at angle 0, so this rotation spreads the sectors out.
			canvas.rotate((isHorizontal) ? (toRotationDegrees(item.startAngle - item.animOffset) - 270)
					: (toRotationDegrees(item.startAngle - item.animOffset) + 180), center.x, center.y);

			// draw the path
			if (!curved) {
				if (glow != null) {
					canvas.drawPath(item.path, glow);
				}
				canvas.drawPath(item.path, paint);
			} else {
				if (glow != null) {
					canvas.drawPath(path, glow);
				}
				canvas.drawPath(path, paint);
			}
			canvas.restoreToCount(sc);
		}

		// Icons come in a second pass, so no later sector is painted over an earlier item's icon.
		for (final MenuItem2 item : items) {
			if (item == null) continue;

			final Drawable drawable = item.getDisplayDrawable();

			// icon animation on release
			if (state == MenuState.RELEASED) {
				if (item.selected) {
					if (currentSelection.index == -1) {
						currentSelection.index = indexOfItem(item);
					}
					// A cross-fade starts only when the spring is idle and the recorded drawable
					// differs from the one now shown.
					if (spring.isAtRest() && items[currentSelection.index] == item
					    && currentSelection.drawable != null && currentSelection.drawable != drawable) {
						spring.setCurrentValue(1.0f);
						spring.setEndValue(0.0f);
					}

					// The spring runs from 1 to 0. Above 0.5 the old drawable is drawn at that
					// scale; below it the new one is drawn at 1 minus the value. So 0.8 shows the
					// old icon at 80% and 0.3 shows the new one at 70%.
					if (!spring.isAtRest()) {
						if (spring.getCurrentValue() > 0.5d) {
							drawItemIcon(canvas, (Drawable) currentSelection.drawable, items[currentSelection.index], spring.getCurrentValue(), spring.getCurrentValue());
						} else {
							drawItemIcon(canvas, drawable, item, 1.0f - spring.getCurrentValue(), 1.0f - spring.getCurrentValue());
						}
					} else {
						drawItemIcon(canvas, drawable, item, 1.0f, 1.0f);
					}
				} else if (item.startAngle + item.sweepAngle - item.animOffset
				           > item.sweepAngle / (items.length + 1.0f) + item.startAngle) {
					drawItemIcon(canvas, drawable, item, 1.0f, 1.0f);
				}
				continue;
			}

			if (item.startAngle + item.sweepAngle - item.animOffset
			    > item.sweepAngle / (items.length + 1.0f) + item.startAngle) {
				if (item.selected) {
					if (currentSelection.index == -1) {
						currentSelection.index = indexOfItem(item);
					}
					if (spring.isAtRest() && currentSelection.isIconChanged(item, items, drawable)) {
						spring.setCurrentValue(1.0f);
						spring.setEndValue(0.0f);
					}

					if (!spring.isAtRest()) {
						if (spring.getCurrentValue() > 0.5d) {
							drawItemIcon(canvas, (Drawable) currentSelection.drawable, items[currentSelection.index], spring.getCurrentValue(), spring.getCurrentValue());
						} else {
							drawItemIcon(canvas, drawable, item, 1.0f - spring.getCurrentValue(), 1.0f - spring.getCurrentValue());
						}
					} else {
						drawItemIcon(canvas, drawable, item, 1.0f, 1.0f);
					}

				} else if (currentSelection.index != -1 && currentSelection.isIconChanged(item, items, drawable)) {
					if (spring.isAtRest()) {
						spring.setCurrentValue(1.0f);
						spring.setEndValue(0.0f);
					}
					if (!spring.isAtRest()) {
						if (spring.getCurrentValue() > 0.5d) {
							drawItemIcon(canvas, (Drawable) currentSelection.drawable, items[currentSelection.index], spring.getCurrentValue(), spring.getCurrentValue());
						} else {
							drawItemIcon(canvas, drawable, item, 1.0f - spring.getCurrentValue(), 1.0f - spring.getCurrentValue());
						}
					} else {
						drawItemIcon(canvas, drawable, item, 1.0f, 1.0f);
					}
				} else {
					// Remaining items check previousSelection and animate with springHighlight,
					// which runs apart from the main spring.
					if (previousSelection.index != -1 && previousSelection.isIconChanged(item, items, drawable)) {
						if (springHighlight.isAtRest()) {
							springHighlight.setCurrentValue(1.0f);
							springHighlight.setEndValue(0.0f);
						}

						if (!springHighlight.isAtRest()) {
							if (springHighlight.getCurrentValue() > 0.5d) {
								drawItemIcon(canvas, (Drawable) previousSelection.drawable, items[previousSelection.index], springHighlight.getCurrentValue(), springHighlight.getCurrentValue());
							} else {
								drawItemIcon(canvas, drawable, item, 1.0f - springHighlight.getCurrentValue(), 1.0f - springHighlight.getCurrentValue());
							}
						} else {
							drawItemIcon(canvas, drawable, item, 1.0f, 1.0f);
						}
					} else {
						drawItemIcon(canvas, drawable, item, 1.0f, 1.0f);
					}
				}
			}
		}
	}

	/**
	 * Converts radians to degrees in the edge's frame: π/2 gives 270 - 90 = 180 on a horizontal
	 * edge and -180 + 90 = -90 otherwise.
	 */
	public final float toRotationDegrees(final double radianAngle) {
		if (isHorizontalEdge()) {
			return (float) (270 - (180.0 * radianAngle) / Math.PI);
		}
		return (float) (-180 + (radianAngle * 180.0) / Math.PI);
	}

	@Override
	public final void stopGesture() {
		super.stopGesture();
		// onReset removes the main spring's listeners and destroys it; the three paints are then
		// reset before a last redraw.
		onReset();
		if (subPaint != null) subPaint.reset();
		if (selectedPaint != null) selectedPaint.reset();
		if (normalPaint != null) normalPaint.reset();
		postInvalidateOnAnimation();
	}

	@Override
	public final boolean onMove(final MotionEvent ev) {
		// Moves are ignored entirely while an item is pressed.
		if (itemPressed) return false;

		// The first move of a touch opens the menu when swipe is enabled, and longPressTriggered
		// keeps this from repeating. Cancelling first makes the animator restart from its first
		// value.
		if (!longPressTriggered) {
			if (!isSwipeEnabled()) return false;
			else {
				cancelEdgeReveal();
				sendRestoreEdgeColor();
				open();
				animator.cancel();
				animator.start();
				longPressTriggered = true;
			}
		}

		// downEvent holds a copy of the latest move; the earlier copy is recycled first.
		if (downEvent != null) downEvent.recycle();
		downEvent = MotionEvent.obtainNoHistory(ev);

		// An active gesture takes over the cursor and closes the menu instead of selecting.
		if (isGestureActive()) {
			gesture.moveCursorTo((int) ev.getRawX(), (int) ev.getRawY(), ev.getEventTime());
			releaseMenu();
			return false;
		}

		// cursor.y is compared against radii, so it holds the distance from center.
		final PointF cursor = toPolar(relativeX(ev), relativeY(ev));

		/**
		 * Is cursor in the center of the circle?
		 */
		if (cursor.y < innerRadiusPx) {
			// Inside the inner radius the current item loses both selection flags, and any pending
			// delayed sub action is cancelled.
			final MenuItem2 item = getCurrentItem();
			if (item != null) {
				item.selected = false;
				item.longSelected = false;
			}
			cancelDelayedAction();
			postInvalidateOnAnimation();
			return false;
		}

		final MenuItem2 item = findItemAt(cursor);
		recordDirection(ev);
		startPoint.set(relativeX(ev), relativeY(ev));

		if (item != null) {
			// Moving to another item cancels the delay scheduled for the previous one before
			// switching.
			if (this.currentSelection.index != indexOfItem(item)) {
				cancelDelayedAction();
				selectItem(item);
				postInvalidateOnAnimation();
			}

			if (!item.selected) {
				item.selected = true;
				postInvalidateOnAnimation();
			}

			// Check sub menu status
			if (item.hasSubItem()) {
				// With a positive secondary distance, the sub item needs the finger past that
				// distance, and dropping back under it clears longSelected. With zero or less it
				// is armed on reaching the item. A positive waiting time defers arming through
				// scheduleDelayedAction.
				if (touchMode > 0) {
					if (isBeyondThreshold(ev, touchMode)) {
						if (secondaryActionWaitingTime > 0) {
							scheduleDelayedAction(secondaryActionWaitingTime, item);
						} else {
							item.longSelected = true;
							postInvalidateOnAnimation();
						}
					} else {
						item.longSelected = false;
						postInvalidateOnAnimation();
						cancelDelayedAction();
					}
				} else {
					if (secondaryActionWaitingTime > 0) {
						scheduleDelayedAction(secondaryActionWaitingTime, item);
					} else {
						item.longSelected = true;
						postInvalidateOnAnimation();
					}
				}
			}
		}
		// Applies only when the configured distance is above the default; in curved mode flags
		// equals the default, so this never fires there.
		if (flags > (int) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue()) {
			if (isBeyondThreshold(ev, flags)) {
				performCurrentAction(ev);
			}
		}
		return false;
	}

	@Override
	public final void onReset() {
		Logger3.tag("UBK_CursorView").debug("destroyAnimation");
		if (spring != null) {
			Logger3.tag("UBK_CursorView").debug("destroyAnimation springIcon");
			spring.removeAllListeners();
			spring.destroy();
		}
	}

	@Override
	public final void onRelease(final MotionEvent me) {
		cancelEdgeReveal();
		sendRestoreEdgeColor();

		// A cancelled touch still restores the edge color above, but it runs no action.
		if (cancelled) {
			return;
		}

		// If the menu never opened, the release counts as a trigger action; otherwise any pending
		// long click is dropped.
		if (!longPressTriggered) {
			handleTriggerAction(me);
		} else {
			cancelLongClick();
			triggerPending = false;
		}

		// Actions run only when no gesture cursor is showing or it has been restored.
		boolean actionReady = (gesture == null || !gesture.cursorShown || gesture.restored);

		if (state == MenuState.OPEN) {
			final MenuItem2 item = getCurrentItem();

			// The item must also be the one at currentSelection.index; a long-selected item with a
			// sub item runs the sub item's action instead.
			if (item != null && actionReady && item == items[currentSelection.index]) {
				if (item.longSelected && item.hasSubItem()) {
					performItemAction(item.subItem);
				} else if (item.selected) {
					performItemAction(item);
				}
			}
			releaseMenu();
		}
		// finishDrag runs whether or not the menu was open.
		finishDrag(isGestureActive());
	}

	@Override
	public final synchronized void onDraw(final Canvas canvas) {
		switch (gravityValue) {
			case Gravity.RIGHT:
				canvas.translate(getWidth(), 0);
				break;
			case Gravity.BOTTOM:
				canvas.translate(0, getHeight());
				break;
		}
		// drawItems failures are logged and dropped, so they do not propagate out of onDraw.
		try {
			drawItems(canvas);
		} catch (final Exception e) {
			Logger3.tag("UBK_CursorView").error(e, "drawItems failed");
		}
	}

	@Override
	public final void layoutItems() {
		// Inner 40 and outer 80 give a ring from 42 to 118 pixels, 2 px in from each side.
		int innerRadius = innerRadiusPx + 2;
		int outerRadius = innerRadiusPx + outerRadiusPx - 2;

		float r = 0.0f;
		// The items share a half circle. With 4 items each gets π/4, which is 45°. Null entries
		// are skipped and take no share.
		final float arc = (float) Math.PI / getItemsSize();
		final Point center = this.center;

		// Equal slots: r starts at the middle of the first slot, so placeItem gets each slot's
		// center angle, and startAngle is set back by half a slot.
		if (curved) {
			r += arc / 2.0f;
			if (isHorizontalEdge()) {
				// The 0.2 degree offsets make each sector 0.4 degrees narrower than its slot. For
				// a 45 degree slot on a horizontal edge, start 269.8 and end 225.2 give a sweep of
				// -44.6; on a vertical edge, -179.8 to -135.2 gives 44.6.
				path = createSectorPath(toRotationDegrees(0.0) - 0.2f,
						toRotationDegrees(arc) + 0.2f, outerRadius, innerRadius, center);
			} else {
				path = createSectorPath(toRotationDegrees(0.0) + 0.2f,
						toRotationDegrees(arc) - 0.2f, outerRadius, innerRadius,
						center);
			}

			for (final MenuItem2 item : items) {
				if (item == null) continue;
				placeItem(item, innerRadius, outerRadius, r);
				// A sub item takes its parent's icon position.
				if (item.hasSubItem()) {
					placeItem(item.subItem, innerRadius, outerRadius, r);
				}
				item.startAngle = r - (arc / 2.0f);
				item.sweepAngle = arc;
				r += arc;
			}
		} else {
			for (final MenuItem2 item : items) {
				if (item == null) continue;

				// Each item's arc comes from its stored angle in degrees, so 60 gives π/3, and the
				// arcs are laid end to end from 0.
				final float itemArc = (float) (menuPrefs.getAngle(item.itemId).intValue() * Math.PI / 180.0);

				if (isHorizontalEdge()) {
					item.path = createSectorPath(toRotationDegrees(0.0) - 0.2f,
							toRotationDegrees(itemArc) + 0.2f, outerRadius, innerRadius, center);
				} else {
					item.path = createSectorPath(toRotationDegrees(0.0) + 0.2f,
							toRotationDegrees(itemArc) - 0.2f, outerRadius, innerRadius, center);
				}
				item.startAngle = r;
				item.sweepAngle = itemArc;
				// The icon goes at the middle of the item's own arc.
				final float middleAngle = itemArc / 2.0f + r;
				placeItem(item, innerRadius, outerRadius, middleAngle);
				if (item.hasSubItem()) {
					placeItem(item.subItem, innerRadius, outerRadius, middleAngle);
				}
				r += itemArc;
			}
		}
	}

	@Override
	public final void loadSettings() {
		super.loadSettings();
		animationPeriod = menuPrefs.getInt(AppSettings.PIE_ANIMATION_PERIOD);
		// Radii are stored in dp and converted to pixels here.
		innerRadiusPx = AppUtil.contextDpToPixels(context, menuPrefs.getInt(AppSettings.PIE_INNER_RADIUS));
		outerRadiusPx = AppUtil.contextDpToPixels(context, menuPrefs.getInt(AppSettings.PIE_OUTER_RADIUS));
		// Registers this view on both springs so that onProgress runs on their updates.
		spring.addListener(this);
		springHighlight.addListener(this);
		// Curved menus ignore the stored distances, waiting time and origin and use the defaults.
		if (curved) {
			flags = (int) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue();
			touchMode = (int) AppSettings.SECONDARY_ACTION_DISTANCE.getDefaultValue();
			secondaryActionWaitingTime = (int) AppSettings.SECONDARY_ACTION_WAITING_TIME.getDefaultValue();
			originPoint = (int) AppSettings.ORIGIN_POINT.getDefaultValue();
		} else {
			flags = menuPrefs.getInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE);
			touchMode = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_DISTANCE);
			secondaryActionWaitingTime = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
			originPoint = menuPrefs.getInt(AppSettings.ORIGIN_POINT);
		}
		// Rebuilt on each load, running from 1 to 0; releaseMenu plays it backwards.
		animator = ValueAnimator.ofFloat(1.0f, 0.0f);
		animator.addUpdateListener(new AnimatorUpdateDispatcher(5, this));
		animator.addListener(new MenuCloseListener(this));
		animator.setDuration(2 * animationPeriod);
		// Runs last because it reads originPoint, loaded above.
		prepareMenu();
	}

	@Override
	public final void onDown(final MotionEvent ev) {
		scheduleEdgeReveal();
		// Closes any menu still shown and recycles the old event copies before previousEvent is
		// replaced below.
		releaseMenu();
		animator.cancel();
		cancelled = false;
		itemPressed = false;

		if (menuPrefs.hasLongTriggerActions()) {
			scheduleLongClick();
		}

		// Forcing both springs to rest drops any cross-fade left over from the last touch.
		spring.setAtRest();
		springHighlight.setAtRest();

		previousEvent = MotionEvent.obtainNoHistory(ev);

		// Origin 0 puts the center at the touch point along the edge.
		if (originPoint == 0) {
			if (isHorizontalEdge()) {
				center.y = (int) relativeY(ev);
			} else {
				center.x = (int) relativeX(ev);
			}
		}
	}

	@Override
	public final void onProgress(final float value, final SpringAnimator springAnim) {
		postInvalidateOnAnimation();
		// When the main spring reaches 0 within its rest threshold, the drawable now shown becomes
		// the baseline for the next change check, and the spring is set to rest.
		if (springAnim.equals(spring) && springAnim.isAtValue(0.0f, springAnim.getRestThreshold())) {
			if (currentSelection.index != -1) {
				currentSelection.drawable = items[currentSelection.index].getDisplayDrawable();
			} else {
				currentSelection.drawable = null;
			}
			springAnim.setAtRest();
		}
		// When springHighlight reaches 0, the current selection's index and drawable are copied
		// into previousSelection.
		if (springAnim.equals(springHighlight) && springAnim.isAtValue(0.0f, springAnim.getRestThreshold())) {
			if (currentSelection.index != -1) {
				final MenuItem2 item = items[currentSelection.index];
				previousSelection.index = currentSelection.index;
				previousSelection.drawable = item.getDisplayDrawable();
			} else {
				previousSelection.drawable = null;
			}
			springAnim.setAtRest();
		}
	}
}
