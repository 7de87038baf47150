/*
 * Draws a cursor overlay on an Android View: either a round pointer made of a filled disc plus a
 * ring bitmap, or an arrow-style icon bitmap, tinted by the cursor state and scaled by an animated
 * value, with an optional trail behind it. updateStyle reads colors, size, appearance and click
 * effect from preferences and rebuilds the bitmaps when any of the last three change.
 * updatePosition stores the latest coordinates, drives the first trail slot and schedules a
 * redraw, and onDraw paints the trail first and the pointer on top. Trail slots in animX/animY are
 * created by initTrail for the chosen effect and are torn down by setCursorTrailEffect and
 * destroyAnimations. The shared CursorOverlay restore flags can make the idle state borrow the
 * auto-click colors.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MainPref;

/**
 * The state field points to the shared overlay object; its hidden, restored and restoreCount
 * fields decide in getPaint and onDraw whether cursor state 0 is drawn with the auto-click paint
 * at index 4.
 */
public final class CursorView extends View {
    // Layer state
    public final CursorOverlay state;
    public final MainPref prefs;

    // Cached paint objects per state (avoids allocation in onDraw)
    public final Paint[] pointerPaints = new Paint[5];
    /**
     * Both paint arrays use the same indexes as updateStyle fills them: 0 normal, 1 and 3 click, 2
     * long click, 4 auto click. Each paint gets its color and an SRC_ATOP color filter, so the
     * white or gray bitmaps drawn through it take on that color. The ring paints are used only for
     * the ring bitmap when pointerAppearance is 0.
     */
    public final Paint[] ringPaints = new Paint[5];
    /**
     * Starts at 0, so the first updateStyle always sees a size change and computes radius and
     * ringStep before any bitmap is built.
     */
    public float pointerSize = 0.0f;

    // Bitmaps for default/one/two styles
    public Bitmap cursorBitmap;

    // Ring style geometry
    public Bitmap ringBitmap;
    /**
     * Half of pointerSize; the round pointer bitmaps are pointerSize square with their center at
     * (radius, radius).
     */
    public float radius;
    public float ringStep; // calculated in updateStyle

    // Last valid cursor position
    public int cursorX;
    /**
     * Holds the last coordinate passed to updatePosition; a value of -1 there leaves the stored
     * coordinate unchanged.
     */
    public int cursorY;

    // Cursor state, indexes the paint arrays (4 = auto click)
    public int cursorState;

    // Layer settings
    public boolean enabled = false;
    public boolean paused = false;
    /**
     * -1 never matches a parsed preference here, so the first updateStyle records a change and
     * triggers a rebuild; the same holds for clickEffect.
     */
    public int pointerAppearance = -1;
    public int clickEffect = -1;
    /**
     * Read from the trail preference: 0 turns the trail off, 1 draws segments in the cursor shape,
     * 2 draws a smooth line.
     */
    public int trailEffect;
    /**
     * In onDraw, direction 0 scales the icon around its top-right corner and places that corner on
     * the cursor; any other value uses the top-left corner.
     */
    public int direction; // 0 = right-pointing icon, otherwise left-pointing

    // Recycled matrix for all onDraw transforms
    public final Matrix matrix = new Matrix();

    // Per-segment scale factors of the trail: first segment 80% → last segment 20%
    public static final float[] SEG_ALPHA = {0.8f, 0.6f, 0.4f, 0.2f};

    public final SpringConfig trailSpring   = new SpringConfig(200f, 5f);
    public final SpringConfig pointerSpring = new SpringConfig(200f, 15f);
    public final SpringConfig ringSpring    = new SpringConfig(80f, 15f);

    /**
     * Counts updatePosition calls; the trail only starts moving after more than five updates, and
     * setCursorTrailEffect resets the count.
     */
    public int updateCount = 0;

