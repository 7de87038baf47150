package eu.galsano.ubktouch.ui.menu.cursor;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MainPref;

import unnamed.AnimationStep;
import unnamed.CursorOverlay;
import unnamed.Logger3;
import unnamed.AppUtil;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.ViewDelegate;
import unnamed.ViewModelCloseable;

/**
 * Draws the tracker as a circle with an optional outer blur glow. A spring-animated level scales
 * the circle while pressed, dragging, flinging or click-pulsing, and a countdown can be drawn on
 * top.
 */
public final class GlowCursorView extends View {
    public final MainPref prefs;
    /**
     * Both paint arrays are indexed by tracker state 0..3. Index 4 stands in for state 0 when the
     * overlay is not drawing and is either detached with direction 1 or has direction 2.
     */
    public final Paint[] fillPaints = new Paint[5];
    public final Paint[] glowPaints = new Paint[5];
    // Blur radius of the glow for each tracker state
    public final int[] glowStrengths = new int[5];

    /**
     * Used directly as an array index, so it must stay within 0..4 or drawing throws.
     */
    public int trackerState;
    public int trackerLastX;
    public int trackerLastY;
    public int textSize;
    public int countdownAppearance;
    public int clickEffect;
    public int flingEffect;
    public int cursorSize;
    public int trackerTick;
    public float trackerRadius;

    public final Paint textPaint;
    public final Rect textBounds = new Rect();

    public boolean pressed = false;
    public boolean flinging = false;
    public boolean dragging = false;
    // Set while the tracker fades out after a release, so it fades once per release.
    public boolean disappearing = false;

    public final SpringAnimator levelAnimator;
    public final ViewModelCloseable animationQueue;
    public final ViewDelegate levelDriver;

    public final SpringConfig minAnimation = new SpringConfig(200.0F, 5.0F);
    public final SpringConfig normalAnimation = new SpringConfig(200.0F, 15.0F);
    public final SpringConfig slowAnimation = new SpringConfig(80.0F, 15.0F);

    public final CursorOverlay cursorConfig;

    public GlowCursorView(Context context, CursorOverlay cursorConfig, AllPref allPref) {
        super(context);
        trackerState = 0;
        clickEffect = -1;
        trackerTick = -1;

        // BlurMaskFilter glows need a software layer; hardware-accelerated canvases may not render
        // them.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.cursorConfig = cursorConfig;
        prefs = allPref.getMainPref();

        // Throws NumberFormatException if the stored preference is not an integer string.
        // applyPreferences reads it again.
        flingEffect = Integer.parseInt(allPref.getMainPref().getString(AppSettings.TRACKER_FLING_EFFECT));


        for (int i = 0; i < fillPaints.length; i++) {
            fillPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaints[i].setDither(true);
            fillPaints[i].setStyle(Paint.Style.FILL);
        }

        for (int i = 0; i < glowPaints.length; i++) {
            glowPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            glowPaints[i].setDither(true);
            glowPaints[i].setStyle(Paint.Style.FILL_AND_STROKE);
            glowPaints[i].setStrokeWidth(5.0f);
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.LEFT);

        countdownAppearance = Integer.parseInt(prefs.getString(AppSettings.TRACKER_COUNTDOWN_APPEARANCE));

        this.levelAnimator = SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND);
        levelAnimator.setCurrentValue(TrackerLevel.getLevel(TrackerLevel.NORMAL));

        this.levelDriver = new ViewDelegate(levelAnimator);
        this.animationQueue = new ViewModelCloseable(levelAnimator, this);

        // cursorSize already equals the argument passed below, so the size check there finds no
        // change. Radius and text size are then set only if a color or strength differs from the
        // fresh defaults.
        cursorSize = AppUtil.dpToPixels(prefs.getInt(AppSettings.CURSOR_SIZE));

