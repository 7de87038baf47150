/*
 * Keeps one on-screen cursor in a full-screen overlay window built from a MultiHolder; the casts
 * show its first slot is the CursorView, its second the AutoCursorView and its third the
 * FrameLayout container. The constructor and restore build the holder through createCursor.
 * restore is what attaches the container to the window manager, positions the cursor and sets
 * cursorShown, and removeCursor and removeCursorView undo that. restore rebuilds the holder when
 * the orientation changes, when the holder was dropped, or when only its cursor view was removed.
 * fadeIn and endDraw share the AutoCursorView's hidden flag: fadeIn acts only while it is false,
 * and endDraw sets it back to false.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.menu.cursor.CursorController;
import eu.galsano.ubktouch.model.preferences.AllPref;

/**
 * Manages the global cursor overlay and its lifecycle.
 *
 * Handles cursor restoration, trail effect updates, direction calculation,
 * and window management for the virtual cursor view.
 */
public class CursorOverlay {
    public final Context context;
    public final WindowManager windowManager;
    public final AllPref preferences;
    public final Point origin = new Point(0, 0);
    /**
     * Null after removeCursor, and after removeCursorView once the AutoCursorView is no longer
     * attached; most methods check it for null first.
     */
    public MultiHolder cursor;
    // The cursor's animation controller, where one drives its pointer and tracker views.
    public CursorController controller;
    public PathRecorder handler;
    // State tracking
    public boolean cursorShown = false;
    /**
     * Last trail effect read from preferences; restore compares it with a fresh read and pushes
     * any change to the cursor view.
     */
    public int trailEffect;
    /**
     * 0 or 1, set by updateDirection and passed both to the view and to each new MultiHolder.
     */
    public int direction;
    public boolean hidden = false;
    public boolean restored = false;
    public int restoreCount;
    /**
     * A Gravity value; restore always resets it to Gravity.BOTTOM, so after a restore
     * updateDirection decides from the x position.
     */
    public int rotation;
    /**
     * Sizes the overlay window and gives the midpoint for updateDirection; replaced only when
     * restore sees a new orientation.
     */
    public Point screenSize;
    /**
     * Compared in restore; a different value triggers a rebuild at the new screen size.
     */
    public int orientation;

    /**
     * Creates the overlay and adds the cursor window.
     *
     * @param ctx          Context
     * @param wm           Window manager
     * @param rot          Gravity of the side the cursor starts from
     * @param pref         Preferences
     * @param size         Screen size
     * @param orientation  Screen orientation
     */
    public CursorOverlay(Context ctx, WindowManager wm,
                         int rot, AllPref pref,
                         Point size, int orientation) {
        context = ctx;
        windowManager = wm;
        rotation = rot;
        preferences = pref;
        // The setting is stored as a string and must parse as an integer, or Integer.parseInt
        // throws NumberFormatException.
        trailEffect = Integer.parseInt(
                pref.getMainPref().getString(AppSettings.CURSOR_TRAIL_EFFECT));
        screenSize = size;
        this.orientation = orientation;
        // screenSize must already be set here, because createCursor sizes the window from it.
        createCursor();
    }

    /**
     * Restores the cursor to a position.
     */
    public void restore(int rotation, int left, int top, Point size,
                        int orientation) {
        // The window was sized for the old screen, so a new orientation rebuilds the holder at the
        // new size; the rotation parameter itself is never read.
        if (orientation != this.orientation) {
            this.orientation = orientation;
            this.screenSize = size;
            destroyCursor();
            createCursor();
        }

        // After removeCursor the holder is null, and after removeCursorView its first view is, so a
        // restore after either removal builds a new one.
        if (cursor != null && cursor.first == null) destroyCursor();
        if (cursor == null) createCursor();

        // Re-read on every restore, so a changed trail setting reaches an existing view without
        // rebuilding it.
        int newEffect = Integer.parseInt(
                preferences.getMainPref().getString(AppSettings.CURSOR_TRAIL_EFFECT));
        if (trailEffect != newEffect) {
            if (cursor != null) {
                ((CursorView) cursor.first).setCursorTrailEffect(newEffect);
            }
            trailEffect = newEffect;
        }

        restored = true;
        // Forcing BOTTOM sends updateDirection to its x-position branch.
        this.rotation = Gravity.BOTTOM;
        updateDirection(left);
        Logger2.tag("Cursor").logMessage("restore %s %s %s %s",
                cursor, left, top, Boolean.TRUE);
        if (cursor == null) return;
        // An attached view only needs moving and resetting; a detached one may also need its
        // container window added.
        if (((CursorView) cursor.first).isAttachedToWindow()) {
            cursor.setScale(left, top);
            ((CursorView) cursor.first).updatePosition(left, top);
            cursor.resetAppearance();
        } else {
            cursor.setScale(left, top);
            ((CursorView) cursor.first).updatePosition(left, top);
            FrameLayout container = (FrameLayout) cursor.third;
            // The container is added only when it holds a child and is not yet in the window, so
            // it is never added twice.
            if (container.getChildCount() != 0 &&
                    !container.isAttachedToWindow()) {
                AppUtil.addViewSafely(windowManager, container, null);
            }
            ((FrameLayout) cursor.third).setContentDescription(
                    "eu.galsano.ubktouch:ubkTouchProcess");
            CursorView view1 = (CursorView) cursor.first;
            if (view1 != null) {
                view1.setContentDescription(
                        "eu.galsano.ubktouch:ubkTouchProcess");
            }
            AutoCursorView view2 = (AutoCursorView) cursor.second;
            if (view2 != null) {
                view2.setContentDescription(
                        "eu.galsano.ubktouch:ubkTouchProcess");
            }
            cursor.resetAppearance();
        }
        cursorShown = true;
    }