    // Animation slots: [0] follows the cursor position, all slots are drawn as trail
    public final Spring[] animX = new Spring[4];
    /**
     * Both arrays stay null until initTrail runs with a nonzero effect. Slot s is read in onDraw
     * together with SEG_ALPHA[s], so the four entries line up with the four trail slots.
     */
    public final Spring[] animY = new Spring[4];
    /**
     * False means the trail slots have not yet been moved to the current cursor position;
     * updatePosition does that once and then sets this flag.
     */
    public boolean initialized = false;
    /**
     * Created only by initTrail for effect 2; onDraw's line path reads its points, pointCount,
     * segment and lineBuffer.
     */
    public CursorAnimator trail;


    /**
     * Reused stroke paint for the line trail; its color and filter are copied from the current
     * state paint each frame.
     */
    public final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Animated scale of the cursor, 1000 = full size.
    public final Spring scaleAnim;
    public final Context context;
    /**
     * Wraps scaleAnim; destroyAnimations reaches the scale animation through this holder's target.
     */
    public final TargetHolder scaleHolder;
    public final AnimationQueue scaleUpdater;

    /**
     * One listener instance is added to all eight trail slots, so setCursorTrailEffect can detach
     * it from each by reference.
     */
    public final AnimationListener animListener = new AnimationListener(this);

    /**
     * Order matters: paints exist before updateStyle sets their colors, trailEffect is read before
     * updateStyle and initTrail, and updateStyle builds the first bitmaps because of the size and
     * appearance sentinels. Trail slots are created only when the trail preference is nonzero.
     */
    public CursorView(Context context, CursorOverlay state, int initialDirection, AllPref allPrefs) {
        super(context);
        // With no layer the view draws straight into the canvas it is given.
        setLayerType(LAYER_TYPE_NONE, null);

        this.state = state;
        prefs = allPrefs.getMainPref();

        for (int i = 0; i < pointerPaints.length; i++) {
            pointerPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            pointerPaints[i].setDither(true);
            pointerPaints[i].setStyle(Paint.Style.FILL);
        }
        for (int i = 0; i < ringPaints.length; i++) {
            ringPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            ringPaints[i].setDither(true);
            ringPaints[i].setStyle(Paint.Style.FILL);
        }

        // scaleAnim starts at full size
        scaleAnim = new Spring(0f);
        // Moves the scale to 1000, which onDraw reads as a factor of 1.0, so the first frame shows
        // the cursor at full size.
        scaleAnim.snapTo(1000f);
        scaleHolder = new TargetHolder(scaleAnim);
        scaleUpdater = new AnimationQueue(scaleAnim, this);

        this.direction = initialDirection;
        this.context = context;

        // Integer.parseInt throws NumberFormatException if the stored string is not an integer.
        trailEffect = Integer.parseInt(prefs.getString(AppSettings.CURSOR_TRAIL_EFFECT));
        updateStyle();
        setCursorState(0);
        if (trailEffect != 0) initTrail();
    }

    /**
     * For state 0 only: when restoreCount is 2, or restoreCount is 1 while restored is false, it
     * returns the auto-click paint unless hidden is set. Example: state 0, restored false,
     * restoreCount 1, hidden false gives pointerPaints[4]; the same flags with hidden true give
     * pointerPaints[0]. Any other state indexes the array directly, so it must be within 0 to 4.
     */
    public final Paint getPaint(int state) {
        if (state == 0 && (!this.state.restored && this.state.restoreCount == 1 || this.state.restoreCount == 2))
            return this.state.hidden ? pointerPaints[state] : pointerPaints[4];
        return pointerPaints[state];
    }

