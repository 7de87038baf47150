/*
 * Draws an on-screen pointer as a custom View, either as a ring and a disc painted onto canvases
 * or as a resized drawable that faces left or right, scaled each frame by a spring value divided
 * by 1000. applySettings reads colors, size, appearance and click effect from MainPref, and
 * rebuilds the bitmaps only when one of the last three changed. setCursorPosition stores the
 * position and feeds the first of four paired x/y trail springs, and onDraw paints the trail from
 * the springs' current values before the pointer. The cursor state picks entries from two
 * five-entry paint arrays; for state 0 the pick also reads fields of the CursorOverlay. Trail
 * springs are built by createSprings and destroyed with the scale spring when the view leaves its
 * window.
 */
package eu.galsano.ubktouch.ui.menu.cursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MainPref;

import unnamed.AppInfoLoader;
import unnamed.AppUtil;
import unnamed.CurveSegment;
import unnamed.CursorAnimator;
import unnamed.CursorHandler;
import unnamed.CursorIconProvider;
import unnamed.CursorOverlay;
import unnamed.DrawableCache;
import unnamed.Logger;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.TrailPoint;
import unnamed.ViewDelegate;
import unnamed.ViewModelCloseable;

public final class CursorPointerView extends View {

    /**
     * Per-index size caps for the drawable-based dot trail: copy i is drawn at the smaller of
     * trailScales[i] and the current pointer scale, so at scale 1.0 the third copy is drawn at
     * 0.4.
     */
    public final float[] trailScales = {0.8f, 0.6f, 0.4f, 0.2f};

    public final Context context;
    public final MainPref mainPref;
    public final CursorOverlay cursorOverlay;

    /**
     * Indexed by cursor state 0 to 4. applySettings gives index 0 the CURSOR_COLOR value, 1 and 3
     * the click color, 2 the long-click color and 4 the auto-click color. Each paint also carries
     * a SRC_ATOP filter of its own color, so any bitmap drawn with it is recolored wherever the
     * bitmap has alpha.
     */
    public final Paint[] fillPaints = new Paint[5];
    /**
     * Same indexing and filter as fillPaints, with the ring color keys; onDraw uses these only for
     * ringBitmap.
     */
    public final Paint[] strokePaints = new Paint[5]; // ring paints

    /**
     * Starts at 0, so on the first applySettings call any non-zero pixel size counts as a change
     * and triggers updateBitmap.
     */
    public float pointerSize = 0;
    /**
     * Derived in applySettings: a 100 px pointer gives radius 50 and ringSpacing 10, the step by
     * which each dot in the circle trail shrinks.
     */
    public float radius;
    public float ringSpacing;

    public boolean ready = false;
    /**
     * When set, onDraw returns before drawing anything, trail included.
     */
    public boolean hidden = false;
    // Set while the cursor fades out, so a second disAppearance queues no other fade.
    public boolean disappearing = false;

    /**
     * Both start at -1, so the first applySettings call counts any parsed value other than -1 as a
     * change.
     */
    public int appearance = -1;
    public int clickEffect = -1;
    /**
     * Holds the disc for appearance 0 or the resized drawable for appearances 1 and 2; ringBitmap
     * is built only by buildBitmaps.
     */
    public Bitmap cursorBitmap;
    public Bitmap ringBitmap;

    public int cursorState;
    /**
     * 0 selects the left-facing drawables, which onDraw anchors by their top-right corner instead
     * of their top-left.
     */
    public int direction;
    public int cursorX, cursorY;
    public final Matrix matrix = new Matrix();

    public final SpringConfig springTight = new SpringConfig(200f, 5f);
    public final SpringConfig springMedium = new SpringConfig(200f, 15f);
    public final SpringConfig springLoose = new SpringConfig(80f, 15f);
    /**
     * Counts every setCursorPosition call; the trail only reacts once this exceeds 5.
     */
    public int frameCount = 0;