    /**
     * Detaches the cursor view and its window and drops the holder.
     */
    public void destroyCursor() {
        // Stops the cursor view's animations before taking it out of the container, then removes
        // the container window only when it is empty and still attached.
        MultiHolder holder = cursor;
        if (holder != null) {
            FrameLayout container = (FrameLayout) holder.third;
            CursorView view = (CursorView) holder.first;
            if (view != null) {
                view.destroyAnimations();
                container.removeView((CursorView) holder.first);
                holder.first = null;
            }
            if (container.getChildCount() == 0
                    && container.isAttachedToWindow()) {
                AppUtil.removeViewSafely(windowManager, container);
            }
            // The holder detaches its remaining views in every case, even when the cursor view was
            // already null.
            holder.detachView(windowManager);
            cursor = null;
        }
    }

    /**
     * Removes the cursor.
     */
    public void removeCursor() {
        Logger2.tag("Cursor").logMessage("removeCursor");
        // Cleared here because destroyCursor itself does not touch the flag.
        cursorShown = false;
        destroyCursor();
    }

    /**
     * Removes only the CursorView and, if the container is then empty, its window. The holder is
     * kept while its AutoCursorView is still attached, so restore later sees a null first view and
     * rebuilds.
     */
    public final void removeCursorView() {
        Logger2.tag("Cursor").logMessage("removeCursorView %s", cursor);
        cursorShown = false;
        MultiHolder holder = cursor;
        if (holder != null) {
            FrameLayout container = (FrameLayout) holder.third;
            CursorView view = (CursorView) holder.first;
            if (view != null) {
                view.destroyAnimations();
                container.removeView((CursorView) holder.first);
                holder.first = null;
            }
            if (container.getChildCount() == 0
                    && container.isAttachedToWindow()) {
                AppUtil.removeViewSafely(windowManager, container);
            }
            cursor.detachView(windowManager);
            AutoCursorView view1 = (AutoCursorView) cursor.second;
            // A missing or detached AutoCursorView leaves nothing to keep, so the holder is
            // dropped.
            if (view1 == null || !view1.isAttachedToWindow()) {
                cursor = null;
            }
        }
    }

    /**
     * Queues one fade step toward 1 on the AutoCursorView; the hidden flag turns repeated calls
     * into no-ops until endDraw clears it.
     */
    public final void fadeIn() {
        MultiHolder holder = cursor;
        if (holder != null) {
            AutoCursorView view = (AutoCursorView) holder.second;
            if (view != null && !view.hidden) {
                view.hidden = true;
                AnimationQueue queue = view.animationQueue;
                queue.enqueue(new AnimationStep(
                        view.fadeConfig,
                        1F));
                queue.start();
            }
        }
    }

    /**
     * With shrink, the ring spring is queued to 1000 and then back to 0; without it a single step
     * to 1000 is queued with an extra 0 argument. Either way the AutoCursorView's hidden, dragging
     * and clicking flags are reset, which lets a later fadeIn act again.
     */
    public void endDraw(boolean shrink) {
        Logger2.tag("Cursor").logMessage("endDraw");
        MultiHolder holder = cursor;
        if (holder != null) {
            CursorView view = (CursorView) holder.first;
            if (view != null) {
                SpringConfig cfg = view.ringSpring;
                Logger2.tag("CursorView").logMessage("endDraw");
                AnimationQueue queue = view.scaleUpdater;
                if (shrink) {
                    queue.enqueue(new AnimationStep(cfg, 1000F));
                    queue.enqueue(new AnimationStep(cfg, 0F));
                    queue.start();
                } else {
                    queue.enqueue(new AnimationStep(cfg, 1000F, 0));
                    queue.start();
                }
            }
            AutoCursorView view1 = (AutoCursorView) holder.second;
            if (view1 != null) {
                view1.hidden = false;
                view1.dragging = false;
                view1.clicking = false;
            }
        }
    }

    /**
     * RIGHT gives 1 and LEFT gives 0; any other rotation compares left with half the screen width,
     * using integer division. Example: with width 1080, left 600 gives 1 because 600 > 540, and
     * left 540 gives 0.
     */
    public final void updateDirection(int left) {
        switch (rotation) {
            case Gravity.RIGHT:
                direction = 1;
                break;
            case Gravity.LEFT:
                direction = 0;
                break;
            default:
                if (left > (screenSize.x / 2)) {
                    direction = 1;
                    break;
                }
                direction = 0;
                break;
        }
        MultiHolder holder = cursor;
        // The direction is stored even when no view is there to receive it, and createCursor
        // passes it to the next holder.
        if (holder != null && holder.first != null) {
            ((CursorView) holder.first).setCursorDirection(direction);
        }
    }

    public final void createCursor() {
        // A full-screen accessibility overlay that neither takes focus nor receives touches, so
        // input reaches the windows below. With TOP|LEFT gravity at 0,0, view coordinates match
        // screen coordinates.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                screenSize.x, screenSize.y,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT
        );
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = 0;
        MultiHolder holder = new MultiHolder(context, this, direction, preferences);
        cursor = holder;
        // The container only receives its layout parameters here; restore adds it to the window
        // manager later.
        AppUtil.setLayoutParamsSafely((FrameLayout) holder.third, layoutParams);
    }
}
