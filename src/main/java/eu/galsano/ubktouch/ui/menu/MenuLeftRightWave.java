/*
 * Draws an edge menu as a column of wave-shaped bulges, one CurveState per menu item, with each
 * item's icon set beside its wave tip. onTouchDown stores the down event and the vertical center.
 * The first onTouchMove past slop shows the menu, creates or resets the wave points and lays out
 * their rows. Later moves pick the item under the finger and either drive the per-point springs
 * (moveSprings) or set targets directly (updateTargets). onDraw rebuilds the shared path3 from
 * wavePoints through buildWavePath and places icons with drawItems, and the spring callbacks c and
 * b request redraws.
 */
package eu.galsano.ubktouch.ui.menu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

import java.util.ArrayList;

import unnamed.CurveState;
import unnamed.MenuCallback;
import unnamed.MenuItem2;
import unnamed.hm;
import unnamed.im;
import unnamed.km;

/**
 * The class has only this custom constructor and none of the standard View constructors, so it has
 * to be built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class MenuLeftRightWave extends MenuLeftRight implements km {

	/**
	 * When true, unselected items keep a small bulge held threshold2 away from the edge instead of
	 * lying flat on the baseline.
	 */
	public boolean				showUnselectedWave;
	/**
	 * One path holds every wave; it is reset before each rebuild, otherwise segments from earlier
	 * frames would pile up.
	 */
	public final Path			path3							= new Path();
	/**
	 * Row distance between wave centers; the constructor keeps two thirds of the configured value
	 * here and puts the other third into margin.
	 */
	public int					spacing;
	public int					margin;
	public float				centerY;
	/**
	 * 0 makes the menu center follow the touch-down y; any other value keeps the centerY computed
	 * in the constructor.
	 */
	public int					originPoint;

	/**
	 * Chooses between spring-animated waves (moveSprings) and targets set directly, which onDraw
	 * then draws.
	 */
	public boolean				useSpring;
	public im					edgeSpring;
	public im					touchSpring;
	public im					followSpring;

	/**
	 * An owned copy of the down event used for the slop check and the tap position; the previous
	 * copy is recycled before it is replaced.
	 */
	public MotionEvent			lastEvent;
	/**
	 * Set once the finger has moved past slop and the menu is shown; while false, a release counts
	 * as a tap.
	 */
	public boolean				started;
	public ArrayList<CurveState>	wavePoints;
	/**
	 * Counts taps that never opened the menu; onTouchUp only acts while it is below 5.
	 */
	public int					tapCount;
	/**
	 * Delay handed to postLongPress before a secondary action arms; 0 or less arms it at once.
	 */
	public int					waitingTime;
	public Paint				paint;
	public int					threshold2;

	public MenuLeftRightWave(Context context, int direction, MenuCallback callback, boolean cursor) {
		super(context, direction, callback, cursor);

		useSpring = AppCompatDelegateImpl.j.b("USE_SPRING_PREF" + this.direction, true);

		spacing = AppCompatDelegateImpl.j.v(menuContext, 1, this.direction);
		// Example: a configured value of 90 gives margin 30 and spacing 60.
		margin = spacing / 3;
		spacing = spacing - margin;

		edgeLimit = AppCompatDelegateImpl.j.t(menuContext, 0, this.direction);
		threshold2 = AppCompatDelegateImpl.j.u(menuContext, 0, this.direction);

		// The springs exist only in spring mode; the code that uses them (moveSprings, setSpringX)
		// runs only when useSpring is true.
		if (useSpring) {
			edgeSpring = new im(500, 10);
			touchSpring = new im(AppCompatDelegateImpl.j.D1(this.direction), AppCompatDelegateImpl.j.C1(this.direction));
			followSpring = new im(AppCompatDelegateImpl.j.j1(this.direction), AppCompatDelegateImpl.j.i1(this.direction));
		}

		spring.a(this);

		// Shared menus use fixed values: no edge activation, no secondary distance, no unselected
		// waves, a touch-following center and tips that stay on their base rows.
		if (super.shared) {
			threshold = 0;
			swipeRatio = 0;
			waitingTime = 700;
			showUnselectedWave = false;
			originPoint = 0;
			offset = false;
		} else {
			// Direction 0 reads the keys ending in 0, and every other direction value reads the
			// keys ending in 1.
			if (this.direction == 0) {
				threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF0", 0);
				swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF0", 0);
				waitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF0", 700);
				showUnselectedWave = AppCompatDelegateImpl.j.b("MENU_WAVE_SHOW_UNSELECTED_WAVE0", false);
				offset = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF0", true);
			} else {
				threshold = AppCompatDelegateImpl.j.b("EDGE_SWIPE_ACTION_DISTANCE_PREF1", 0);
				swipeRatio = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_DISTANCE_PREF1", 0);
				waitingTime = AppCompatDelegateImpl.j.b("SECONDARY_ACTION_WAITING_TIME_PREF1", 700);
				showUnselectedWave = AppCompatDelegateImpl.j.b("MENU_WAVE_SHOW_UNSELECTED_WAVE1", false);
				offset = AppCompatDelegateImpl.j.b("ANIMATION_FOLLOW_TOUCH_PREF1", true);
			}
			originPoint = AppCompatDelegateImpl.j.b("ORIGIN_POINT_PREF" + this.direction, 0);
		}
		// Starting center; onTouchDown replaces it with the touch y when originPoint is 0.
		centerY = AppCompatDelegateImpl.j.S2(originPoint, this.direction, screenPoint);
		// wave points
		wavePoints = new ArrayList<>();
	}

	@Override
	public void cancelGesture() {
		// Passing -1 as y sends the selected wave back to its own row, and since menuShown is
		// already false when onTouchUp calls this, every wave heads back to center.x.
		if (useSpring) {
			moveSprings(center.x, -1);
		} else {
			// Without springs, the redraw lets onDraw's hidden-menu branch step the waves back.
			postInvalidateOnAnimation();
		}
	}

	/**
	 * Uses the stiffer edgeSpring while the tip is within 25 px of the edge side. Example:
	 * direction 1 with center.x 1080 uses it while the tip x is above 1055.
	 */
	private void setSpringX(CurveState point) {
		// close to the edge the stiffer edge spring is used
		if (direction == 0) {
			point.xSpring.h((point.xSpring.a_5.a < 25) ? edgeSpring : followSpring);
		} else {
			point.xSpring.h((point.xSpring.a_5.a > center.x - 25) ? edgeSpring : followSpring);
		}
	}

	@Override
	public void resetCursor() {
		// Dropping every wave point makes onDraw take its empty-list branch; new points are
		// created on the next move past slop.
		super.resetCursor();
		if (path3 != null)
			path3.reset();

		wavePoints = new ArrayList<CurveState>();
		postInvalidateOnAnimation();
	}

	@Override
	public void onSliceChosen(int newPickIndex) {
	}

	/**
	 * Scales about the icon's middle, so a shrinking icon stays centered; the caller must already
	 * have translated the canvas to the icon's top-left corner.
	 */
	public final void drawItemBitmap(Canvas canvas, MenuItem2 item, float scaleX, float scaleY) {
		Drawable drawable = item.getIcon();
		if (drawable != null) {
			Bitmap bitmap = AppCompatDelegateImpl.j.Q0(drawable);
			matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
			canvas.drawBitmap(bitmap, matrix, null);
		}
	}

	/**
	 * Pairs icons with wave tips by index and skips items that have no tip yet. Icons sit 12 px
	 * beyond the tip (on the smaller-x side for direction 0, the larger-x side for direction 1),
	 * centered vertically.
	 */
	public final void drawItems(Canvas canvas, ArrayList<Point> pathCenters) {
		for (int sliceIndex = 0; sliceIndex < items.size(); sliceIndex++) {
			if (sliceIndex >= pathCenters.size()) {
				continue;
			}

			MenuItem2 item = items.get(sliceIndex);
			Point centre = pathCenters.get(sliceIndex);
			if (!item.active) {
				int saveCount = canvas.save();
				if (direction == 0) {
					canvas.translate(centre.x - iconSize - 12, centre.y - iconSize / 2);
				} else {
					canvas.translate(centre.x + 12, centre.y - iconSize / 2);
				}

				// Inactive icons go through a layer at alpha 150 of 255; restoreToCount below pops
				// both the layer and the translate.
				canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 150, Canvas.ALL_SAVE_FLAG);
				drawItemBitmap(canvas, item, 1f, 1f);
				canvas.restoreToCount(saveCount);
			} else {
				int saveCount = canvas.save();

				// Snapshot of the item shown before a switch, used for the crossfade below.
				if (lockedItem == null)
					lockedItem = new MenuItem2(item);

				if (spring.c() && !lockedItem.sameAs(item)) {
					spring.f(1);
					spring.g(0);
				}

				if (direction == 0) {
					canvas.translate(centre.x - iconSize - 12, centre.y - iconSize / 2);
				} else {
					canvas.translate(centre.x + 12, centre.y - iconSize / 2);
				}

				if (spring.c()) {
					drawItemBitmap(canvas, item, 1f, 1f);
				} else {
					// Crossfade: as coif falls from 1 to 0, the old icon shrinks from full size to
					// half, and below 0.5 the new icon grows from half to full. Example: coif 0.8
					// draws lockedItem at 0.8, and coif 0.3 draws item at 0.7.
					final double coif = spring.a_5.a;
					drawItemBitmap(canvas, coif > 0.5 ? lockedItem : item, coif > 0.5 ? (float) coif : (float) (1 - coif),
							coif > 0.5 ? (float) coif : (float) (1 - coif));
				}

				canvas.restoreToCount(saveCount);
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		// draw path
		paint = selectedItem != null && selectedItem.secondaryActive ? super.selectedPaint : super.normalPaint;

		// With no waves, the canvas is cleared entirely after the draw, so nothing stays on
		// screen.
		if (wavePoints.isEmpty()) {
			canvas.drawPath(path3, paint);
			// clear
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		} else if (useSpring) {
			// reset
			path3.reset();
			// In spring mode the path is rebuilt every frame from the spring values; the redraws
			// come from callback c.
			ArrayList<Point> pathCenters = new ArrayList<>();
			for (CurveState point : wavePoints) {
				Point pathcenter2 = buildWavePath(point);
				pathCenters.add(pathcenter2);
			}
			canvas.drawPath(path3, paint);
			// draw items
			drawItems(canvas, pathCenters);
		} else {
			if (!menuShown) {
				if (wavePoints.size() > this.itemIndex && wavePoints.get(itemIndex) != null) {
					final float coif = wavePoints.get(this.itemIndex).targetX;
					// While the selected tip is still beyond the baseline, every target steps 25
					// px back toward it each frame. Example: a tip 60 px out is drawn at 35, 10
					// and -15, and then redrawing stops.
					if (direction == 0 ? coif > center.x : coif < center.x) {
						// reset
						path3.reset();
						ArrayList<Point> pathCenters = new ArrayList<>();
						if (direction == 0) {
							for (CurveState point : wavePoints) {
								point.targetX -= 25;
								Point pathcenter2 = buildWavePath(point);
								pathCenters.add(pathcenter2);
							}
						} else {
							for (CurveState point : wavePoints) {
								point.targetX += 25;
								Point pathcenter2 = buildWavePath(point);
								pathCenters.add(pathcenter2);
							}
						}
						
						canvas.drawPath(path3, paint);
						drawItems(canvas, pathCenters);
						postInvalidateOnAnimation();
					}


				}
			} else {
				// reset
				path3.reset();
				ArrayList<Point> pathCenters = new ArrayList<>();
				for (CurveState point : wavePoints) {
					Point pathcenter2 = buildWavePath(point);
					pathCenters.add(pathcenter2);
				}
				canvas.drawPath(path3, paint);
				// draw items
				drawItems(canvas, pathCenters);
			}
		}


		// Hides the whole view when the selected wave's isOutside reports true for the current
		// direction, menu state and baseline.
		if (wavePoints != null)
			// hide if outside
			if (wavePoints.size() > itemIndex && wavePoints.get(itemIndex) != null)
				if (wavePoints.get(this.itemIndex).isOutside(direction, menuShown, center.x))
					setVisibility(View.GONE);

	}

	/**
	 * Appends one wave from the baseline at baseY - spacing - margin, out to the tip and back to
	 * baseY + spacing + margin. Example: baseY 500, spacing 60 and margin 30 span 410 to 590, with
	 * the tip y clamped to 470 to 530.
	 */
	public final Point buildWavePath(CurveState point) {
		float pathX = center.x;
		float pathX2 = point.targetX;
		float height = point.baseY;
		float pathX3 = center.x;

		float pathY = height - spacing;
		float pathY2 = point.targetY;
		float pathY3 = height + spacing;
		if (useSpring) {
			pathX2 = (float) point.xSpring.a_5.a;
			pathY2 = (float) point.ySpring.a_5.a;
		}

		if (pathY2 < pathY + margin) {
			pathY2 = pathY + margin;
		} else if (pathY2 > pathY3 - margin) {
			pathY2 = pathY3 - margin;
		}


		// This local shadows the offset field. Because both ends share center.x, curve2X and
		// curve3X equal the tip x, which makes the tangent at the tip vertical.
		float offset = 4.2f;
		float curve1X = (pathX2 - pathX) / offset + pathX;
		float curve1Y = (pathY2 - pathY) / offset + pathY;
		float curve2X = pathX2 - (pathX3 - pathX) / offset;
		float curve2Y = pathY2 - (pathY3 - pathY) / offset;
		float curve3X = pathX2 + (pathX3 - pathX) / offset;
		float curve3Y = pathY2 + (pathY3 - pathY) / offset;
		float curve4X = pathX3 - (pathX3 - pathX2) / offset;
		float curve4Y = pathY3 - (pathY3 - pathY2) / offset;

		path3.moveTo(pathX, pathY - margin);
		path3.cubicTo(curve1X, curve1Y, curve2X, curve2Y, pathX2, pathY2);
		path3.cubicTo(curve3X, curve3Y, curve4X, curve4Y, pathX3, pathY3 + margin);

		// The tip, truncated to ints, is where drawItems anchors the icon.
		return new Point((int) pathX2, (int) pathY2);
	}

	/**
	 * Centers the rows on top. Example: three items at 500 with spacing 60 give 440, 500 and 560;
	 * four give 410, 470, 530 and 590. wavePoints must hold at least items.size() entries.
	 */
	public final void layoutPoints(float top) {
		// adjust for first one by getting center and adding/substracting half spacing
		final int len = items.size();

		if (len % 2 == 0)
			top += spacing / 2;
		top -= spacing * (int) (len / 2);

		for (int i = 0; i < len; i++) {
			wavePoints.get(i).baseY = top + spacing * i;
		}
	}

	public final void moveSprings(float constX, float constY) {

		// The selected tip's current x, used to decide whether the unselected waves rise.
		int lockedPoint = -1;
		if (showUnselectedWave && wavePoints.size() > itemIndex && wavePoints.get(itemIndex) != null) {
			lockedPoint = (int) (wavePoints.get(itemIndex).xSpring.a_5.a);
		}
		int v = 0;

		for (CurveState point : wavePoints) {

			if (itemIndex == v) {
				// -1 is a sentinel meaning the point's own base row.
				if (constY == -1) {
					constY = point.baseY;
				}
				if (menuShown) {
					setSpringX(point);
					point.ySpring.h(followSpring);
					point.springTo(clampToEdge(constX), constY);
				} else {
					point.xSpring.h(touchSpring);
					point.ySpring.h((touchSpring));
					point.springTo(clampToEdge(constX), constY);
				}
			} else {
				if (menuShown) {
					// Unselected waves spring out to threshold2 only once the selected tip is
					// farther than threshold2 from the edge; until then they are left alone.
					if (showUnselectedWave && (lockedPoint != -1)) {
						if (direction == 0) {
							if (lockedPoint > threshold2)
								point.springTo(threshold2, point.baseY);
						} else {
							if (lockedPoint < center.x - threshold2)
								point.springTo(center.x - threshold2, point.baseY);
						}
					} else {
						point.xSpring.g(center.x);
					}
				} else {
					point.xSpring.h(touchSpring);
					point.ySpring.h((touchSpring));
					point.xSpring.g(center.x);
				}
			}
			v++;
		}
	}

	/**
	 * Non-spring counterpart of moveSprings; it matches the selected item by identity against
	 * items at the same index.
	 */
	public final void updateTargets(float constX, float constY) {
		int v = 0;
		for (CurveState point : wavePoints) {
			if (selectedItem == items.get(v)) {
				if (constY == -1) {
					constY = point.baseY;
				}
				point.targetX = clampToEdge(constX);
				point.targetY = constY;
			} else if (showUnselectedWave) {
				// unselected waves stay where they are until the touch is far enough from the edge
				if (direction == 0 ? constX > threshold2 * 2 : constX < center.x - threshold2 * 2) {
					point.targetX = direction == 0 ? threshold2 : center.x - threshold2;
					point.targetY = point.baseY;
				}
			} else {
				point.targetX = center.x;
				point.targetY = point.baseY;
			}
			v++;
		}
	}

	@Override
	public boolean onTouchDown(MotionEvent event) {
		fired = false;

		lockedItem = null;
		// Its return value is ignored here.
		spring.c();

		if (lastEvent != null) {
			lastEvent.recycle();
		}
		lastEvent = MotionEvent.obtainNoHistory(event);

		// Any tool type other than TOOL_TYPE_UNKNOWN resets the tap count, once the previous
		// gesture opened the menu.
		boolean isStylus = event.getToolType(0) > 0;
		// The count resets only on a new down after a gesture that opened the menu.
		if (isStylus && started) {
			tapCount = 0;
		}
		started = false;
		if (originPoint == 0) {
			centerY = adjustForPadding(event.getRawY());
		}
		setCenterY((int) centerY);
		return false;
	}

	@Override
	public boolean onTouchMove(MotionEvent event) {
		// Once an action has fired, the rest of the gesture is ignored until the next down.
		if (fired) {
			return false;
		}

		if (!started) {
			if (!isMovedBeyondSlop(lastEvent, event)) {
				return false;
			}
			show();

			if (useSpring) {
				for (int i = 0; i < items.size(); i++) {
					if (wavePoints.size() > i && wavePoints.get(i) != null) {
						CurveState point = wavePoints.get(i);
						point.targetX = center.x;
						point.targetY = adjustForPadding(event.getRawY());
						// -1 marks the row as unset until layoutPoints below assigns it.
						point.baseY = (-1);
						point.xSpring.d(this);
						point.ySpring.d(this);
						point.xSpring.e();
						point.ySpring.e();
						point.xSpring.a(this);
						point.ySpring.a(this);
					} else {
						final hm s1 = springSystem.c();
						final hm s2 = springSystem.c();
						CurveState point = new CurveState(s1, s2, center.x, adjustForPadding(event.getRawY()), (center.y));
						s1.a(this);
						point.ySpring.a(this);
						point.xSpring.c_3 = 8;
						point.ySpring.c_3 = 8;
						wavePoints.add(point);
					}
				}
				layoutPoints(center.y);
				// Places every wave flat on the baseline at its row, so the first frame starts
				// flat.
				for (CurveState point : wavePoints)
					point.jumpTo(center.x, point.baseY);

			} else {
				for (int i = 0; i < items.size(); i++) {
					if (wavePoints.size() > i && wavePoints.get(i) != null) {
						CurveState point = wavePoints.get(i);
						point.targetX = center.x;
						point.targetY = adjustForPadding(event.getRawY());
						point.baseY = (-1f);
					} else {
						CurveState point = new CurveState(null, null, center.x, adjustForPadding(event.getRawY()), (center.y));
						wavePoints.add(point);
					}
				}
				layoutPoints(center.y);
			}
			started = true;
		}


		// With the cursor active only the cursor moves, and startX stays pinned to the baseline.
		if (isCursorActive()) {
			startX = center.x;
			cursorView.moveCursor((int) axisPosition(event), (int) event.getRawY());
		} else {
			// check item in this slice
			MenuItem2 newItem = findItemAt(toPolar(axisPosition(event), adjustForPadding(event.getRawY())));

			recordMovement(event);
			startX = (axisPosition(event));
			startY = event.getRawY();

			// start tick if necessary
			if (newItem != null) {
				if (newItem.hasSecondary()) {
					// With a secondary distance set, the secondary action arms only past the edge
					// distance; moving back disarms it and cancels the pending arm.
					if (swipeRatio > 0) {
						if (isPastEdge(event)) {
							if (waitingTime <= 0) {
								newItem.secondaryActive = true;
							} else {
								postLongPress(newItem, waitingTime);
							}
						} else {
							newItem.secondaryActive = false;
							cancelPending();
						}
					} else {
						if (waitingTime <= 0) {
							newItem.secondaryActive = true;
						} else {
							postLongPress(newItem, waitingTime);
						}
					}
				}

				if (selectedItem != newItem) {
					cancelPending();
					// Keeps the previously selected item for the icon crossfade, unless a snapshot
					// already exists.
					if (lockedItem == null && selectedItem != null)
						lockedItem = new MenuItem2(selectedItem);
					select(newItem);
				} else {
					newItem.active = true;
				}
			}

			// activate
			if (threshold > 0 && isBeyondEdge(event)) {
				activateSelected();
			}

			// fired is checked again after the activation step, so no wave moves once it is set.
			if (!isCursorActive() && !fired) {
				if (useSpring) {
					// offset lets the tip follow the finger's y; -1 keeps it on its row.
					if (offset) {
						moveSprings(axisPosition(event), adjustForPadding(event.getRawY()));
					} else {
						moveSprings(axisPosition(event), -1.0f);
					}
				} else {

					if (offset) {
						updateTargets(axisPosition(event), adjustForPadding(event.getRawY()));
					} else {
						updateTargets(axisPosition(event), -1.0f);
					}
					postInvalidateOnAnimation();
				}
			}

		}

		return false;
	}

	@Override
	public boolean onTouchUp() {

		if (!started) {
			// not started
			if (tapCount < 5) {
				// A release without a shown menu passes the down position to X2, at most five
				// times in a row.
				AppCompatDelegateImpl.j.X2(getContext(), Math.round(axisPosition(lastEvent)), Math.round(lastEvent.getRawY()), direction);
				tapCount++;
			}
		}
		if (menuShown) {

			// The item and its secondary flag are captured before resetItems clears them.
			MenuItem2 item = selectedItem;
			boolean pressed = item != null ? item.secondaryActive : false;

			// Cleared before cancelGesture so that moveSprings takes its hidden-menu branch.
			menuShown = false;

			if (isActionConfirmed() && item != null) {
				// Fires only if the item still matches lastSelected, passing the last move
				// position and, when armed, the secondary item.
				if (item == lastSelected) {
					onItemPressed(pressed && item.hasSecondary() ? item.secondaryItem : item, (int) (startX), (int) startY);
				}
			}

			resetItems();
			cancelPending();
			cancelGesture();
		}
		pauseCursor();
		return false;
	}

	@Override
	public void c(hm spring) {
		// Every spring update posts a redraw, which is what keeps the spring-mode onDraw
		// rebuilding.
		postInvalidateOnAnimation();
		if (wavePoints != null && wavePoints.size() > itemIndex && wavePoints.get(itemIndex) != null) {
			if ((spring.equals(wavePoints.get(itemIndex).xSpring)) && spring.b(center.x)) {
				spring.e();
			}
		}
		if (spring.equals(this.spring) && spring.b(0)) {
			// Clearing the snapshot lets the next item switch take a fresh one.
			lockedItem = null;
			spring.e();
		}
	}

	@Override
	public void b(hm spring) {
		for (CurveState point : wavePoints) {
			// Snaps the matching wave flat onto the baseline at its row.
			if (point != null && spring.equals(point.xSpring) && spring.b(center.x)) {
				point.jumpTo(center.x, point.baseY);
				postInvalidateOnAnimation();
			}
		}
	}

	/**
	 * Left empty; this view reacts to springs only through c and b.
	 */
	@Override
	public void a(hm spring) {
	}

	@Override
	public void d(hm spring) {
	}
}