    public CursorAnimator trail;
    public int trailEffect;
    /**
     * Index 0 is driven to the cursor position. Entries stay null until createSprings runs, which
     * happens only for a non-zero trail effect, and both trail painters read them without null
     * checks.
     */
    public final SpringAnimator[] xAnimators = new SpringAnimator[4];
    public final SpringAnimator[] yAnimators = new SpringAnimator[4];
    /**
     * False until the first qualifying position update snaps all eight springs onto the cursor;
     * setCursorTrailEffect clears it so new springs get the same snap.
     */
    public boolean trailStarted = false;

    /**
     * Its current value divided by 1000 is the draw scale, so a value of 800 draws the pointer at
     * 0.8.
     */
    public final SpringAnimator scaleSpring;
    public final ViewDelegate scaleController;
    /**
     * Registered on each trail spring in createSprings and removed from them in
     * setCursorTrailEffect.
     */
    public final CursorHandler springListener = new CursorHandler(this);
    public final ViewModelCloseable cursorAnimator;

    public CursorPointerView(Context context, CursorOverlay cursorOverlay, int iconsCursor, AllPref allPref) {
        super(context);

        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.cursorOverlay = cursorOverlay;
        mainPref = allPref.getMainPref();

        // Paints must exist before applySettings runs, since it sets the color and filter on every
        // entry of both arrays.
        for (int i = 0; i < fillPaints.length; i++) {
            fillPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaints[i].setDither(true);
            fillPaints[i].setStyle(Paint.Style.FILL);
        }
        for (int i = 0; i < strokePaints.length; i++) {
            strokePaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaints[i].setDither(true);
            strokePaints[i].setStyle(Paint.Style.FILL);
        }

        scaleSpring = SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND);
        scaleSpring.setCurrentValue(CursorLevel.getLevel(CursorLevel.NORMAL));
        scaleController = new ViewDelegate(scaleSpring);
        cursorAnimator = new ViewModelCloseable(scaleSpring, this);