    /**
     * Colors are reapplied on every call, while the bitmaps are rebuilt only when pointer size,
     * appearance or click effect differ from the stored values.
     */
    public final void updateStyle() {
        for (int i = 0; i < pointerPaints.length; i++) {
            int c;
            switch (i) {
                case 1: c = prefs.getInt(AppSettings.CURSOR_CLICK_COLOR); break;
                case 2: c = prefs.getInt(AppSettings.CURSOR_LONG_CLICK_COLOR); break;
                // State 3 reuses the click color of state 1; the ring loop below does the same.
                case 3: c = prefs.getInt(AppSettings.CURSOR_CLICK_COLOR); break;
                case 4: c = prefs.getInt(AppSettings.CURSOR_AUTO_CLICK_COLOR); break;
                default: c = prefs.getInt(AppSettings.CURSOR_COLOR); break;
            }
            pointerPaints[i].setColor(c);
            // The filter uses the same color as the paint, so any bitmap drawn with this paint is
            // tinted in the state color.
            pointerPaints[i].setColorFilter(new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_ATOP));
        }
        for (int i = 0; i < ringPaints.length; i++) {
            int c;
            switch (i) {
                case 1: c = prefs.getInt(AppSettings.CURSOR_RING_CLICK_COLOR); break;
                case 2: c = prefs.getInt(AppSettings.CURSOR_RING_LONG_CLICK_COLOR); break;
                case 3: c = prefs.getInt(AppSettings.CURSOR_RING_CLICK_COLOR); break;
                case 4: c = prefs.getInt(AppSettings.CURSOR_RING_AUTO_CLICK_COLOR); break;
                default: c = prefs.getInt(AppSettings.CURSOR_RING_COLOR); break;
            }
            ringPaints[i].setColor(c);
            ringPaints[i].setColorFilter(new PorterDuffColorFilter(c, PorterDuff.Mode.SRC_ATOP));
        }
        boolean bChanged = false;
        // The size preference is in dp and converted to pixels before it is compared with the
        // stored float.
        int size = AppUtil.dpToPixels(prefs.getInt(AppSettings.CURSOR_POINTER_SIZE));
        if (pointerSize != size) {
            pointerSize = size;
            // Example: a pointer that resolves to 48 px gives radius 24 and ringStep 4.8, so the
            // round trail slots get radii 19, 14, 9 and 4 after int truncation in onDraw.
            radius = pointerSize / 2.0f;
            // each trail segment is drawn one step smaller than the previous one
            ringStep = radius / 5.0f;
            bChanged = true;
        }
        int idx = Integer.parseInt(prefs.getString(AppSettings.CURSOR_POINTER_APPEARANCE));
        boolean appearanceChanged = false;

