/*
 * View that either records a new touch gesture (coordType 0) or moves the start and end points of
 * controller.action, drawing the points, the path and three draggable bitmap handles. onTouchEvent
 * writes the shared state: the rect endpoints, touchPoints, handle positions and drag flags.
 * onDraw renders only from that state, and updateButtonVisibility shows or hides the controller's
 * two labels to match the flags. Dropping the target handle onto the handle at deleteHandleX/Y
 * saves the result and dismisses the controller, while dropping it only onto the move handle
 * dismisses without saving.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.syvetor.model.Action;
import com.syvetor.model.PointPath;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class RecordTouchView extends LinearLayout {
	/**
	 * PointPath samples (x, y, time) of the gesture. During recording they are in screen
	 * coordinates, and each recording ACTION_DOWN replaces the list.
	 */
	public ArrayList touchPoints;
	public final int circleRadius;
	public boolean draggingCenterHandle;
	public final Paint paint;
	/**
	 * Handle images, whose widths and heights also size the hit rectangles. deleteHandleBitmap
	 * replaces deleteHandleDimBitmap, and moveHandlePressedBitmap replaces moveHandleBitmap, while
	 * the target handle overlaps them.
	 */
	public final Bitmap deleteHandleDimBitmap, startHandleBitmap, deleteHandleBitmap, moveHandleBitmap, moveHandlePressedBitmap;
	/**
	 * deleteHandleHit and moveHandleHit are recomputed on each event while the target handle is
	 * dragged, and they decide what its release does. hasAction gates drawing the handles and is
	 * false only in recording mode before the first touch.
	 */
	public boolean deleteHandleHit, moveHandleHit, hasAction;
	/**
	 * Handle top-left corners (-1 until the first draw), plus the finger's offset from the grabbed
	 * handle's corner. The offset is taken at ACTION_DOWN so the handle does not jump to the
	 * finger.
	 */
	public int startHandleX, startHandleY, deleteHandleX, deleteHandleY, moveHandleX, moveHandleY, touchOffsetX, touchOffsetY;
	public final TouchActionDialog controller;
	/**
	 * pressTime is taken at the recording ACTION_DOWN. pressDuration is the time in milliseconds
	 * until ACTION_UP and is passed on when a new recording is saved.
	 */
	public long pressTime, pressDuration;
	/**
	 * Gesture start (rectLeft, rectTop) and end (rectRight, rectBottom). -1 marks an unset point,
	 * and Y values are kept in screen coordinates.
	 */
	public int rectRight, rectBottom, rectTop, rectLeft;
	public boolean draggingRightHandle;
	/**
	 * draggingStartPoint and draggingEndPoint mark a recording in progress or an edited point
	 * being moved. offsetSaved makes the offset capture in onTouchEvent run once per view.
	 */
	public boolean draggingStartPoint, draggingEndPoint, offsetSaved = false;
	/**
	 * Added to stored Y values to draw them in view coordinates. It is loaded from RAW_DIFF_PREF
	 * and replaced on this view's first touch.
	 */
	public int rawDiffOffset;
	public boolean draggingLeftHandle;
	public final Path drawPath;
	/**
	 * Three pending cubic control points stored as x, y pairs, with -1 marking an empty slot.
	 * drawPath and this array are reused on every draw.
	 */
	public final int[] controlPoints;

	public RecordTouchView(final TouchActionDialog controller, final BaseAccessibleService context) {
		super(context);
		this.controller = controller;
		circleRadius = 30;
		draggingCenterHandle = false;
		// All four flags copy the false just stored in draggingCenterHandle.
		draggingStartPoint = draggingEndPoint = draggingLeftHandle = draggingRightHandle = draggingCenterHandle;

		setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");
		final int coordType = controller.coordType;
		final Action action = controller.action;
		// coordType 0 starts an empty recording with no handles shown. Any other value edits
		// controller.action, taking its points and rect.
		if (coordType == 0) {
			this.hasAction = false;
			this.touchPoints = new ArrayList();
			final int recGot = -1;
			rectBottom = recGot;
			rectRight = recGot;
			rectLeft = recGot;
			rectTop = recGot;
		} else {
			hasAction = true;
			touchPoints = action.getPoints();
			final Rect receivedRect = action.getRect();

			if (receivedRect != null) {
				rectLeft = receivedRect.left;
				rectTop = receivedRect.top;
				rectRight = receivedRect.right;
				rectBottom = receivedRect.bottom;
			} else {
				// The rect fields are not assigned here, so they keep the int default 0 rather
				// than the -1 unset marker.
				Toast.makeText(context, R.string.toast_raise_error, Toast.LENGTH_SHORT).show();
			}
		}

		// LinearLayout skips onDraw by default, so without this call the view would draw nothing.
		setWillNotDraw(false);
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3.0f);
		startHandleBitmap = TouchActionDialog.drawableToBitmap(context, R.drawable.target);
		deleteHandleBitmap = TouchActionDialog.drawableToBitmap(context, R.drawable.delete);
		deleteHandleDimBitmap = TouchActionDialog.drawableToBitmap(context, R.drawable.deleted);
		moveHandleBitmap = TouchActionDialog.drawableToBitmap(context, R.drawable.move);
		moveHandlePressedBitmap = TouchActionDialog.drawableToBitmap(context, R.drawable.moved);
		// -1 means "not placed yet"; real positions are computed on the first draw
		moveHandleX = deleteHandleY = deleteHandleX = startHandleY = moveHandleY = startHandleX = -1;
		this.drawPath = new Path();
		this.controlPoints = new int[6];
		// The stored offset lets existing points draw in place before this view sees its first
		// touch.
		rawDiffOffset = PreferencesUtil.getPrefs(getContext()).getInt("RAW_DIFF_PREF", 0);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Placement example with width 1080 and 120px bitmaps: the target handle goes to x 540 -
		// 60 = 480, y 150.
		if (startHandleX == -1) {
			startHandleX = getWidth() / 2 - startHandleBitmap.getWidth() / 2;
			startHandleY = 150;
		}

		// With the same numbers, the delete-position handle goes to x 900 - 60 = 840, at the
		// bottom edge minus the target bitmap's height.
		if (deleteHandleX == -1) {
			deleteHandleX = getWidth() * 5 / 6 - deleteHandleBitmap.getWidth() / 2;
			deleteHandleY = getHeight() - startHandleBitmap.getHeight();
		}

		// With invalidTouch the delete handle is never drawn, so the move handle takes the center
		// (480 in the example); otherwise it goes to 180 - 60 = 120.
		if (moveHandleX == -1) {
			if (controller.invalidTouch) {
				moveHandleX = getWidth() / 2 - deleteHandleBitmap.getWidth() / 2;
				moveHandleY = getHeight() - startHandleBitmap.getHeight();
			} else {
				moveHandleX = getWidth() / 6 - deleteHandleBitmap.getWidth() / 2;
				moveHandleY = getHeight() - startHandleBitmap.getHeight();
			}
		}

		paint.setStrokeWidth(10.0F);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(-16711936);
		// Handles are hidden while a point is being recorded or dragged, and before hasAction is
		// set.
		if (!draggingStartPoint && !draggingEndPoint && hasAction) {
			canvas.drawBitmap(startHandleBitmap, startHandleX, startHandleY, paint);
			if (!controller.invalidTouch) {
				if (deleteHandleHit) {
					canvas.drawBitmap(deleteHandleBitmap, deleteHandleX, deleteHandleY, paint);
				} else {
					canvas.drawBitmap(deleteHandleDimBitmap, deleteHandleX, deleteHandleY, paint);
				}
			}

			if (moveHandleHit) {
				canvas.drawBitmap(moveHandlePressedBitmap, moveHandleX, moveHandleY, paint);
			} else {
				canvas.drawBitmap(moveHandleBitmap, moveHandleX, moveHandleY, paint);
			}
		}

		// The start point is an outlined circle of radius 30, shifted from screen to view
		// coordinates. For example, rectTop 500 with offset -80 is drawn at y 420.
		if (rectLeft != -1 && rectTop != -1) {
			canvas.drawCircle((float) rectLeft, (float) (rectTop + rawDiffOffset), (float) circleRadius, paint);
		}

		final ArrayList points = touchPoints;
		if (points != null) {
			boolean drawGesture;
			final Action action = controller.action;
			if (action != null) {
				// A saved action draws a path only for type 6. During a fresh recording, the path
				// is drawn unless TouchActionDialog.isNearPoint returns true for the endpoints and
				// points.
				drawGesture = action.getType() == 6;
			} else {
				drawGesture = !TouchActionDialog.isNearPoint(rectLeft, rectTop, rectRight, rectBottom, points);
			}

			if (drawGesture) {
				boolean validGesture = TouchActionDialog.isValidGesture(touchPoints);
				if (rectRight != -1 && rectBottom != -1 && validGesture) {
					// Straight swipe: draw a line with an arrowhead near its end
					touchPoints.clear();
					float startX = this.rectLeft;
					float startY = this.rectTop + this.rawDiffOffset;
					float endX = this.rectRight;
					float endY = this.rectBottom + this.rawDiffOffset;
					// The arrow tip sits at 98% of the line, truncated to int. For example, (100,
					// 200) to (600, 200) puts it at (590, 200) with angle 0, so the wings end near
					// (535.6, 225.4) and (535.6, 174.6).
					float arrowPositionX = (float) ((int) (startX + 0.98D * (double) (endX - startX)));
					float arrowPositionY = (float) ((int) (startY + 0.98D * (double) (endY - startY)));
					float angle = (float) Math.atan2(arrowPositionY - startY, arrowPositionX - startX);
					canvas.drawLine(startX, startY, endX, endY, paint);
					Path pathObj = new Path();
					pathObj.setFillType(Path.FillType.EVEN_ODD);
					pathObj.moveTo(arrowPositionX, arrowPositionY);

					// Arrowhead wings are 60px long, spread 25 degrees to each side
					pathObj.lineTo(
							(float) ((double) arrowPositionX - 60.0D * Math.cos((double) angle - 0.4363323152065277D)),
							(float) ((double) arrowPositionY - 60.0D * Math.sin((double) angle - 0.4363323152065277D)));
					pathObj.lineTo((float) ((double) arrowPositionX - 60.0D * Math.cos((double) angle + 0.4363323152065277D)),
							(float) ((double) arrowPositionY - 60.0D * Math.sin((double) angle + 0.4363323152065277D)));
					pathObj.close();
					// Paint is still STROKE here, so the arrowhead is an outlined triangle.
					canvas.drawPath(pathObj, paint);
				} else {
					// Free-form gesture: join the recorded points with cubic curves, three points per segment
					paint.setStyle(Paint.Style.STROKE);
					// The first point starts the path and the next three fill the control slots.
					// The following point flushes the segment and fills the first slot of the next
					// one. With 8 points, p1 to p3 form one curve, p4 to p6 the next, and p7 goes
					// to the tail below.
					Path pathObjx = drawPath;
					pathObjx.reset();
					// -1 marks empty slots so the tail step below can tell which control points
					// were filled.
					Arrays.fill(controlPoints, -1);
					int controlPointsIndex = 0;

					for (int index = 0; index < touchPoints.size(); ++index) {
						PointPath point = (PointPath) touchPoints.get(index);
						if (index == 0) {
							pathObjx.moveTo(point.x, point.y + rawDiffOffset);
						} else if (controlPointsIndex < 6) {
							controlPoints[controlPointsIndex] = (int) point.x;
							controlPoints[controlPointsIndex + 1] = (int) point.y + rawDiffOffset;
							controlPointsIndex += 2;
						} else {
							// Reached on the fifth, eighth, and every third point after that.
							pathObjx.cubicTo((float) controlPoints[0], (float) controlPoints[1],
									(float) controlPoints[2], (float) controlPoints[3], (float) controlPoints[4],
									(float) controlPoints[5]);
							Arrays.fill(controlPoints, -1);
							controlPoints[0] = (int) point.x;
							controlPoints[1] = (int) point.y + rawDiffOffset;
							controlPointsIndex = 2;
						}
					}

					// Close the last incomplete segment by repeating the last known point
					if (controlPointsIndex > 0 && controlPoints[0] != -1) {
						// Example: a tail holding a single point p copies p into slots 2 to 5, so
						// the final cubic is a straight line to p.
						if (controlPoints[2] == -1) {
							controlPoints[2] = controlPoints[0];
							controlPoints[3] = controlPoints[1];
						}

						if (controlPoints[4] == -1) {
							controlPoints[4] = controlPoints[2];
							controlPoints[5] = controlPoints[3];
						}

						pathObjx.cubicTo((float) controlPoints[0], (float) controlPoints[1], (float) controlPoints[2],
								(float) controlPoints[3], (float) controlPoints[4], (float) controlPoints[5]);
					}

					canvas.drawPath(pathObjx, paint);
				}

				// The end point is a filled circle. The FILL style stays set until the next onDraw
				// resets it to STROKE.
				if (this.rectRight != -1 && this.rectBottom != -1) {
					paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle((float) rectRight, (float) (rectBottom + rawDiffOffset), (float) circleRadius,
							paint);
				}
			}
		}

	}

	/**
	 * Dispatch order: an active handle drag takes the event; otherwise ACTION_DOWN tries to grab a
	 * handle; otherwise the event records or edits points. Every path returns true, so the view
	 * keeps receiving the rest of the gesture.
	 */
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int coordType = controller.coordType;
		final Context context = controller.host;
		Action action = controller.action;
		// Any touch, even one that only moves a handle, makes the handles drawable.
		hasAction = true;
		// Example: a view whose top sits at screen y 80 gets getY 420 for getRawY 500, so the
		// offset is -80. apply() writes it asynchronously.
		if (!offsetSaved) {
			// Difference between view and screen coordinates, remembered for later sessions
			rawDiffOffset = (int) (event.getY() - event.getRawY());
			offsetSaved = true;
			SharedPreferences.Editor prefsEditor = PreferencesUtil.getEditor(this.getContext());
			prefsEditor.putInt("RAW_DIFF_PREF", rawDiffOffset);
			prefsEditor.apply();
		}

		// The handle follows the finger minus the grip offset and is clamped inside the view. For
		// example, with width 1080, bitmap 120, finger x 1070 and offset 20, the result is 1050,
		// which is clamped to 960.
		if (draggingRightHandle) {
			deleteHandleX = (int) event.getX() - touchOffsetX;
			deleteHandleY = (int) event.getY() - touchOffsetY;
			if (deleteHandleX < 0) {
				deleteHandleX = 0;
			}

			if (deleteHandleY < 0) {
				deleteHandleY = 0;
			}

			if (deleteHandleBitmap.getWidth() + deleteHandleX > getWidth()) {
				deleteHandleX = getWidth() - deleteHandleBitmap.getWidth();
			}

			if (deleteHandleBitmap.getHeight() + deleteHandleY > getHeight()) {
				deleteHandleY = getHeight() - deleteHandleBitmap.getHeight();
			}

			// Release ends the drag; only ACTION_MOVE asks for a redraw here.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				draggingRightHandle = false;
				updateButtonVisibility();
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				this.postInvalidateOnAnimation();
				return true;
			}
		} else if (draggingLeftHandle) {
			moveHandleX = (int) event.getX() - touchOffsetX;
			moveHandleY = (int) event.getY() - touchOffsetY;
			if (moveHandleX < 0) {
				moveHandleX = 0;
			}

			if (moveHandleY < 0) {
				moveHandleY = 0;
			}

			if (moveHandlePressedBitmap.getWidth() + moveHandleX > getWidth()) {
				moveHandleX = getWidth() - moveHandlePressedBitmap.getWidth();
			}

			if (moveHandlePressedBitmap.getHeight() + moveHandleY > getHeight()) {
				moveHandleY = getHeight() - moveHandlePressedBitmap.getHeight();
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				draggingLeftHandle = false;
				updateButtonVisibility();
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				this.postInvalidateOnAnimation();
				return true;
			}
		} else {
			// The target handle is clamped like the others, then tested for overlap with the other
			// two handles.
			if (draggingCenterHandle) {
				startHandleX = (int) event.getX() - touchOffsetX;
				startHandleY = (int) event.getY() - touchOffsetY;
				if (startHandleX < 0) {
					startHandleX = 0;
				}

				if (startHandleY < 0) {
					startHandleY = 0;
				}

				if (startHandleBitmap.getWidth() + startHandleX > getWidth()) {
					startHandleX = getWidth() - startHandleBitmap.getWidth();
				}

				if (startHandleBitmap.getHeight() + startHandleY > getHeight()) {
					startHandleY = getHeight() - startHandleBitmap.getHeight();
				}

				// All three rectangles use the handles' current corners and bitmap sizes.
				Rect startHandleRectangle = new Rect(startHandleX, startHandleY,
						startHandleX + startHandleBitmap.getWidth(), startHandleY + startHandleBitmap.getHeight());
				Rect deleteHandleRectangle = new Rect(deleteHandleX, deleteHandleY,
						deleteHandleX + deleteHandleBitmap.getWidth(), deleteHandleY + deleteHandleBitmap.getHeight());
				Rect secondRec = new Rect(moveHandleX, moveHandleY, moveHandleX + moveHandlePressedBitmap.getWidth(),
						moveHandleY + moveHandlePressedBitmap.getHeight());
				// intersect() shrinks startHandleRectangle, so when the first test runs the second uses its result
				deleteHandleHit = !controller.invalidTouch && startHandleRectangle.intersect(deleteHandleRectangle);
				moveHandleHit = startHandleRectangle.intersect(secondRec);
				// On release, overlap with the delete-position handle saves, and overlap with the
				// move handle dismisses. Both can act on the same release.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (deleteHandleHit) {
						// A new recording is saved through BaseAccessibleService.instance unless
						// no start point exists, in which case only an error toast shows. The
						// controller is dismissed either way.
						if (coordType == 0) {
							final int startX = this.rectLeft;
							final int startY = this.rectTop;
							final int endX = this.rectRight;
							final int endY = this.rectBottom;
							final long pressedDuration = this.pressDuration;
							final ArrayList points = this.touchPoints;

							if (startX == -1 && startY == -1) {
								Toast.makeText(context, R.string.toast_raise_error, Toast.LENGTH_SHORT).show();
							} else {
								String packageName = controller.title;
								String label = controller.label;
								String tagName = controller.tagName;
								BaseAccessibleService.instance.recordTouchAction(packageName, points, startX, startY,
										endX, endY, pressedDuration, tagName, label);
							}

							controller.dismiss();
						} else {
							// Type 6 keeps both endpoints. Other types store a 1x1 rect at the
							// start point, so a start of (300, 500) becomes Rect(300, 500, 301,
							// 501).
							if (action.getType() == 6) {
								action.setRect(new Rect(rectLeft, rectTop, rectRight, rectBottom));
							} else {
								action.setRect(new Rect(rectLeft, rectTop, rectLeft + 1, rectTop + 1));
							}

							ArrayList<Action> selectedActions = controller.points;
							Iterator iterator = selectedActions.iterator();
							Action selectedAction;
							// Runs the save block once, then breaks. selectedAction is the first
							// action in controller.points whose numAction equals touchIndex and
							// whose package equals title, or null when none matches.
							while (true) {
								if (iterator.hasNext()) {
									Action actionToSet = (Action) iterator.next();
									boolean comparedPackages = actionToSet.getNumAction() == controller.touchIndex
											&& actionToSet.getPackageName().equals(controller.title);

									if (!comparedPackages) {
										continue;
									}
									selectedAction = actionToSet;
								} else {
									selectedAction = null;
								}

								Logger3.tag("UBK_DialogRecordTouchActionFullScreen")
										.debug("saveAction A %s", selectedAction);
								AppUtil.assignActionIds(selectedAction);
								Logger3.tag("UBK_DialogRecordTouchActionFullScreen")
										.debug("saveAction B %s", selectedAction);
								AppUtil.updateActionRect(selectedAction, controller.message, action);
								PreferencesUtil.writePreference(null, "PAPER_BOOK_ACTIONS", selectedActions, false);
								AppUtil.startServiceWrapper(context,
										new Intent(context, AccessibleService.class)
												.setAction("eu.galsano.accessibilityservice.action.RELOAD_ACTIONS"));
								// Broadcasts the final coordinates and action type as extras of
								// CUSTOM_ACTION_COORD_EDITED.
								Intent intent = new Intent();
								intent.setAction("CUSTOM_ACTION_COORD_EDITED");
								intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", rectLeft);
								intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", rectTop);
								intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", rectRight);
								intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", rectBottom);
								intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_TYPE_ACTION", action.getType());
								AppUtil.sendBroadcastWrapper(context, intent);
								controller.dismiss();
								break;
							}
						}
					}

					if (moveHandleHit) {
						controller.dismiss();
					}

					// Any release ends the target-handle drag, whether or not it overlapped
					// another handle.
					draggingCenterHandle = false;
					updateButtonVisibility();
				}

				if (event.getAction() == MotionEvent.ACTION_MOVE) {
					postInvalidateOnAnimation();
					return true;
				}
			} else {
				// Grab order on touch-down is the target handle, then the move handle, then the
				// delete-position handle. The first rectangle containing the finger wins, and the
				// event is consumed.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Rect startHandleRectangle = new Rect(startHandleX, startHandleY,
							startHandleX + startHandleBitmap.getWidth(), startHandleY + startHandleBitmap.getHeight());
					if (startHandleRectangle.contains((int) event.getX(), (int) event.getY())) {
						touchOffsetX = (int) (event.getX() - (float) startHandleX);
						touchOffsetY = (int) (event.getY() - (float) startHandleY);
						draggingCenterHandle = true;
						updateButtonVisibility();
						return true;
					}

					Rect secondRec = new Rect(moveHandleX, moveHandleY, moveHandleX + moveHandlePressedBitmap.getWidth(),
							moveHandleY + moveHandlePressedBitmap.getHeight());
					if (secondRec.contains((int) event.getX(), (int) event.getY())) {
						touchOffsetX = (int) (event.getX() - (float) moveHandleX);
						touchOffsetY = (int) (event.getY() - (float) moveHandleY);
						draggingLeftHandle = true;
						updateButtonVisibility();
						return true;
					}

					Rect touchedRec = new Rect(deleteHandleX, deleteHandleY, deleteHandleX + deleteHandleBitmap.getWidth(),
							deleteHandleY + deleteHandleBitmap.getHeight());
					if (touchedRec.contains((int) event.getX(), (int) event.getY())) {
						touchOffsetX = (int) (event.getX() - (float) deleteHandleX);
						touchOffsetY = (int) (event.getY() - (float) deleteHandleY);
						draggingRightHandle = true;
						updateButtonVisibility();
						return true;
					}
				}

				// No handle was grabbed, so the event works on the gesture points instead.
				if (!draggingCenterHandle && !draggingRightHandle && !draggingLeftHandle) {
					if (coordType == 0) {
						// Recording a new gesture in screen coordinates
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							// Touch-down resets the end point, starts a new point list and
							// timestamps the press, all in screen coordinates.
							draggingStartPoint = true;
							this.rectRight = -1;
							this.rectBottom = -1;
							this.rectLeft = (int) event.getRawX();
							this.rectTop = (int) event.getRawY();
							this.pressTime = System.currentTimeMillis();
							this.touchPoints = new ArrayList();
							ArrayList points = touchPoints;
							float x = event.getRawX();
							float y = event.getRawY();
							long pressedTimeInMilis = System.currentTimeMillis();
							points.add(new PointPath(x, y, pressedTimeInMilis));
							updateButtonVisibility();
							return true;
						}

						if (event.getAction() == MotionEvent.ACTION_MOVE) {
							this.touchPoints.add(new PointPath(event.getRawX(), event.getRawY(),
									System.currentTimeMillis()));
							postInvalidateOnAnimation();
						}

						if (event.getAction() == MotionEvent.ACTION_UP) {
							draggingEndPoint = draggingStartPoint = false;
							draggingCenterHandle = false;
							this.rectRight = (int) event.getRawX();
							this.rectBottom = (int) event.getRawY();
							this.pressDuration = System.currentTimeMillis() - this.pressTime;
							this.touchPoints.add(new PointPath(event.getRawX(), event.getRawY(),
									System.currentTimeMillis()));
							// A short movement counts as a tap
							if (Math.abs(this.rectLeft - this.rectRight) < 50) {
								if (Math.abs(this.rectTop - this.rectBottom) < 50) {
									this.rectRight = this.rectLeft + 1;
									this.rectBottom = this.rectTop + 1;
								}
							}

							updateButtonVisibility();
							return true;
						}
					} else {
						// Editing an existing action: grab the start or end point
						if (event.getAction() == MotionEvent.ACTION_DOWN && !controller.invalidTouch) {
							// Grab zones are 100x100 boxes around each point in view coordinates.
							// With rectLeft 300, rectTop 700 and offset -80, the start box covers
							// x 250 to 349 and y 570 to 669. The start point wins where the boxes
							// overlap.
							Rect startRect = new Rect(rectLeft - 50, rectTop + rawDiffOffset - 50,
									rectLeft + 50, rectTop + rawDiffOffset + 50);
							Rect endRect = new Rect(rectRight - 50, rectBottom + rawDiffOffset - 50,
									rectRight + 50, rectBottom + rawDiffOffset + 50);
							if (startRect.contains((int) event.getX(), (int) event.getY())) {
								draggingStartPoint = true;
							} else if (endRect.contains((int) event.getX(), (int) event.getY())) {
								draggingEndPoint = true;
							}

							updateButtonVisibility();
						}

						// Release clears the flags before the move code below runs, so the release
						// position itself is not applied.
						if (event.getAction() == MotionEvent.ACTION_UP) {
							draggingEndPoint = draggingStartPoint = false;
							draggingCenterHandle = false;
							updateButtonVisibility();
						}

						// X comes from view coordinates and Y from screen coordinates (getRawY),
						// the form onDraw shifts by rawDiffOffset. The secondary label echoes the
						// new position.
						if (draggingStartPoint) {
							deleteHandleHit = false;
							if (action != null && action.getType() == 6) {
								// Both points must stay more than 150px apart
								double distanceX = Math.pow((double) (this.rectRight - event.getX()), 2.0D);
								double distanceY = Math.pow((double) (this.rectBottom - event.getRawY()), 2.0D);
								double distance = Math.sqrt(distanceY + distanceX);
								// Example: an end point at (600, 1000) and a finger at x 500, raw
								// y 1000 give a distance of 100, so the start point stays and the
								// label shows the distance warning.
								if (distance > 150.0D) {
									rectLeft = (int) event.getX();
									rectTop = (int) event.getRawY();
									controller.secondaryLabel.setText(rectLeft + "  - " + rectTop);
								} else {
									controller.secondaryLabel.setText(context.getString(R.string.toast_four_points_distance));
								}
							} else {
								rectLeft = (int) event.getX();
								rectTop = (int) event.getRawY();
								controller.secondaryLabel.setText(rectLeft + "  - " + rectTop);
							}

							this.postInvalidateOnAnimation();
						}

						// Mirrors the start-point case. For type 6 it returns at once, redrawing
						// only when the move is accepted.
						if (draggingEndPoint) {
							deleteHandleHit = false;
							if (action != null && action.getType() == 6) {
								double distanceX = Math.pow((double) (event.getX() - (float) this.rectLeft), 2.0D);
								double distanceY = Math.pow((double) (event.getRawY() - (float) this.rectTop), 2.0D);
								double distance = Math.sqrt(distanceY + distanceX);
								if (distance > 150.0D) {
									this.rectRight = (int) event.getX();
									this.rectBottom = (int) event.getRawY();
									this.controller.secondaryLabel.setText(this.rectRight + "  - " + this.rectBottom);
									this.postInvalidateOnAnimation();
									return true;
								} else {
									this.controller.secondaryLabel.setText(context.getString(R.string.toast_four_points_distance));
									return true;
								}
							} else {
								this.rectRight = (int) event.getX();
								this.rectBottom = (int) event.getRawY();
								this.controller.secondaryLabel.setText(this.rectRight + "  - " + this.rectBottom);
							}
						}
					}

					return true;
				}
			}
		}

		return true;
	}

	/**
	 * Shows both controller labels only when nothing is being dragged, with the hint text chosen
	 * by action.isBezier(). While a point moves, only the secondary label stays visible, and only
	 * in edit mode. During any handle drag, both labels are hidden.
	 */
	public final void updateButtonVisibility() {
		if (!draggingCenterHandle && !draggingRightHandle && !draggingLeftHandle) {
			if (!draggingStartPoint && !draggingEndPoint) {
				controller.primaryLabel.setVisibility(View.VISIBLE);
				controller.secondaryLabel.setVisibility(View.VISIBLE);
				Action action = this.controller.action;
				if (action != null && action.isBezier()) {
					controller.secondaryLabel.setText(2131952030);
				} else {
					controller.secondaryLabel.setText(2131952031);
				}
			} else {
				if (controller.coordType == 0) {
					controller.secondaryLabel.setVisibility(View.INVISIBLE);
				} else {
					controller.secondaryLabel.setVisibility(View.VISIBLE);
				}

				controller.primaryLabel.setVisibility(View.INVISIBLE);
			}
		} else {
			controller.secondaryLabel.setVisibility(View.INVISIBLE);
			controller.primaryLabel.setVisibility(View.INVISIBLE);
		}

	}
}