        direction = iconsCursor;
        this.context = context;
        // The trail type is stored as a string; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException. onDraw treats 1 as dots and 2 as a line.
        trailEffect = Integer.parseInt(mainPref.getString(AppSettings.CURSOR_TRAIL_EFFECT));
        // applySettings runs before setCursorState so the paints and bitmaps exist before the
        // first invalidate; springs are created only for a non-zero trail.
        applySettings();
        setCursorState(0);
        if (trailEffect != 0) {
            createSprings();
        }
    }

    /**
     * Re-applies colors to all ten paints on every call, but rebuilds bitmaps only when at least
     * one of pixel size, appearance or click effect differs from its stored value; preferenceCount
     * just counts those differences.
     */
    public final void applySettings() {
        for (int i = 0; i < fillPaints.length; i++) {
            int color = switch (i) {
                case 1, 3 -> mainPref.getInt(AppSettings.CURSOR_CLICK_COLOR);
                case 2 ->
                        mainPref.getInt(AppSettings.CURSOR_LONG_CLICK_COLOR);
                case 4 ->
                        mainPref.getInt(AppSettings.CURSOR_AUTO_CLICK_COLOR);
                default -> mainPref.getInt(AppSettings.CURSOR_COLOR);
            };
            fillPaints[i].setColor(color);
            fillPaints[i].setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
        for (int i = 0; i < strokePaints.length; i++) {
            int color = switch (i) {
                case 1, 3 -> mainPref.getInt(AppSettings.CURSOR_RING_CLICK_COLOR);
                case 2 ->
                        mainPref.getInt(AppSettings.CURSOR_RING_LONG_CLICK_COLOR);
                case 4 ->
                        mainPref.getInt(AppSettings.CURSOR_RING_AUTO_CLICK_COLOR);
                default -> mainPref.getInt(AppSettings.CURSOR_RING_COLOR);
            };
            strokePaints[i].setColor(color);
            strokePaints[i].setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }

        int preferenceCount = 0;
        int newSizePx = AppUtil.dpToPixels(mainPref.getInt(AppSettings.CURSOR_POINTER_SIZE));
        // A float is compared with the converted int; a change recomputes radius and ringSpacing
        // together so the three stay consistent.
        if (pointerSize != newSizePx) {
            preferenceCount++;
            pointerSize = newSizePx;
            radius = pointerSize / 2f;
            ringSpacing = radius / 5f;
        }

        int newVal = Integer.parseInt(mainPref.getString(AppSettings.CURSOR_POINTER_APPEARANCE));
        if (newVal != appearance) {
            preferenceCount++;
            appearance = newVal;
        }

        newVal = Integer.parseInt(mainPref.getString(AppSettings.CURSOR_CLICK_EFFECT));
        if (newVal != clickEffect) {
            preferenceCount++;
            clickEffect = newVal;
        }


        if (preferenceCount > 0)
            updateBitmap();
    }

    /**
     * Appearance 0 paints ring and disc; 1 and 2 load a left or right drawable through
     * DrawableCache, with a CursorIconProvider tagged 4 to 7 per variant. Any other appearance
     * leaves both bitmaps as they are.
     */
    public final void updateBitmap() {
        switch (appearance) {
            case 0 -> buildBitmaps();
            case 1 -> {
                Drawable d;
                if (direction == 0)
                    d = DrawableCache.getDrawable(R.drawable.cursor_pointer_img_left,
                            new CursorIconProvider(this, 4));
                else
                    d = DrawableCache.getDrawable(R.drawable.cursor_pointer_img,
                            new CursorIconProvider(this, 5));
                // The drawable is fitted to a pointerSize square, turned into cursorBitmap, and
                // only then is the intermediate passed to recycleDrawable.
                var tempBitmap = AppInfoLoader.resizeDrawable(d, context, (int) pointerSize, (int) pointerSize);
                cursorBitmap = AppInfoLoader.drawableToBitmap(tempBitmap);
                recycleDrawable(tempBitmap);
            }
            case 2 -> {
                Drawable d;
                if (direction == 0)
                    d = DrawableCache.getDrawable(R.drawable.cursor_pointer_arrow_left,
                            new CursorIconProvider(this, 6));
                else
                    d = DrawableCache.getDrawable(R.drawable.cursor_pointer_arrow,
                            new CursorIconProvider(this, 7));
                var tempBitmap = AppInfoLoader.resizeDrawable(d, context, (int) pointerSize, (int) pointerSize);
                cursorBitmap = AppInfoLoader.drawableToBitmap(tempBitmap);
                recycleDrawable(tempBitmap);
            }
        }
    }

    /**
     * Acts only on a BitmapDrawable and skips a bitmap that is already recycled; other drawable
     * types pass through untouched and are not logged.
     */
    public static void recycleDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (!bitmap.isRecycled())
                bitmap.recycle();
            Logger.tag("UBK_CursorView").debug("recycle");
        }
    }

    /**
     * Listeners come off each spring before it is destroyed. The null checks cover trail springs
     * that were never created because the trail effect was 0.
     */
    public final void destroyAnimations() {
        Logger.tag("UBK_CursorView").debug("destroyAnimation");
        final ViewDelegate sovScale = scaleController;
        ((SpringAnimator) sovScale.target).removeAllListeners();
        ((SpringAnimator) sovScale.target).destroy();

        for (int i = 0; i < 4; i++) {
            if (xAnimators[i] != null) {
                xAnimators[i].removeAllListeners();
                xAnimators[i].destroy();
            }
            if (yAnimators[i] != null) {
                yAnimators[i].removeAllListeners();
                yAnimators[i].destroy();
            }
        }

        if (cursorBitmap != null) {
            if (!cursorBitmap.isRecycled()) {
                // cursorBitmap is not recycled here
            }
        }

        if (ringBitmap != null) {
            if (!ringBitmap.isRecycled()) {
                // Nulling after recycling lets onDraw's null check skip the ring instead of
                // drawing a recycled bitmap.
                ringBitmap.recycle();
                ringBitmap = null;
            }
        }
    }

    /**
     * All sizes are in units of m, a hundredth of the radius. For a 100 px pointer, m is 0.5: the
     * outer gray circle sits at 49 px, the white band (8 px wide) at 41, the gray rings at 35 and
     * 6.5, the white center dot has radius 6.5, and the disc in cursorBitmap has radius 35.
     */
    public final void buildBitmaps() {
        Logger.tag("UBK_CursorView").debug("drawCursor");
        float m = radius / 100f;
        // Fresh bitmaps are allocated on every call, sized to pointerSize truncated to an int.
        ringBitmap = Bitmap.createBitmap((int) (pointerSize), (int) (pointerSize), Bitmap.Config.ARGB_8888);
        Canvas ringCanvas = new Canvas(ringBitmap);

        Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * m);
        borderPaint.setColor(Color.DKGRAY);
        ringCanvas.drawCircle(radius, radius, radius - 2 * m, borderPaint);

        borderPaint.setStrokeWidth(16 * m);
        borderPaint.setColor(Color.WHITE);
        ringCanvas.drawCircle(radius, radius, 98 * m - 16 * m, borderPaint);

        borderPaint.setStrokeWidth(2 * m);
        borderPaint.setColor(Color.DKGRAY);
        ringCanvas.drawCircle(radius, radius, 72 * m - 2 * m, borderPaint);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * m);
        borderPaint.setColor(Color.DKGRAY);
        ringCanvas.drawCircle(radius, radius, 15 * m - 2 * m, borderPaint);

        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setColor(Color.WHITE);
        ringCanvas.drawCircle(radius, radius, 13 * m, borderPaint);


        cursorBitmap = Bitmap.createBitmap((int) (pointerSize), (int) (pointerSize), Bitmap.Config.ARGB_8888);
        Canvas fillCanvas = new Canvas(cursorBitmap);

        Logger.tag("UBK_CursorView").debug("draw AutoCursor %s ", cursorState);
        // The disc takes the current state's paint here, but onDraw draws it again through a
        // SRC_ATOP filtered paint, so its visible color follows the state at draw time.
        fillCanvas.drawCircle(radius, radius, 70 * m, paintForState(cursorState));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // Holds this view's monitor for the whole draw. The trail is drawn first so the pointer
        // lands on top of it.
        synchronized (this) {
            if (hidden)
                return;

            switch (trailEffect) {
                case 2 -> drawLineTrail(canvas);
                case 1 -> drawDotTrail(canvas);
            }

            switch (appearance) {
                case 1, 2 -> {
                    matrix.reset();
                    if (direction == 0) {
                        // Math.abs keeps a negative spring value from mirroring the image.
                        // Left-facing images scale about their top-right corner, which is then
                        // moved onto the cursor: with a 64 px pointer at (300, 200), the image
                        // spans x 236 to 300 at scale 1.
                        matrix.postScale(Math.abs(scaleSpring.getCurrentValue() / 1000),
                                Math.abs(scaleSpring.getCurrentValue() / 1000),
                                pointerSize,
                                0);
                        matrix.postTranslate(cursorX - pointerSize, cursorY);
                    } else {
                        // Right-facing images scale about their top-left corner, which is placed
                        // on the cursor.
                        matrix.postScale(Math.abs(scaleSpring.getCurrentValue() / 1000),
                                Math.abs(scaleSpring.getCurrentValue() / 1000),
                                0,
                                0);
                        matrix.postTranslate(cursorX, cursorY);
                    }
                    canvas.drawBitmap(cursorBitmap, matrix, paintForState(cursorState));
                }
                case 0 -> {
                    matrix.reset();
                    // Scaling about the center and shifting back by radius keeps the ring and disc
                    // centered on the cursor at every scale. Both bitmaps share the matrix, and
                    // the ring is drawn last.
                    matrix.postScale(Math.abs(scaleSpring.getCurrentValue() / 1000),
                            Math.abs(scaleSpring.getCurrentValue() / 1000),
                            radius,
                            radius);
                    matrix.postTranslate(cursorX - radius, cursorY - radius);
                    if (cursorBitmap != null)
                        canvas.drawBitmap(cursorBitmap, matrix, paintForState(cursorState));
                    if (ringBitmap != null)
                        canvas.drawBitmap(ringBitmap, matrix, ringPaintForState(cursorState));
                }
            }
        }
    }

    /**
     * Only stores the state and schedules a redraw; bitmaps are not rebuilt because the state's
     * color is applied at draw time. Values above 0 index the paint arrays directly, so only 0 to
     * 4 are valid.
     */
    public void setCursorState(int newState) {
        Logger.tag("UBK_CursorView").debug("setCursorState %s", newState);
        this.cursorState = newState;
        postInvalidateOnAnimation();
    }

    /**
     * Passing -1 for either coordinate keeps its old value, so one axis can be updated alone.
     */
    public final void setCursorPosition(int x, int y) {
        frameCount++;
        if (x != -1) {
            cursorX = x;
        }
        if (y != -1) {
            cursorY = y;
        }

        if (trailEffect != 0) {
            // the first frames are skipped before the trail starts following
            if (frameCount > 5) {

                if (!trailStarted) {

                    // Negative coordinates are clamped to 0 only for this initial snap; the end
                    // value set below uses the raw position.
                    int xFixed = cursorX;
                    int yFixed = cursorY;

                    for (int i = 0; i < xAnimators.length; i++) {
                        if (xFixed < 0) xFixed = 0;
                        if (yFixed < 0) yFixed = 0;

                        // Each spring is stopped and placed on the cursor. Springs at rest are
                        // skipped by both trail painters, so the trail stays invisible until they
                        // start moving.
                        xAnimators[i].setAtRest();
                        xAnimators[i].setCurrentValue(xFixed);
                        yAnimators[i].setAtRest();
                        yAnimators[i].setCurrentValue(yFixed);
                    }

                    trailStarted = true;
                }

                xAnimators[0].setEndValue(cursorX);
                yAnimators[0].setEndValue(cursorY);
            }
        }

        postInvalidateOnAnimation();
    }

    /**
     * Rebuilds only when the direction actually changes, using the same steps as updateBitmap but
     * with provider tags 0 to 3. Appearance 0 rebuilds both ring and disc even though buildBitmaps
     * never reads direction. No invalidate is posted, so the new bitmap shows on the next draw.
     */
    public void setCursorDirection(int leftright) {
        if (leftright != direction) {
            direction = leftright;
            switch (appearance) {
                case 0 -> buildBitmaps();
                case 1 -> {
                    Drawable d;
                    if (leftright == 0) {
                        d = DrawableCache.getDrawable(R.drawable.cursor_pointer_img_left,
                                new CursorIconProvider(this, 0));
                    } else {
                        d = DrawableCache.getDrawable(R.drawable.cursor_pointer_img,
                                new CursorIconProvider(this, 1));
                    }
                    var tempBitmap = AppInfoLoader.resizeDrawable(d, context, (int) pointerSize, (int) pointerSize);
                    cursorBitmap = AppInfoLoader.drawableToBitmap(tempBitmap);
                    recycleDrawable(tempBitmap);
                }
                case 2 -> {
                    Drawable d;
                    if (leftright == 0) {
                        d = DrawableCache.getDrawable(R.drawable.cursor_pointer_arrow_left,
                                new CursorIconProvider(this, 2));
                    } else {
                        d = DrawableCache.getDrawable(R.drawable.cursor_pointer_arrow,
                                new CursorIconProvider(this, 3));
                    }
                    var tempBitmap = AppInfoLoader.resizeDrawable(d, context, (int) pointerSize, (int) pointerSize);
                    cursorBitmap = AppInfoLoader.drawableToBitmap(tempBitmap);
                    recycleDrawable(tempBitmap);
                }
            }
        }
    }

    /**
     * For state 0, the overlay can switch the color to fillPaints[4]: overlay direction 2, or
     * direction 1 while restored is false, and in both cases only while the overlay is not hidden.
     * For example, direction 1, restored false and hidden false gives index 4; direction 0 always
     * gives index 0.
     */
    public final Paint paintForState(int state) {
        return switch (state) {
            case 0 -> {
                if ((!cursorOverlay.restored && cursorOverlay.direction == 1)
                        || cursorOverlay.direction == 2) {
                    if (cursorOverlay.hidden) yield fillPaints[0];
                    else yield fillPaints[4];
                } else yield fillPaints[0];
            }
            default -> fillPaints[state];
        };
    }

    /**
     * Mirrors paintForState over strokePaints, so ring and disc always take colors from the same
     * state index.
     */
    private Paint ringPaintForState(int state) {
        return switch (state) {
            case 0 -> {
                if ((!cursorOverlay.restored && cursorOverlay.direction == 1)
                        || cursorOverlay.direction == 2) {
                    if (cursorOverlay.hidden) yield strokePaints[0];
                    else yield strokePaints[4];
                } else yield strokePaints[0];
            }
            default -> strokePaints[state];
        };
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.tag("UBK_CursorView").debug("AutoCursorView onDetachedFromWindow");
        // The scale spring is destroyed here and never recreated by this view; trail springs
        // return only if setCursorTrailEffect calls createSprings again.
        destroyAnimations();
    }

    /**
     * Draws one mark per trail spring that is still moving, using the pointer's current paint and
     * scale.
     */
    public final void drawDotTrail(Canvas canvas) {
        var p = paintForState(cursorState);

        float scale = (float) Math.abs(scaleSpring.getCurrentValue() / 1000.0);

        switch (appearance) {
            case 0:
                // With the pointer scaled down, this caps every dot: radius 50, spacing 10 and
                // scale 0.5 give dots of 25, 25, 20 and 10 instead of 40, 30, 20 and 10.
                int targetRadius = (int) (radius * scale);

                for (int i = 0; i < xAnimators.length; i++) {
                    if (xAnimators[i].isAtRest() && yAnimators[i].isAtRest()) {
                        continue;
                    }
                    // This local radius shadows the field; this.radius is the pointer's radius.
                    int radius = (int) (this.radius - ringSpacing * (i + 1));

                    if (targetRadius < radius) {
                        radius = targetRadius;
                    }

                    float cx = xAnimators[i].getCurrentValue();
                    float cy = yAnimators[i].getCurrentValue();

                    canvas.drawCircle(cx, cy, radius, p);
                }
                break;
            case 1, 2:
                boolean left = direction == 0;

                for (int i = 0; i < xAnimators.length; i++) {

                    if (xAnimators[i].isAtRest() && yAnimators[i].isAtRest()) {
                        continue;
                    }

                    float trailScale = Math.min(trailScales[i], scale);

                    float cx = xAnimators[i].getCurrentValue();
                    float cy = yAnimators[i].getCurrentValue();

                    // setScale replaces the matrix left over from onDraw. Left-facing copies shift
                    // by their scaled width so their right edge sits on the spring point, matching
                    // how onDraw anchors the pointer.
                    matrix.setScale(trailScale, trailScale);
                    if (left) {
                        matrix.postTranslate(cx - pointerSize * trailScale, cy);
                    } else {
                        matrix.postTranslate(cx, cy);
                    }
                    canvas.drawBitmap(cursorBitmap, matrix, p);
                }
                break;
        }
    }

    /**
     * Copies moving spring positions into trail.points, rebuilds a 10-sample Hermite curve for
     * each dirty point, and draws all samples as one polyline with the pointer's paint.
     */
    public final void drawLineTrail(Canvas canvas) {
        trail.minWidth = 6f;
        trail.maxWidth = pointerSize / 6f;
        // pointCount restarts at zero each frame and grows to one past the highest moving spring
        // index. A resting spring below that index keeps its previously stored position in the
        // curve.
        trail.pointCount = 0;

        float lastX = 0f;
        for (int i = 0; i < xAnimators.length; i++) {
            if (xAnimators[i].isAtRest() && yAnimators[i].isAtRest()) {
                continue;
            }
            float px = xAnimators[i].getCurrentValue();
            float py = yAnimators[i].getCurrentValue();
            long now = SystemClock.elapsedRealtime();
            TrailPoint[] points = trail.points;
            if (i < 64) {
                TrailPoint point = points[i];
                boolean moved = Math.abs(point.x - px) >= 5f || Math.abs(point.y - py) >= 5f;
                point.x = px;
                point.y = py;
                point.time = now;
                if (i >= trail.pointCount) {
                    trail.pointCount = i + 1;
                    moved = true;
                }
                if (moved) {
                    if (i > 0) {
                        TrailPoint previous = points[i - 1];
                        // Velocity is in pixels per millisecond, since elapsedRealtime counts
                        // milliseconds. A zero interval takes Float.MAX_VALUE instead of dividing
                        // by zero.
                        long elapsed = Math.abs(now - previous.time);
                        float velocity;
                        if (elapsed == 0L) {
                            velocity = Float.MAX_VALUE;
                        } else {
                            float dx = point.x - previous.x;
                            float dy = point.y - previous.y;
                            velocity = (float) Math.sqrt(dy * dy + dx * dx) / elapsed;
                        }
                        float width = trail.maxWidth;
                        if (velocity > 0f) {
                            width /= velocity;
                        }
                        // the clamped width is computed but not applied
                        Math.min(Math.max(width, trail.minWidth), trail.maxWidth);
                        // The neighbors on both sides are marked dirty because their curves use
                        // this point as an end or a tangent.
                        previous.dirty = true;
                    }
                    point.dirty = true;
                    int next = i + 1;
                    if (next < trail.pointCount) {
                        points[next].dirty = true;
                    }
                }
            }
        }

        Paint paint = paintForState(cursorState);
        CurveSegment segment = trail.segment;
        if (trail.pointCount >= 2) {
            paint.setAntiAlias(true);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStyle(Paint.Style.STROKE);
            // The width is the average of the two limits: a 60 px pointer gives maxWidth 10,
            // minWidth 6 and a stroke of 8.
            paint.setStrokeWidth((trail.minWidth + trail.maxWidth) * 0.5f);
            int count = trail.pointCount;
            int lineLength = 0;
            float lastY = 0f;
            boolean first = true;
            for (int i = 0; i < count - 1; i++) {
                TrailPoint point = trail.getPoint(i);
                if (point.dirty || point.curvePoints == null) {
                    TrailPoint next = trail.getPoint(i + 1);
                    TrailPoint previous = trail.getPoint(i - 1);
                    TrailPoint afterNext = trail.getPoint(i + 2);
                    segment.startX = point.x;
                    segment.startY = point.y;
                    segment.endX = next.x;
                    segment.endY = next.y;
                    // Each tangent is half the difference between the neighbors on either side of
                    // that end, which gives a Catmull-Rom style curve through the points.
                    segment.startTangentX = (next.x - previous.x) * 0.5f;
                    segment.startTangentY = (next.y - previous.y) * 0.5f;
                    segment.endTangentX = (afterNext.x - point.x) * 0.5f;
                    segment.endTangentY = (afterNext.y - point.y) * 0.5f;
                    segment.steps = 10;
                    // The ten sample points are allocated once per trail point and reused on later
                    // frames.
                    if (point.curvePoints == null || point.curvePoints.length != 10) {
                        point.curvePoints = new PointF[10];
                        for (int j = 0; j < 10; j++) {
                            point.curvePoints[j] = new PointF();
                        }
                    }
                    // cubic Hermite interpolation between this point and the next one
                    for (int j = 0; j < 10; j++) {
                        PointF out = point.curvePoints[j];
                        // t runs 0, 1/9, up to 1, so sample 0 is this point and sample 9 is the
                        // next one. At t = 0.5 the weights are 0.5, 0.5, 0.125 and -0.125.
                        float t = (float) j / (segment.steps - 1);
                        float t2 = t * t;
                        float t3 = t2 * t;
                        float h00 = 2f * t3 - 3f * t2 + 1f;
                        float h01 = 3f * t2 - 2f * t3;
                        float h10 = t3 - 2f * t2 + t;
                        float h11 = t3 - t2;
                        out.x = segment.startX * h00 + segment.endX * h01
                                + segment.startTangentX * h10 + segment.endTangentX * h11;
                        out.y = segment.startY * h00 + segment.endY * h01
                                + segment.startTangentY * h10 + segment.endTangentY * h11;
                    }
                    point.dirty = false;
                }
                // The first sample of the whole trail only seeds lastX and lastY; each later
                // sample adds a line of 4 floats from the previous sample. Four points give 30
                // samples, 29 lines and 116 floats, and the line joining two segments has zero
                // length.
                for (int j = 0; j < point.curvePoints.length; j++) {
                    PointF curvePoint = point.curvePoints[j];
                    if (!first) {
                        int end = lineLength + 4;
                        if (end > trail.lineBuffer.length) {
                            // The buffer doubles and keeps only the lineLength floats already
                            // written.
                            float[] grown = new float[trail.lineBuffer.length * 2];
                            System.arraycopy(trail.lineBuffer, 0, grown, 0, lineLength);
                            trail.lineBuffer = grown;
                        }
                        float[] buffer = trail.lineBuffer;
                        buffer[lineLength] = lastX;
                        buffer[lineLength + 1] = lastY;
                        buffer[lineLength + 2] = curvePoint.x;
                        buffer[lineLength + 3] = curvePoint.y;
                        lineLength = end;
                    } else {
                        first = false;
                    }
                    lastX = curvePoint.x;
                    lastY = curvePoint.y;
                }
            }
            if (lineLength > 0) {
                canvas.drawLines(trail.lineBuffer, 0, lineLength, paint);
            }
            // The paint is shared with the pointer and dot trail, so its style is restored to FILL
            // after stroking.
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * Effect 0 returns and leaves the arrays untouched. Effect 2 also creates the CursorAnimator
     * that drawLineTrail needs, so only that effect can draw the line trail. The second config
     * argument rises from 80 to 140 for the line trail and falls from 180 to 100 for dots.
     */
    public final void createSprings() {
        final SpringConfig[] configs = new SpringConfig[4];

        switch (trailEffect) {
            case 0:
                return;

            case 2:
                configs[0] = new SpringConfig(2500, 80);
                configs[1] = new SpringConfig(2500, 100);
                configs[2] = new SpringConfig(2500, 120);
                configs[3] = new SpringConfig(2500, 140);

                trail = new CursorAnimator();
                break;

            case 1:
                configs[0] = new SpringConfig(2500, 180);
                configs[1] = new SpringConfig(2500, 140);
                configs[2] = new SpringConfig(2500, 120);
                configs[3] = new SpringConfig(2500, 100);
                break;
        }

        // Each x and y pair shares one config, and every spring reports to the same
        // springListener.
        for (int i = 0; i < 4; ++i) {
            xAnimators[i] = SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(configs[i]);
            xAnimators[i].addListener(springListener);
            yAnimators[i] = SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND);
            yAnimators[i].setConfig(configs[i]).addListener(springListener);
        }
    }

    /**
     * Listeners come off the old springs before createSprings replaces them. Switching to 0 keeps
     * the old springs in the arrays with no listener, and onDraw then calls neither trail painter.
     * frameCount is not reset, so once past 5, the next position update snaps the new springs onto
     * the cursor.
     */
    public void setCursorTrailEffect(int trailEffect) {
        this.trailEffect = trailEffect;

        final int len = xAnimators.length;

        for (int i = 0; i < len; ++i) {
            if (xAnimators[i] != null) {
                xAnimators[i].removeListener(springListener);
            }
            if (yAnimators[i] != null) {
                yAnimators[i].removeListener(springListener);
            }
        }

        createSprings();
        trailStarted = false;
    }
}
