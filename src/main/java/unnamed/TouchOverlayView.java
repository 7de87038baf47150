/*
 * Draws and handles a full-size overlay where a touch gesture is recorded, or an existing one is
 * adjusted, sharing its mode and data with the TouchRecorderOverlay controller. With controller
 * state 0 a new gesture is recorded from raw screen coordinates on down, move and up. Otherwise
 * the controller's Action supplies the points and rectangle, and outside bezier mode the start and
 * end circles can be dragged. onDraw renders the start and end circles, the path as an arrow or as
 * a chain of cubic curves, and a check icon with save and cancel icons. Dropping the check icon on
 * the save icon stores or sends the gesture and closes the overlay, while dropping it on cancel
 * only closes it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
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

public final class TouchOverlayView extends LinearLayout {
    /**
     * Icon positions are top-left corners in view coordinates; -1 means not placed yet, and onDraw
     * places them lazily because the view size is only known after layout.
     */
    public int cancelIconX;
    public int cancelIconY;
    public int checkIconX;
    public int checkIconY;
    public long pressDuration;
    public long pressStartTime;
    public final TouchRecorderOverlay controller;
    /**
     * Scratch buffer for one cubicTo: three x/y pairs (two control points and an end point), with
     * -1 marking an empty slot.
     */
    public final int[] controlPoints;
    public final Path curvePath;
    /**
     * Start and end Y are kept in raw screen coordinates and shifted by rawOffset only when drawn
     * or hit-tested; -1 means no point.
     */
    public int endX;
    public int endY;
    /**
     * Guards drawing of the icons; it is false only for a fresh recording until the first touch
     * arrives.
     */
    public boolean hasAction = false;
    public int startX;
    public int startY;
    public ArrayList touchPoints;
    /**
     * Radius in pixels of the circles drawn at the start and end points.
     */
    public final int touchRadius;
    public int saveIconX;
    public int saveIconY;
    public final Bitmap cancelIcon;
    public final Bitmap cancelGreyIcon;
    public final Bitmap saveGreyIcon;
    public final Bitmap saveIcon;
    public final Bitmap checkIcon;
    public boolean draggingStartPoint = false;
    public boolean draggingEndPoint = false;
    public boolean draggingCheckIcon = false;
    public boolean draggingSaveIcon = false;
    public boolean draggingCancelIcon = false;
    /**
     * Set while the dragged check icon overlaps the save or cancel icon; they pick the coloured or
     * grey bitmap and decide what releasing the check icon does.
     */
    public boolean saveIconHit = false;
    public boolean cancelIconHit = false;
    public final Paint strokePaint;
    // Geometry and state
    public int touchOffsetX;
    /**
     * Finger position relative to the grabbed icon's top-left corner, kept so the icon follows the
     * finger without jumping to it.
     */
    public int touchOffsetY;

    // Difference between view and raw screen coordinates
    public int rawOffset;
    /**
     * rawOffset starts from the value saved under RAW_DIFF_PREF, default 0, so drawing before the
     * first touch already uses it; this flag makes onTouchEvent measure it once per view as getY
     * minus getRawY and save it. A view whose top sits 63 px below the screen top gives -63, which
     * is added to stored raw Y values when drawing.
     */
    public boolean rawOffsetCaptured = false;

    public TouchOverlayView(TouchRecorderOverlay controller,
                            AccessibleService context) {
        super(context);
        this.controller = controller;
        touchRadius = 30;
        setContentDescription("eu.galsano.ubktouch:ubkTouchProcess");

        int state = controller.state;
        Action action = controller.action;

        if (state == 0) {
            hasAction = false;
            touchPoints = new ArrayList();
            // State 0 starts a new recording with an empty point list and no start or end point.
            endY = endX = startY = startX = -1;
        } else {
            hasAction = true;
            touchPoints = action.getPoints();

            // The saved rectangle carries the start as left/top and the end as right/bottom.
            Rect savedRect = action.getRect();
            if (savedRect != null) {
                startX = savedRect.left;
                startY = savedRect.top;
                endX = savedRect.right;
                endY = savedRect.bottom;
            } else {
                Toast.makeText(context, StringResources.unknown_error_encountered_, Toast.LENGTH_SHORT).show();
            }
        }


        // LinearLayout skips onDraw by default, so without this call nothing of the overlay would
        // be painted.
        setWillNotDraw(false);


        // Paints
        strokePaint = new Paint();
        // One paint is shared by all drawing; onDraw resets its width, style and colour each time,
        // since the arrow and curve steps change them.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(3f);

        // Icons
        checkIcon = TouchRecorderOverlay.drawableToBitmap(context, DrawableResources.baseline_check_circle_green_64);
        saveIcon = TouchRecorderOverlay.drawableToBitmap(context, DrawableResources.baseline_save_48);
        saveGreyIcon = TouchRecorderOverlay.drawableToBitmap(context, DrawableResources.baseline_save_grey_48);
        cancelGreyIcon = TouchRecorderOverlay.drawableToBitmap(context, DrawableResources.baseline_cancel_grey_48);
        cancelIcon = TouchRecorderOverlay.drawableToBitmap(context, DrawableResources.baseline_cancel_48);
        // All six coordinates start at -1 so onDraw places each icon on its first pass.
        cancelIconX = cancelIconY = saveIconX = saveIconY = checkIconX = checkIconY = -1;


        // Reused on every draw to avoid allocations
        curvePath = new Path();

        // Reused by the curve drawing on every frame instead of allocating a new array.
        controlPoints = new int[6];

        // Populate diff
        rawOffset = PreferencesUtil.getPrefs(getContext()).getInt("RAW_DIFF_PREF", 0);
    }


    /**
     * Icons are drawn only when neither the start nor end point is being dragged, and the save
     * icon only outside bezier mode, matching the hit rules in onTouchEvent.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        // Check icon is centred horizontally 150 px from the top; for a 1080 px wide view and a
        // 168 px icon it lands at x = 540 - 84 = 456.
        if (checkIconX == -1) {
            checkIconX = getWidth() / 2 - checkIcon.getWidth() / 2;
            checkIconY = 150;
        }

        // Save icon is centred on the five-sixths mark of the width; its Y uses the check icon's
        // height as the gap from the bottom.
        if (saveIconX == -1) {
            saveIconX = getWidth() * 5 / 6 - saveIcon.getWidth() / 2;
            saveIconY = getHeight() - checkIcon.getHeight();
        }

        // In bezier mode no save icon is drawn, so cancel takes the centre; otherwise it sits
        // centred on the one-sixth mark, mirroring save.
        if (cancelIconX == -1) {
            if (controller.isBezierHint) {
                cancelIconX = getWidth() / 2 - saveIcon.getWidth() / 2;
                cancelIconY = getHeight() - checkIcon.getHeight();
            } else {
                cancelIconX = getWidth() / 6 - saveIcon.getWidth() / 2;
                cancelIconY = getHeight() - checkIcon.getHeight();
            }
        }

        Paint paint = strokePaint;
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GREEN);

        if (!(draggingStartPoint || draggingEndPoint)) {
            if (hasAction) {
                // Draw check icon
                canvas.drawBitmap(checkIcon, checkIconX, checkIconY, paint);
                if (!controller.isBezierHint) {
                    // Draw save icon
                    if (saveIconHit) {
                        canvas.drawBitmap(saveIcon, saveIconX, saveIconY, paint);
                    } else {
                        canvas.drawBitmap(saveGreyIcon, saveIconX, saveIconY, paint);
                    }
                }
                // Draw cancel icon
                if (cancelIconHit) {
                    canvas.drawBitmap(cancelIcon, cancelIconX, cancelIconY, paint);
                } else {
                    canvas.drawBitmap(cancelGreyIcon, cancelIconX, cancelIconY, paint);
                }
            }
        }
        // Only Y gets rawOffset because stored Y is raw screen space while stored X is used as is.
        if (startX != -1 && startY != -1) {
            canvas.drawCircle(startX, startY + rawOffset, touchRadius, paint);
        }

        if (touchPoints != null) {
            Action action = controller.action;
            // With an action present the path is drawn only for type 6; while recording with no
            // action it is drawn unless isNearPoint reports the points as near the start and end.
            if (action != null ? action.getType() == 6
                    : !TouchRecorderOverlay.isNearPoint(startX, startY, endX, endY, touchPoints)) {
                // If touch path is line-like, draw as arrow
                boolean isStraight = TouchRecorderOverlay.isStraightLine(touchPoints);
                // A straight-looking path is cleared, so from then on the gesture is kept as its
                // start and end only and drawn as a straight arrow.
                if (endX != -1 && endY != -1 && isStraight) {
                    touchPoints.clear();
                    // Convert End to arrow
                    float sx = startX;
                    float sy = startY + rawOffset;
                    float ex = endX;
                    float ey = endY + rawOffset;

                    canvas.drawLine(sx, sy, ex, ey, paint);

                    // Arrowhead
                    final double trimRatio = 0.98;
                    // The arrow tip sits at 98% of the way to the end; from (100,100) to (600,100)
                    // it lands at x = 100 + 0.98 * 500 = 590.
                    int x2 = (int) (sx + trimRatio * (ex - sx));
                    int y2 = (int) (sy + trimRatio * (ey - sy));
                    // Direction of the shaft in radians, used to rotate the arrowhead's two back
                    // corners.
                    float angle = (float) Math.atan2(y2 - sy, x2 - sx);

                    // Half opening angle of the arrowhead, in radians
                    final double headAngle = 0.4363323152065277;
                    float r = 60f;
                    // Each back corner lies 60 px behind the tip, turned by headAngle to one side
                    // of the shaft, giving a symmetric triangle.
                    float p1 = (float) (x2 - r * Math.cos(angle - headAngle));
                    float p2 = (float) (y2 - r * Math.sin(angle - headAngle));

                    float p3 = (float) (x2 - r * Math.cos(angle + headAngle));
                    float p4 = (float) (y2 - r * Math.sin(angle + headAngle));

                    //triangle
                    Path arrowPath = new Path();
                    arrowPath.setFillType(Path.FillType.EVEN_ODD);
                    arrowPath.moveTo(x2, y2);
                    arrowPath.lineTo(p1, p2);
                    arrowPath.lineTo(p3, p4);
                    arrowPath.close();

                    canvas.drawPath(arrowPath, paint);
                } else {
                    paint.setStyle(Paint.Style.STROKE);

                    Path touchPath1 = curvePath;
                    touchPath1.reset();

                    // Points after the first are taken in groups of three per cubicTo; the segment
                    // is emitted only when a further point arrives. With eight points p0 is the
                    // moveTo, p1–p3 are flushed when p4 arrives, and p4–p6 when p7 arrives, which
                    // leaves p7 for the tail step.
                    int dataPointCounter = 0;
                    final int[] controlPoints1 = controlPoints;
                    Arrays.fill(controlPoints1, -1);

                    for (int i = 0; i < touchPoints.size(); i++) {
                        PointPath pointPath = (PointPath) touchPoints.get(i);
                        // The first point only moves the pen, so the curve starts exactly where
                        // the gesture started.
                        if (i == 0) {
                            // First point of curve
                            touchPath1.moveTo(pointPath.x, pointPath.y + rawOffset);
                        } else if (dataPointCounter < 6) {
                            // Gather data control points
                            controlPoints1[dataPointCounter++] = (int) pointPath.x;
                            controlPoints1[dataPointCounter++] = (int) pointPath.y + rawOffset;
                        } else {
                            // We're out of data: draw this point and reset
                            touchPath1.cubicTo(controlPoints1[0], controlPoints1[1],
                                    controlPoints1[2], controlPoints1[3],
                                    controlPoints1[4], controlPoints1[5]);
                            // After a flush the array is cleared to -1 and the current point opens
                            // the next group.
                            dataPointCounter = 0;
                            Arrays.fill(controlPoints1, -1);
                            controlPoints1[dataPointCounter++] = (int) pointPath.x;
                            controlPoints1[dataPointCounter++] = (int) pointPath.y + rawOffset;
                        }
                    }

                    // Draw any remaining points
                    if (dataPointCounter > 0 && controlPoints1[0] != -1) {
                        // Tail handling: with only one stored point, as with p7 in the example, it
                        // is copied into both later slots, so the final cubicTo ends on it; with
                        // two, the second is reused as the end.
                        if (controlPoints1[2] == -1) {
                            // Only one control point: use for both control points
                            controlPoints1[2] = controlPoints1[0];
                            controlPoints1[3] = controlPoints1[1];

                        }
                        if (controlPoints1[4] == -1) {
                            // End the curve at the last gathered point
                            controlPoints1[4] = controlPoints1[2];
                            controlPoints1[5] = controlPoints1[3];
                        }
                        touchPath1.cubicTo(controlPoints1[0], controlPoints1[1],
                                controlPoints1[2], controlPoints1[3],
                                controlPoints1[4], controlPoints1[5]);
                    }

                    canvas.drawPath(touchPath1, paint);
                }
                // The end circle is filled, which sets it apart from the stroked start circle.
                if (endX != -1 && endY != -1) {
                    paint.setStyle(Paint.Style.FILL); // dots inside
                    canvas.drawCircle(endX, endY + rawOffset, touchRadius, paint);
                }
            }
        }
    }

    /**
     * The event is always consumed (true), so touches never pass through the overlay to views
     * below.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int state = controller.state;
        Action action = controller.action;
        Context context = controller.service;
        // Any touch makes the icons drawable, including the first touch of a fresh recording.
        hasAction = true;
        // Done on the first event only, since a later event's getY minus getRawY gives the same
        // offset for an overlay that does not move.
        if (!rawOffsetCaptured) {
            rawOffset = (int) (event.getY() - event.getRawY());
            rawOffsetCaptured = true;
            SharedPreferences.Editor editor = PreferencesUtil.getEditor(getContext());
            editor.putInt("RAW_DIFF_PREF", rawOffset);
            editor.apply();
        }
        // Only one icon drag is active at a time; its branch handles every event until ACTION_UP
        // clears the flag.
        if (draggingSaveIcon) {
            saveIconX = (int) event.getX() - touchOffsetX;
            saveIconY = (int) event.getY() - touchOffsetY;

            // Clamps keep the whole icon inside the view: the top-left is held at or above 0 and
            // at or below size minus icon size.
            if (saveIconX < 0) {
                saveIconX = 0;
            }
            if (saveIconY < 0) {
                saveIconY = 0;
            }
            if (saveIconX + saveIcon.getWidth() > getWidth()) {
                saveIconX = getWidth() - saveIcon.getWidth();
            }
            if (saveIconY + saveIcon.getHeight() > getHeight()) {
                saveIconY = getHeight() - saveIcon.getHeight();
            }

            // Release ends the drag and restores the hint and detail texts; events other than
            // ACTION_MOVE fall through to the final return.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                draggingSaveIcon = false;
                updateVisibility();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                postInvalidateOnAnimation();
                return true;
            }
        } else if (draggingCancelIcon) {
            cancelIconX = (int) event.getX() - touchOffsetX;
            cancelIconY = (int) event.getY() - touchOffsetY;

            if (cancelIconX < 0) {
                cancelIconX = 0;
            }
            if (cancelIconY < 0) {
                cancelIconY = 0;
            }

            if (cancelIconX + cancelIcon.getWidth() > getWidth()) {
                cancelIconX = getWidth() - cancelIcon.getWidth();
            }
            if (cancelIconY + cancelIcon.getHeight() > getHeight()) {
                cancelIconY = getHeight() - cancelIcon.getHeight();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                draggingCancelIcon = false;
                updateVisibility();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                postInvalidateOnAnimation();
                return true;
            }
        } else if (draggingCheckIcon) {
            // The check icon is clamped like the others, then tested against the save and cancel
            // icons on each event so the highlight follows the drag.
            checkIconX = (int) event.getX() - touchOffsetX;
            checkIconY = (int) event.getY() - touchOffsetY;
            if (checkIconX < 0) {
                checkIconX = 0;
            }
            if (checkIconY < 0) {
                checkIconY = 0;
            }
            if (checkIconX + checkIcon.getWidth() > getWidth()) {
                checkIconX = getWidth() - checkIcon.getWidth();
            }
            if (checkIconY + checkIcon.getHeight() > getHeight()) {
                checkIconY = getHeight() - checkIcon.getHeight();
            }

            // Hit detection for check icon
            Rect rectCheck = new Rect(checkIconX, checkIconY,
                    checkIconX + checkIcon.getWidth(), checkIconY + checkIcon.getHeight());
            Rect rectSave = new Rect(saveIconX, saveIconY,
                    saveIconX + saveIcon.getWidth(), saveIconY + saveIcon.getHeight());
            Rect rectCancel = new Rect(cancelIconX, cancelIconY,
                    cancelIconX + cancelIcon.getWidth(), cancelIconY + cancelIcon.getHeight());

            // Save cannot be hit in bezier mode, matching onDraw, which does not draw it there.
            saveIconHit = !controller.isBezierHint && Rect.intersects(rectCheck, rectSave);
            cancelIconHit = Rect.intersects(rectCheck, rectCancel);

            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (saveIconHit) {
                    // A non-zero state edits the controller's existing action; state 0 records a
                    // new one.
                    if (state != 0) {
                        int startXCopy = startX;
                        int startYCopy = startY;
                        int endXCopy = endX;
                        int endYCopy = endY;

                        // existing action
                        if (action.getType() == 6) {
                            // Type 6 keeps the full start-to-end rectangle; other types keep only
                            // the start, stored as a 1x1 rectangle.
                            Rect newRect1 = new Rect(startXCopy, startYCopy, endXCopy, endYCopy);
                            action.setRect(newRect1);
                        } else {
                            Rect newRect2 = new Rect(startXCopy, startYCopy, startXCopy + 1, startYCopy + 1);
                            action.setRect(newRect2);
                        }
                        // Finds the stored action whose number equals controller.numAction and
                        // whose package name equals controller.title; the first match wins.
                        ArrayList pathPoints = controller.pathPoints;
                        Action actionToEdit = null;
                        for (int i = 0; i < pathPoints.size(); i++) {
                            Action candidate = (Action) pathPoints.get(i);
                            if (candidate.getNumAction() == controller.numAction && candidate.getPackageName().equals(controller.title)) {
                                actionToEdit = candidate;
                                break;
                            }
                        }
                        // set actions
                        AppUtil.assignActionIds(actionToEdit);
                        // The whole list is written back under PAPER_BOOK_ACTIONS and the service
                        // is asked to reload it, so the changed rectangle is picked up.
                        AppUtil.updateActionRect(actionToEdit, controller.message, action);
                        PreferencesUtil.writePreference(null, "PAPER_BOOK_ACTIONS", pathPoints, false);
                        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.RELOAD_ACTIONS"));

                        // Reports the new coordinates and action type to listeners in this app,
                        // after which the overlay closes.
                        Intent intent = new Intent();
                        intent.setAction("CUSTOM_ACTION_COORD_EDITED");
                        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", startX);
                        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", startY);
                        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", endX);
                        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", endY);
                        intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_TYPE_ACTION", action.getType());
                        intent.setPackage(context.getPackageName());
                        AppUtil.sendBroadcastWrapper(context, intent);
                        controller.dismiss();
                    } else {
                        int startXCopy = startX;
                        int startYCopy = startY;
                        int endXCopy = endX;
                        int endYCopy = endY;
                        long pressDurationCopy = pressDuration;
                        ArrayList touchPointsCopy = touchPoints;

                        // record a new action
                        if (startXCopy == -1 && startYCopy == -1) {
                            // A recording without a start point cannot be saved, so a toast is
                            // shown instead; the overlay closes either way.
                            Toast.makeText(context, StringResources.unknown_error_encountered_, Toast.LENGTH_SHORT).show();
                        } else {
                            String title = controller.title;
                            String label = controller.label;
                            String summary = controller.summary;
                            RecordedTouchEvent recordedTouchEvent =
                                    new RecordedTouchEvent(title, touchPointsCopy, startXCopy, startYCopy, endXCopy, endYCopy, pressDurationCopy, label, summary);
                            // The new gesture, with its points, start, end and press duration, is
                            // handed to the service as a RECORD_TOUCH_ACTION command.
                            AccessibleService.sendCommand(ActionType.RECORD_TOUCH_ACTION, recordedTouchEvent);
                        }
                        controller.dismiss();
                    }
                }
                // Dropping on cancel only closes the overlay and keeps nothing.
                if (cancelIconHit) {
                    controller.dismiss();
                }
                // Releasing anywhere else ends the drag, leaving the check icon where it was
                // dropped.
                draggingCheckIcon = false;
                updateVisibility();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                postInvalidateOnAnimation();
                return true;
            }
        } else {
            // On a press the icons are hit-tested in the order check, cancel, save, so where they
            // overlap the first one listed is grabbed.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Rect rectCheck = new Rect(checkIconX, checkIconY,
                        checkIconX + checkIcon.getWidth(), checkIconY + checkIcon.getHeight());
                if (rectCheck.contains((int) event.getX(), (int) event.getY())) {
                    touchOffsetX = (int) (event.getX() - checkIconX);
                    touchOffsetY = (int) (event.getY() - checkIconY);
                    draggingCheckIcon = true;
                    updateVisibility();
                    return true;
                }

                Rect rectCancel = new Rect(cancelIconX, cancelIconY,
                        cancelIconX + cancelIcon.getWidth(), cancelIconY + cancelIcon.getHeight());
                if (rectCancel.contains((int) event.getX(), (int) event.getY())) {
                    touchOffsetX = (int) (event.getX() - cancelIconX);
                    touchOffsetY = (int) (event.getY() - cancelIconY);
                    draggingCancelIcon = true;
                    updateVisibility();
                    return true; // consume the event
                }

                Rect rectSave = new Rect(saveIconX, saveIconY,
                        saveIconX + saveIcon.getWidth(), saveIconY + saveIcon.getHeight());
                if (rectSave.contains((int) event.getX(), (int) event.getY())) {
                    touchOffsetX = (int) (event.getX() - saveIconX);
                    touchOffsetY = (int) (event.getY() - saveIconY);
                    draggingSaveIcon = true;
                    updateVisibility();
                    return true; // consume the event
                }
            }

            // Reached only when the press hit no icon; in this branch the touch shapes the gesture
            // itself.
            if (!draggingCheckIcon && !draggingSaveIcon && !draggingCancelIcon) {
                if (state == 0) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        draggingStartPoint = true;
                        // Recording uses raw screen coordinates for both axes, which is why
                        // drawing adds rawOffset to Y.
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();
                        endX = endY = -1;
                        // Press time is measured from this down event to the matching up event.
                        pressStartTime = System.currentTimeMillis();
                        touchPoints = new ArrayList();
                        touchPoints.add(new PointPath(event.getRawX(), event.getRawY(), System.currentTimeMillis()));
                        updateVisibility();
                        return true; // consume event
                    } else {
                        if (event.getAction() == MotionEvent.ACTION_MOVE) {
                            touchPoints.add(new PointPath(event.getRawX(), event.getRawY(), System.currentTimeMillis()));
                            postInvalidateOnAnimation();
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // View is no longer being dragged
                            draggingStartPoint = false;
                            draggingEndPoint = false;
                            draggingCheckIcon = false;
                            endX = (int) event.getRawX();
                            endY = (int) event.getRawY();
                            pressDuration = System.currentTimeMillis() - pressStartTime;

                            // The final point is added, then an end within 50 px of the start on
                            // both axes counts as a tap and is set one pixel diagonally from the
                            // start; start (300,500) released at (320,530) gives end (301,501).
                            touchPoints.add(new PointPath(event.getRawX(), event.getRawY(), System.currentTimeMillis()));
                            //checkoverlap
                            if (Math.abs(startX - endX) < 50 && Math.abs(startY - endY) < 50) {
                                // place the end one pixel past the start
                                endX = startX + 1;
                                endY = startY + 1;
                            }
                            updateVisibility();
                            return true; // consume event
                        }
                    }
                } else {
                    //if action edit mode and its bezier, we wont allow dragging of start/end
                    if (event.getAction() == MotionEvent.ACTION_DOWN && !controller.isBezierHint) {
                        // Grab boxes are 100 px squares around each point in view coordinates,
                        // hence rawOffset on Y; the start box is tested first when both contain
                        // the touch.
                        Rect rect1 = new Rect(startX - 50, startY + rawOffset - 50, startX + 50, startY + rawOffset + 50);
                        Rect rect2 = new Rect(endX - 50, endY + rawOffset - 50, endX + 50, endY + rawOffset + 50);
                        if (rect1.contains((int) event.getX(), (int) event.getY())) {
                            draggingStartPoint = true;
                        } else if (rect2.contains((int) event.getX(), (int) event.getY())) {
                            draggingEndPoint = true;
                        }
                        updateVisibility();
                    }
                    // Release ends any point drag; events after it move nothing because both flags
                    // are now false.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // View is no longer being dragged
                        draggingStartPoint = false;
                        draggingEndPoint = false;
                        draggingCheckIcon = false;
                        updateVisibility();
                    }
                    // While a point is dragged the save highlight is cleared, so the save icon
                    // shows grey.
                    if (draggingStartPoint) {
                        saveIconHit = false;
                        if (action != null && action.getType() == 6) {
                            // Calculate distance between start (end point which is fixed) and new touch point to ensure its not below the min required by shell cmd
                            float startXValue = this.endX;
                            // For type 6 the end stays fixed and the new start must be more than
                            // 150 px from it; with the end at (500,1000) and the finger at
                            // (500,900) the distance is 100, so the start stays put and the
                            // minimum-distance message is shown.
                            float startYValue = this.endY;
                            float e_startXValue = event.getX();
                            float e_startYValue = event.getRawY();

                            double distance =
                                    Math.sqrt(Math.pow((startXValue - e_startXValue), 2) + Math.pow((startYValue - e_startYValue), 2));
                            if (distance > 150) {
                                // The point takes view X and raw Y, the same mix the drawing code
                                // expects.
                                startX = (int) event.getX();
                                startY = (int) event.getRawY();
                                controller.detailView.setText(startX + "  - " + startY);
                            } else {
                                controller.detailView.setText(context.getString(StringResources.start_and_finish_must_have_a_minimum_distance));
                            }
                        } else {
                            startX = (int) event.getX();
                            startY = (int) event.getRawY();
                            controller.detailView.setText(startX + "  - " + startY);
                        }
                        postInvalidateOnAnimation();
                    }
                    // Dragging the end mirrors the start: for type 6 the new end must be more than
                    // 150 px from the fixed start.
                    if (draggingEndPoint) {
                        saveIconHit = false;
                        if (action != null && action.getType() == 6) {
                            // Calculate distance between start and new touch point to ensure its not below the min required by shell cmd
                            float startXValue = this.startX;
                            float startYValue = this.startY;
                            float e_startXValue = event.getX();
                            float e_startYValue = event.getRawY();

                            double distance =
                                    Math.sqrt(Math.pow((e_startXValue - startXValue), 2) + Math.pow((e_startYValue - startYValue), 2));
                            if (distance > 150) {
                                endX = (int) event.getX();
                                endY = (int) event.getRawY();
                                controller.detailView.setText(endX + "  - " + endY);
                                postInvalidateOnAnimation();
                            } else {
                                controller.detailView.setText(context.getString(StringResources.start_and_finish_must_have_a_minimum_distance));
                                // A rejected move returns at once, so no redraw is requested and
                                // the end stays where it was.
                                return true;
                            }
                        } else {
                            endX = (int) event.getX();
                            endY = (int) event.getRawY();
                            controller.detailView.setText(endX + "  - " + endY);
                        }
                    }
                }
            }
        }
        // The remaining events, including ACTION_DOWN and ACTION_MOVE outside the drag branches,
        // end here and are consumed as well.
        return true;
    }

    /**
     * Shows the hint and detail views only when nothing is being dragged, and hides both while an
     * icon is dragged. While a point is dragged the detail view stays visible only in edit mode,
     * where it shows the coordinates.
     */
    public final void updateVisibility() {
        if (!draggingCheckIcon && !draggingSaveIcon && !draggingCancelIcon) {
            if (!draggingStartPoint && !draggingEndPoint) {
                controller.hintView.setVisibility(View.VISIBLE);
                controller.detailView.setVisibility(View.VISIBLE);
                // Bezier actions have no save icon, so their text only mentions dragging the check
                // icon to exit.
                if (controller.action != null && controller.action.isBezier()) {
                    controller.detailView.setText(StringResources.drag_the_check_icon_over_the_relevant_icon_to_exit);
                } else {
                    controller.detailView.setText(StringResources.drag_the_check_icon_over_the_relevant_icon_to_save_or_cancel);
                }
            } else {
                // State 0 hides the detail view while the finger draws the gesture; edit mode
                // keeps it for the live coordinate readout.
                if (controller.state == 0) {
                    controller.detailView.setVisibility(View.INVISIBLE);
                } else {
                    controller.detailView.setVisibility(View.VISIBLE);
                }
                controller.hintView.setVisibility(View.INVISIBLE);
            }
        } else {
            controller.detailView.setVisibility(View.INVISIBLE);
            controller.hintView.setVisibility(View.INVISIBLE);
        }
    }
}