        applyPreferences(cursorSize);
    }

    /*
     * Helpers
     */

    public static boolean setPaintColor(int newColor, Paint[] paints, int index) {
        // Returns whether the color changed, so callers can tell if anything needs recomputing.
        if (newColor != paints[index].getColor()) {
            paints[index].setColor(newColor);
            return true;
        }
        return false;
    }

    /**
     * Returns null while pressed or dragging with a zero glow strength for the current state, or
     * when the chosen glow paint has a zero strength. Otherwise it picks a glow paint by the same
     * rule as getFillPaint.
     */
    private Paint getBlurPaint() {
        if (dragging || pressed) {
            if (glowStrengths[trackerState] == 0) {
                return null;
            }
        }

        if (trackerState == 0) {
            Paint paint = ((!cursorConfig.restored && cursorConfig.direction == 1) || cursorConfig.direction == 2)
                    ? (cursorConfig.hidden ? glowPaints[0] : glowPaints[4])
                    : glowPaints[0];
            return glowStrengths[paint == glowPaints[4] ? 4 : 0] == 0 ? null : paint;
        } else {
            return glowStrengths[trackerState] == 0 ? null : glowPaints[trackerState];
        }
    }

    public final Paint getFillPaint(int state) {
        if (state == 0) {
            return ((!cursorConfig.restored && cursorConfig.direction == 1) || cursorConfig.direction == 2)
                    ? (cursorConfig.hidden ? fillPaints[0] : fillPaints[4])
                    : fillPaints[0];
        } else {
            return fillPaints[state];
        }
    }

    public final void updateBlurFilters() {
        // BlurMaskFilter rejects a non-positive radius, so such strengths are skipped. The paint
        // then keeps whatever filter it already had.
        if (glowStrengths[0] > 0) {
            glowPaints[0].setMaskFilter(new BlurMaskFilter(glowStrengths[0], BlurMaskFilter.Blur.OUTER));
        }
        if (glowStrengths[1] > 0) {
            glowPaints[1].setMaskFilter(new BlurMaskFilter(glowStrengths[1], BlurMaskFilter.Blur.OUTER));
        }
        if (glowStrengths[3] > 0) {
            glowPaints[3].setMaskFilter(new BlurMaskFilter(glowStrengths[3], BlurMaskFilter.Blur.OUTER));
        }
        if (glowStrengths[2] > 0) {
            glowPaints[2].setMaskFilter(new BlurMaskFilter(glowStrengths[2], BlurMaskFilter.Blur.OUTER));
        }
        if (glowStrengths[4] > 0) {
            glowPaints[4].setMaskFilter(new BlurMaskFilter(glowStrengths[4], BlurMaskFilter.Blur.OUTER));
        }
    }

    /*
     * Getters & setters
     */

    public int getTrackerLastX() {
        return trackerLastX;
    }

    public int getTrackerLastY() {
        return trackerLastY;
    }

    public float getTrackerRadius() {
        return trackerRadius;
    }

    public void setTrackerCountdownAppearance(int appearance){
        countdownAppearance = appearance;
    }
    public void setTrackerPositionX(int x) {
        // -1 keeps the last coordinate but still schedules a redraw.
        if (x != -1) {
            trackerLastX = x;
        }
        postInvalidateOnAnimation();
    }

    public void setTrackerPositionY(int y) {
        if (y != -1) {
            trackerLastY = y;
        }
        postInvalidateOnAnimation();
    }

    /**
     * Sets the state without queuing any spring animation, unlike animateState.
     */
    public void setTrackerState_(int state) {

        Logger3.tag("UBK_TrackerView").debug("setTrackerState %s", state);
        trackerState = state;
        postInvalidateOnAnimation();
    }

    public void setTrackerTick(int tick) {
        trackerTick = tick;
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger3.tag("UBK_TrackerView").debug("AutoCursorView onDetachedFromWindow");
    }

    @Override
    public final void onDraw(Canvas canvas) {
        synchronized (this) {
            Logger3.tag("UBK_TrackerView").verbose("flinging flinging:%s trackerLastX:%s trackerLastY:%s trackerRadius:%s", flinging, trackerLastX, trackerLastY, trackerRadius);
            float scale;
            if (flinging) {
                if (flingEffect == 1) {
                    canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, getFillPaint(0));
                } else {
                    // abs keeps the radius non-negative if the spring overshoots past zero. For
                    // example, a level of 200 gives scale 0.2, a fifth of trackerRadius.
                    scale = Math.abs(levelAnimator.getCurrentValue() / 1000.0F);
                    canvas.drawCircle(trackerLastX, trackerLastY, (int) (scale * trackerRadius), getFillPaint(0));
                }
            } else {
                Paint glowPaint = getBlurPaint();
                if (pressed || dragging) {
                    scale = Math.abs(levelAnimator.getCurrentValue() / 1000.0F);
                    if (glowPaint != null) {
                        canvas.drawCircle(trackerLastX, trackerLastY, (int) (scale * trackerRadius), glowPaint);
                    }
                    canvas.drawCircle(trackerLastX, trackerLastY, (int) (scale * trackerRadius), getFillPaint(trackerState));
                } else if (trackerState == 1 || trackerState == 3 || trackerState == 2) {
                    // Click effect 1 draws the full state circle and glow, then a level-scaled
                    // state-0 circle over them that pulses with the spring.
                    if (clickEffect == 1) {

                        canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, getFillPaint(trackerState));
                        if (glowPaint != null) {
                            canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, glowPaint);
                        }
                        scale = Math.abs(levelAnimator.getCurrentValue() / 1000.0F);
                        canvas.drawCircle(trackerLastX, trackerLastY, (int) (scale * trackerRadius), getFillPaint(0));
                    } else {
                        if (glowPaint != null) {
                            canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, glowPaint);
                        }
                        canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, getFillPaint(trackerState));
                    }
                } else {
                    if (glowPaint != null) {
                        canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, glowPaint);
                    }
                    canvas.drawCircle(trackerLastX, trackerLastY, trackerRadius, getFillPaint(trackerState));
                }

                // The countdown shows only when idle and a tick is set. Appearance 1 draws dots
                // and 2 draws digits; other ticks or appearances draw nothing.
                if (!(pressed || dragging) && trackerTick != -1) {
                    textPaint.setTextSize(textSize);
                    switch (countdownAppearance) {
                        case 1:
                            switch (trackerTick) {
                                case 1:
                                    drawCenteredText(canvas, ".");
                                    break;
                                case 2:
                                    drawCenteredText(canvas, "..");
                                    break;
                                case 3:
                                    drawCenteredText(canvas, "...");
                                    break;
                            }
                            break;
                        case 2:
                            switch (trackerTick) {
                                case 1:
                                    drawCenteredText(canvas, "1");
                                    break;
                                case 2:
                                    drawCenteredText(canvas, "2");
                                    break;
                                case 3:
                                    drawCenteredText(canvas, "3");
                                    break;
                            }
                            break;
                    }
                }
            }
        }
    }

    public final void drawCenteredText(Canvas canvas, String text) {
        int length = text.length();
        textPaint.getTextBounds(text, 0, length, textBounds);
        // getTextBounds is relative to the baseline origin, so subtracting left and bottom centers
        // the glyph box on the tracker point. For example, with width 20, left 2 and trackerLastX
        // 100, x is 88 and the box spans 90..110.
        float x = trackerLastX - (textBounds.width() / 2.0f) - textBounds.left;
        float y = trackerLastY + (textBounds.height() / 2.0f) - textBounds.bottom;
        canvas.drawText(text, x, y, textPaint);
    }

    // Queues the spring steps for the given tracker state and starts them
    public final void animateState(int state) {
        ViewModelCloseable animator = animationQueue;
        switch (state) {
            case 0:
                // State 0 restores the NORMAL level but never changes trackerState.
                animator.enqueue(new AnimationStep(normalAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.NORMAL), 0));
                break;
            case 1:
                // trackerState is set before the click-effect check, so it changes even when
                // nothing is queued and the method returns early.
                trackerState = state;
                if (clickEffect == 1) {
                    animator.enqueue(new AnimationStep(minAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.MIN)));
                    animator.enqueue(new AnimationStep(normalAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.NORMAL), 0));
                    break;
                }
                return;
            case 2:
                trackerState = state;
                // A target level of 1 is scale 0.001 in onDraw, shrinking the scaled circle to
                // almost nothing.
                animator.enqueue(new AnimationStep(slowAnimation, 1f));
                break;
            case 3:
                trackerState = state;
                if (clickEffect == 1) {
                    // Two shrink-and-restore pulses, where state 1 queues only one.
                    animator.enqueue(new AnimationStep(minAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.MIN)));
                    animator.enqueue(new AnimationStep(normalAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.NORMAL)));
                    animator.enqueue(new AnimationStep(minAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.MIN)));
                    animator.enqueue(new AnimationStep(normalAnimation, TrackerCursorLevel.getLevel(TrackerCursorLevel.NORMAL), 0));
                    break;
                }
                return;
            default:
                return;
        }
        animator.start();
    }

    public final void applyPreferences(int newSize) {
        MainPref prefs = this.prefs;
        // Index 3 reuses the click color and click glow strength of index 1.
        boolean changed = setPaintColor(AppUtil.getTrackerColor(0, prefs), fillPaints, 0);
        if (setPaintColor(AppUtil.getTrackerColor(4, prefs), fillPaints, 4)) {
            changed = true;
        }
        int clickColor = AppUtil.getTrackerColor(1, prefs);
        if (setPaintColor(clickColor, fillPaints, 1)) {
            changed = true;
        }
        if (setPaintColor(clickColor, fillPaints, 3)) {
            changed = true;
        }
        if (setPaintColor(AppUtil.getTrackerColor(2, prefs), fillPaints, 2)) {
            changed = true;
        }
        int glowColor = prefs.getInt(AppSettings.TRACKER_GLOW_COLOR);
        if (setPaintColor(glowColor, glowPaints, 0)) {
            changed = true;
        }
        int clickGlowColor = prefs.getInt(AppSettings.TRACKER_CLICK_GLOW_COLOR);
        if (setPaintColor(clickGlowColor, glowPaints, 1)) {
            changed = true;
        }
        if (setPaintColor(clickGlowColor, glowPaints, 3)) {
            changed = true;
        }
        int longClickGlowColor = prefs.getInt(AppSettings.TRACKER_LONG_CLICK_GLOW_COLOR);
        if (setPaintColor(longClickGlowColor, glowPaints, 2)) {
            changed = true;
        }
        int autoClickGlowColor = prefs.getInt(AppSettings.TRACKER_AUTO_CLICK_GLOW_COLOR);
        if (setPaintColor(autoClickGlowColor, glowPaints, 4)) {
            changed = true;
        }
        int strength0 = prefs.getInt(AppSettings.TRACKER_GLOW_STRENGTH);
        if (strength0 != glowStrengths[0]) {
            glowStrengths[0] = strength0;
            changed = true;
        }
        int strength1 = prefs.getInt(AppSettings.TRACKER_CLICK_GLOW_STRENGTH);
        if (strength1 != glowStrengths[1]) {
            glowStrengths[1] = strength1;
            changed = true;
        }
        if (strength1 != glowStrengths[3]) {
            glowStrengths[3] = strength1;
            changed = true;
        }
        int strength2 = prefs.getInt(AppSettings.TRACKER_LONG_CLICK_GLOW_STRENGTH);
        if (strength2 != glowStrengths[2]) {
            glowStrengths[2] = strength2;
            changed = true;
        }
        int strength4 = prefs.getInt(AppSettings.TRACKER_AUTO_CLICK_GLOW_STRENGTH);
        if (strength4 != glowStrengths[4]) {
            glowStrengths[4] = strength4;
            changed = true;
        }
        // The radius and text size are recomputed only when a paint, a glow strength or the size
        // changed.
        boolean needLayoutUpdate = changed;
        if (cursorSize != newSize) {
            needLayoutUpdate = true;
            cursorSize = newSize;
        }
        // Runs before clickEffect is re-read, which is fine because state 0 does not depend on it.
        animateState(0);
        updateBlurFilters();
        // Throws NumberFormatException on a non-integer preference string.
        clickEffect = Integer.parseInt(prefs.getString(AppSettings.TRACKER_CLICK_EFFECT));
        flingEffect = Integer.parseInt(prefs.getString(AppSettings.TRACKER_FLING_EFFECT));
        if (needLayoutUpdate) {
            // Integer division happens before the cast: a size of 75 gives a radius of 37.0.
            trackerRadius = (float) (cursorSize / 2);
            // Text size is a quarter of the size, capped at 50: 75 gives 18, and 400 gives 50.
            textSize = Math.min(cursorSize / 4, 50);
            textBounds.set(0, 0, cursorSize, cursorSize);
        }
    }
}