        if (idx != pointerAppearance) {
            pointerAppearance = idx;
            appearanceChanged = true;
        }
        int newClickEffect = Integer.parseInt(prefs.getString(AppSettings.CURSOR_CLICK_EFFECT));
        boolean clickEffectChanged = false;
        if (newClickEffect != clickEffect) {
            clickEffect = newClickEffect;
            clickEffectChanged = true;
        }
        // Any one of the three changes causes exactly one rebuild; the else-if chain keeps a
        // rebuild from running twice when several settings change at once.
        if (bChanged) rebuildBitmaps();
        else if (appearanceChanged) rebuildBitmaps();
        else if (clickEffectChanged) rebuildBitmaps();
    }

    /**
     * Nothing is drawn here; the method updates the stored position and trail targets and then
     * asks for a new frame.
     */
    public final void updatePosition(int x, int y) {
        updateCount++;
        if (x != -1) cursorX = x;
        if (y != -1) cursorY = y;

        // The first five calls only store the position, so the trail start point comes from a
        // settled coordinate; from the sixth call on, slot 0 follows the cursor.
        if (trailEffect != 0 && updateCount > 5) {
            // Runs once after each (re)creation of the slots, moving every slot to the current
            // position so the trail does not sweep in from the origin.
            if (!initialized) {
                int sx = cursorX, sy = cursorY;
                for (int i = 0; i < animX.length; i++) {
                    // Negative coordinates are clamped to 0 for the starting point only; cursorX
                    // and cursorY keep their values.
                    if (sx < 0) sx = 0;
                    if (sy < 0) sy = 0;
                    animX[i].snapTo(animX[i].value);
                    animX[i].snapTo((float) sx);
                    animX[i].setPosition((float) sx);
                    animY[i].snapTo(animY[i].value);
                    animY[i].snapTo((float) sy);
                    animY[i].setPosition((float) sy);
                }
                initialized = true;
            }
            // Only slot 0 gets the cursor as target here; the other slots are not moved by this
            // method.
            animX[0].setPosition((float) cursorX);
            animY[0].setPosition((float) cursorY);
        }

        // Schedules onDraw for the next display frame rather than drawing at once.
        postInvalidateOnAnimation();
    }

    /**
     * Replaces all eight slot objects with new ones starting at 0. The first SpringConfig argument
     * is 2500 for every slot; the second falls from 180 to 100 across slots for effect 1 and rises
     * from 80 to 140 for effect 2.
     */
    public final void initTrail() {
        if (trailEffect == 0) return;

        // Build proposed springs per segment based on trail type
        SpringConfig[] proposed = new SpringConfig[4];
        switch (trailEffect) {
            case 1:
                // Segment trail drawn with the cursor shape
                proposed[0] = new SpringConfig(2500f, 180f);
                proposed[1] = new SpringConfig(2500f, 140f);
                proposed[2] = new SpringConfig(2500f, 120f);
                proposed[3] = new SpringConfig(2500f, 100f);
                break;
            case 2:
                // Trail drawn as a smooth line
                proposed[0] = new SpringConfig(2500f, 80f);
                proposed[1] = new SpringConfig(2500f, 100f);
                proposed[2] = new SpringConfig(2500f, 120f);
                proposed[3] = new SpringConfig(2500f, 140f);
                // Only the line trail needs the point and line buffers, so the animator is created
                // only for effect 2.
                trail = new CursorAnimator();

                break;
        }

        // Each new slot gets the config for its index and the shared listener; old slots are not
        // cleaned here, setCursorTrailEffect does that before calling in.
        for (int i = 0; i < 4; i++) {
            animX[i] = new Spring(0f);
            animX[i].setConfig(proposed[i]);
            AnimationListener l = animListener;
            animX[i].addListener(l);
            animY[i] = new Spring(0f);
            animY[i].setConfig(proposed[i]);
            animY[i].addListener(l);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.tag("CursorView").info("AutoCursorView onDetachedFromWindow");

        // Cancels the scale and trail animations and clears their listeners once the view leaves
        // its window.
        destroyAnimations();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // While paused nothing is drawn, neither trail nor pointer.
        if (paused) return;
        int effect = trailEffect;
        Spring[] xs = animX;
        Spring[] ys = animY;

        // Line trail: pointCount is reset to 0 and rebuilt every frame from the slots still
        // animating, so points of settled slots drop out and the remaining indexes stay
        // contiguous.
        if (effect == 2) {
            CursorAnimator trail3 = trail;
            int trailPathIndex = 0;
            // Example: pointerSize 48 gives maxWidth 8; with minWidth 6 the stroke below is (6 +
            // 8) / 2 = 7 px.
            float tWidth = (pointerSize / 6f );
            trail.minWidth = 6.0f;
            trail.maxWidth = tWidth;
            trail.pointCount = 0;

            for (int s = 0; s < xs.length; s++) {
                // A slot counts only while its X or Y animation is unfinished; when all four have
                // settled, pointCount stays 0 and no line is drawn.
                if (!xs[s].isFinished() || !ys[s].isFinished()) {
                    int trailPathIndex1 = trailPathIndex + 1;
                    float x = xs[s].value;
                    float y = ys[s].value;

                    long currentTime = SystemClock.elapsedRealtime();
                    TrailPoint[] tp = trail3.points;
                    boolean needsUpdate = false;

                    // Only four slots exist, so the index stays below 4 and within the 64-point
                    // limit.
                    if (trailPathIndex < 64) {

                        TrailPoint pi1 = tp[trailPathIndex];

                        if (Math.abs(pi1.x - x) >= 0.5F || Math.abs(pi1.y - y) >= 0.5F) {
                            needsUpdate = true;
                        }

                        pi1.x = x;
                        pi1.y = y;
                        pi1.time = currentTime;

                        // pointCount was reset at the top of the frame, so this extends it to
                        // include the current point and also marks it for update.
                        if (trailPathIndex >= trail3.pointCount) {
                            trail3.pointCount = trailPathIndex1;
                            needsUpdate = true;
                        }


                        if (needsUpdate) {
                            if (trailPathIndex > 0) {
                                TrailPoint prev = tp[trailPathIndex - 1];

                                // Speed is in pixels per millisecond from elapsedRealtime; equal
                                // timestamps give Float.MAX_VALUE instead of a division by zero.
                                long timeDiff = Math.abs(currentTime - prev.time);
                                float speed;
                                if (timeDiff == 0) speed = Float.MAX_VALUE;
                                else {
                                    float dist = (float) Math.sqrt((pi1.x - prev.x)*(pi1.x - prev.x) + (pi1.y - prev.y)*(pi1.y - prev.y));
                                    speed = dist / timeDiff;
                                }

                                float w = trail3.maxWidth;
                                if (speed > 0) w /= speed;
                                // the clamped width is not used
                                Math.min(Math.max(w, trail3.minWidth), trail3.maxWidth);

                                // Segment p is shaped by points p - 1 to p + 2, so moving point i
                                // changes segments i - 2 to i + 1; those points are marked dirty
                                // here.
                                prev.dirty = true;
                                if (trailPathIndex >= 2) tp[trailPathIndex - 2].dirty = true;
                            }

                            pi1.dirty = true;
                            if (trailPathIndex + 1 < trail3.pointCount) tp[trailPathIndex + 1].dirty = true;
                        }
                    }
                    trailPathIndex = trailPathIndex1;
                }
            }
            // The trail takes the color and filter of the paint the pointer uses for the current
            // state, including the auto-click substitution in getPaint.
            Paint trailPaint = getPaint(cursorState);
            int mainColor = trailPaint.getColor();
            drawPaint.setColor(mainColor);
            drawPaint.setColorFilter(trailPaint.getColorFilter());
            CurveSegment curve = trail3.segment;
            // A segment needs a start and an end point, so at least two points are required.
            if (trail3.pointCount >= 2) {
                drawPaint.setAntiAlias(true);
                drawPaint.setStrokeCap(Paint.Cap.ROUND);
                drawPaint.setStyle(Paint.Style.STROKE);
                drawPaint.setStrokeWidth((trail3.minWidth + trail3.maxWidth) * 0.5f);
                float lastX = 0.0f;
                float lastY = 0.0f;
                boolean first = true;
                int lineCount = 0;
                // Each point except the last owns the curve to the next point; its ten samples are
                // recomputed only when it is dirty or has none cached.
                for (int p = 0; p < trail3.pointCount - 1; p++) {
                    TrailPoint point = trail3.getPoint(p);
                    // getPoint is also asked for p - 1 and p + 2, which at the ends of the list
                    // fall outside 0 to pointCount - 1.
                    if (point.dirty || point.curvePoints == null) {
                        TrailPoint next = trail3.getPoint(p + 1);
                        TrailPoint before = trail3.getPoint(p - 1);
                        TrailPoint afterNext = trail3.getPoint(p + 2);
                        float startX = curve.startX = point.x;
                        float startY = curve.startY = point.y;
                        float endX = curve.endX = next.x;
                        float endY = curve.endY = next.y;
                        // Tangents are half the difference between the neighboring points, as in a
                        // Catmull-Rom spline, so joined segments meet with a matching slope.
                        curve.startTangentX = (endX - before.x) * 0.5f;
                        curve.startTangentY = (endY - before.y) * 0.5f;
                        curve.endTangentX = (afterNext.x - startX) * 0.5f;
                        curve.endTangentY = (afterNext.y - startY) * 0.5f;
                        curve.steps = 10;
                        PointF[] samples = point.curvePoints;
                        // The sample array is allocated once per point and reused on later frames.
                        if (samples == null || samples.length != 10) {
                            point.curvePoints = new PointF[10];
                            for (int k = 0; k < 10; k++) {
                                point.curvePoints[k] = new PointF();
                            }
                        }
                        // Cubic Hermite interpolation between this point and the next one
                        for (int k = 0; k < 10; k++) {
                            PointF sample = point.curvePoints[k];
                            // t runs from 0 to 1 in nine equal steps: at k = 0, h00 = 1 and the
                            // others are 0, so the sample is the start point; at k = 9, h01 = 1,
                            // so it is the next point.
                            float t = (float) k / (curve.steps - 1);
                            float t2 = t * t;
                            float t3 = t2 * t;
                            float twoT3 = t3 * 2.0f;
                            float threeT2 = 3.0f * t2;
                            float h00 = twoT3 - threeT2 + 1.0f;
                            float h01 = threeT2 - twoT3;
                            float h10 = t3 - 2.0f * t2 + t;
                            float h11 = t3 - t2;
                            sample.x = curve.endTangentX * h11 + (curve.startTangentX * h10 + (curve.endX * h01 + curve.startX * h00));
                            sample.y = h11 * curve.endTangentY + (h10 * curve.startTangentY + (h01 * curve.endY + h00 * curve.startY));
                        }
                        // Clearing the flag lets unchanged segments reuse their samples next
                        // frame.
                        point.dirty = false;
                    }
                    // Consecutive samples become line segments of four floats (x0, y0, x1, y1) for
                    // drawLines; the very first sample only starts the chain. Example: three
                    // points give two segments, 20 samples, 19 lines and 76 floats.
                    for (int k = 0; k < point.curvePoints.length; k++) {
                        PointF sample = point.curvePoints[k];
                        if (!first) {
                            int end = lineCount + 4;
                            float[] lineBuffer = trail3.lineBuffer;
                            // When the next four floats would not fit, the buffer is doubled and
                            // only the filled part is copied over.
                            if (end > lineBuffer.length) {
                                float[] grown = new float[lineBuffer.length * 2];
                                System.arraycopy(lineBuffer, 0, grown, 0, lineCount);
                                trail3.lineBuffer = grown;
                            }
                            float[] buffer = trail3.lineBuffer;
                            buffer[lineCount] = lastX;
                            buffer[lineCount + 1] = lastY;
                            buffer[lineCount + 2] = sample.x;
                            buffer[lineCount + 3] = sample.y;
                            lineCount = end;
                        } else {
                            first = false;
                        }
                        lastX = sample.x;
                        lastY = sample.y;
                    }
                }
                if (lineCount > 0) {
                    canvas.drawLines(trail3.lineBuffer, 0, lineCount, drawPaint);
                }
            }
        } else if (effect == 1) {
            // Segment trail: the scale value is divided by 1000 and made positive, so 1000 draws
            // at full size.
            Paint trailPaint = getPaint(cursorState);
            float displayScale = (float) Math.abs(scaleAnim.value / 1000.0);
            // Round pointer: each active slot draws a circle whose radius is the smaller of the
            // scaled cursor radius and the shrinking slot radius. Example: radius 24 at full scale
            // gives drawR 24 and slot 0 radius 19, so 19 is drawn.
            if (pointerAppearance == 0) {
                int drawR = (int) (radius * displayScale);
                for (int s = 0; s < xs.length; s++) {
                    if (xs[s].isFinished() && ys[s].isFinished()) continue;
                    int segR = (int) (radius - ringStep * ((float) (s + 1)));
                    canvas.drawCircle(xs[s].value, ys[s].value, drawR < segR ? drawR : segR, trailPaint);
                }
            } else if (pointerAppearance == 1 || pointerAppearance == 2) {
                // Direction 0 sets this flag, which shifts each scaled icon left by its scaled
                // width so its right edge sits on the slot point.
                boolean rightToLeft = direction == 0;
                for (int s = 0; s < xs.length; s++) {
                    if (xs[s].isFinished() && ys[s].isFinished()) continue;
                    // SEG_ALPHA is used as a scale factor here, capped by the current cursor
                    // scale. Example: slot 0 at full scale uses 0.8, and with pointerSize 48 the
                    // icon is shifted left by 38.4 px.
                    float slotOpacity = Math.min(SEG_ALPHA[s], displayScale);
                    float segCenterX = xs[s].value;
                    float segCenterY = ys[s].value;

                    matrix.setScale(slotOpacity, slotOpacity);
                    if (rightToLeft) {
                        matrix.postTranslate(segCenterX - pointerSize * slotOpacity, segCenterY);
                    } else {
                        matrix.postTranslate(segCenterX, segCenterY);
                    }

                    if (cursorBitmap != null) canvas.drawBitmap(cursorBitmap, matrix, trailPaint);
                }
            }
        }

        // The pointer is drawn after the trail so it sits on top. For the round pointer, the
        // matrix scales around the bitmap center and then moves that center onto the cursor; disc
        // and ring share this matrix.
        if (pointerAppearance == 0) {
            matrix.reset();
            float s = Math.abs(scaleAnim.value / 1000.0F);
            matrix.postScale(s, s, radius, radius);
            matrix.postTranslate(cursorX - radius, cursorY - radius);
            if (cursorBitmap != null)
                canvas.drawBitmap(cursorBitmap, matrix, getPaint(cursorState));

            if (ringBitmap != null) {
                Paint ringPaint;
                int c = cursorState;
                Paint[] ringPaints2 = ringPaints;
                // Applies the same state-0 substitution rule as getPaint, using the ring paints.
                if (c == 0 && (!state.restored && state.restoreCount == 1 || state.restoreCount == 2))
                    ringPaint = state.hidden ? ringPaints2[c] : ringPaints2[4];
                else ringPaint = ringPaints2[c];

                canvas.drawBitmap(ringBitmap, matrix, ringPaint);
            }

        } else if (pointerAppearance == 1 || pointerAppearance == 2) {
            matrix.reset();
            // Scaling around the top-right corner and translating by pointerSize keeps that corner
            // on the cursor at any scale; the other branch pins the top-left corner.
            if (direction == 0) {
                matrix.postScale(Math.abs(scaleAnim.value / 1000.0F), Math.abs(scaleAnim.value / 1000.0F), pointerSize, 0);
                matrix.postTranslate(cursorX - pointerSize, cursorY);
            } else {
                matrix.postScale(Math.abs(scaleAnim.value / 1000.0F), Math.abs(scaleAnim.value / 1000.0F), 0, 0);
                matrix.postTranslate(cursorX, cursorY);
            }
            if (cursorBitmap != null) canvas.drawBitmap(cursorBitmap, matrix, getPaint(cursorState));
        }
    }

    /**
     * Fetches the icon through DrawableCache with a callback bound to this view and the icon id.
     * When the drawable is null, the conversion returns null, or it throws a RuntimeException, the
     * current cursorBitmap is returned unchanged.
     */
    public final Bitmap createCursorBitmap(int iconRes) {
        Drawable drawable = DrawableCache.getDrawable(iconRes, new CursorDrawableCallback(iconRes, this));
        // At least 1 px, so the conversion never gets a zero size.
        int sizePx = Math.max(1, (int) pointerSize);
        if (drawable == null) return cursorBitmap;
        try {
            Bitmap bitmap = GraphicUtil.drawableToBitmap(sizePx, drawable);
            return bitmap != null ? bitmap : cursorBitmap;
        } catch (RuntimeException e) {
            Logger.tag("CursorView").error(e, "createCursorBitmap");
            return cursorBitmap;
        }
    }

    /**
     * Only the icon appearances have left and right variants; the round pointer is not rebuilt.
     */
    public void setCursorDirection(int dir) {
        if (dir != direction) {
            direction = dir;
            if (pointerAppearance != 0) {
                rebuildBitmaps();
            }
        }
    }

    /**
     * The state must be 0 to 4 because it indexes the paint arrays. The round pointer bitmap is
     * not rebuilt here, but it is drawn through the new state's filtered paint, which tints it.
     */
    public void setCursorState(int cursorState) {
        Logger.tag("CursorView").info("setCursorState %s", cursorState);
        this.cursorState = cursorState;
        postInvalidateOnAnimation();
    }

    /**
     * Detaches the shared listener, cancels and nulls every slot, then resets the counters so
     * updatePosition again waits more than five updates and re-snaps the slots. For effect 0 the
     * slots stay null, and onDraw and updatePosition skip the trail.
     */
    public void setCursorTrailEffect(int effect) {
        trailEffect = effect;
        for (int i = 0; i < animX.length; i++) {
            Spring animatedValue =  animX[i];
            if (animatedValue != null) animatedValue.removeListener(animListener);

            Spring animatedValue2 =  animY[i];
            if (animatedValue2 != null) animatedValue2.removeListener(animListener);
        }
        for (int i = 0; i < 4; i++) {
            Spring animatedValue =  animX[i];
            if (animatedValue != null) {
                animatedValue.cancel();
                animX[i].clearListeners();
                animX[i] = null;
            }

            Spring animatedValue2 =  animY[i];
            if (animatedValue2 != null) {
                animatedValue2.cancel();
                animY[i].clearListeners();
                animY[i] = null;
            }

        }
        // With initialized false, the next qualifying updatePosition moves all new slots to the
        // cursor before slot 0 starts following it.
        initialized = false;
        updateCount = 0;
        initTrail();
    }

    /**
     * Stops the scale animation and all trail animations.
     */
    public final void destroyAnimations() {
        // Unlike setCursorTrailEffect, the trail slots are cancelled and lose their listeners but
        // are kept in the arrays.
        Logger.tag("CursorView").info("destroyAnimation");

        ((Spring) scaleHolder.target).cancel();
        ((Spring) scaleHolder.target).clearListeners();

        // The null checks cover a trail that was never created, when trailEffect is 0.
        for (int i = 0; i < 4; i++) {
            Spring animatedValue =  animX[i];
            if (animatedValue != null) {
                animatedValue.cancel();
                animX[i].clearListeners();
            }

            Spring animatedValue2 =  animY[i];
            if (animatedValue2 != null) {
                animatedValue2.cancel();
                animY[i].clearListeners();
            }

        }
    }

    /**
     * Round pointer geometry uses p = radius / 100, so every circle is given in percent of the
     * radius. Example: radius 24 gives p = 0.24, a white band centered at radius 19.68 with width
     * 3.84, and a cursor disc of radius 16.8. The ring is drawn in dark gray and white and is
     * tinted later through the ring paint's filter.
     */
    public final void rebuildBitmaps() {
        if (pointerAppearance == 0) {
            Logger.tag("CursorView").info("drawCursor");
            float p = radius / 100.0f;
            int s = (int) pointerSize;
            ringBitmap = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(ringBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(p * 2.0f);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(radius, radius, radius - p * 2.0f, paint);
            paint.setStrokeWidth(p * 16.0f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(radius, radius, p * 98.0f - p * 16.0f, paint);
            paint.setStrokeWidth(p * 2.0f);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(radius, radius, p * 72.0f - p * 2.0f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(p * 2.0f);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(radius, radius, p * 15.0f - p * 2.0f, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(radius, radius, p * 13.0f, paint);
            int cs = (int) pointerSize;
            cursorBitmap = Bitmap.createBitmap(cs, cs, Bitmap.Config.ARGB_8888);
            // The disc is drawn with the current state paint; when drawn later, the paint for that
            // frame's state tints it again.
            new Canvas(cursorBitmap).drawCircle(radius, radius, p * 70.0f, getPaint(cursorState));
            return;
        }
        // Icon appearances pick the left or right variant from direction; any other appearance
        // value leaves cursorBitmap as it was.
        int idx = pointerAppearance;
        if (idx == 1) {
            int iconRes = direction == 0 ? DrawableResources.ic_cursor_one_right_white_36dp : DrawableResources.ic_cursor_one_left_white_36dp;
            cursorBitmap = createCursorBitmap(iconRes);
        } else if (idx == 2) {
            int iconRes = direction == 0 ? DrawableResources.ic_cursor_two_right_white_36dp : DrawableResources.ic_cursor_two_left_white_36dp;
            cursorBitmap = createCursorBitmap(iconRes);
        }
    }
}
