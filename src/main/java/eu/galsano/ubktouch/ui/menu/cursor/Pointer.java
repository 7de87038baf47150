/*
 * Draws an on-screen pointer as a custom View: either a filled circle with a ring overlay or a
 * side-dependent image, tinted by a colour filter picked from the current state. A main spring
 * that starts at 1000 drives the click effect, and onDraw scales the pointer by that spring's
 * position divided by 1000. With a trail effect on, four x springs and four y springs form a
 * chain: setPosition sets the end of the first pair, and each spring update hands its position to
 * the next spring as its end value, so each later copy lags further behind. Each spring update and
 * each state or position change requests a redraw, and onDraw paints the trail (a curve or
 * shrinking copies) beneath the pointer. The paint must exist before loadPreferences runs, because
 * building the circle bitmaps draws with it.
 */
package eu.galsano.ubktouch.ui.menu.cursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

import unnamed.DrawableLoader;
import unnamed.Spring;
import unnamed.SpringConfig;
import unnamed.SpringListener;
import unnamed.SpringSystem;

/**
 * Cursor view, optionally followed by a spring driven trail.
 */

public class Pointer extends View implements SpringListener {

    /**
     * Pointer width and height in pixels, from a dp preference. Starting at 0 makes the first
     * loadPreferences see a change unless the converted size is also 0.
     */
    public float size = 0;
    /**
     * 0 draws the circle bitmaps, while 1 and 2 load images. The -1 start makes the first load
     * count as a change.
     */
    public int appearance = -1;
    /**
     * 1 turns on the spring-driven scale in onDraw. Any other value draws the pointer at scale 1.
     */
    public int clickEffect = -1;
    /**
     * 0 anchors images by their top-right corner and picks the side-0 drawables. Any other value
     * anchors by the top-left corner.
     */
    public int side;

    public Drawable cursorDrawable;
    public Bitmap cursorBitmap;

    /**
     * Half of size. ringStep is radius / 5, so trail circle i has radius radius - ringStep*(i+1),
     * which is 0.8, 0.6, 0.4 and 0.2 of radius, the same factors as scales.
     */
    public float radius;
    public float ringStep;

    // Ring bitmap drawn over the filled circle of the circle appearance
    public Bitmap circleBitmap;

    /**
     * The pointer state. When this is set, it changes the colors of the pointer bitmaps
     */
    public int state;
    /**
     * Index 0, 1 and 2 of the cursor colour lookup. State 0, 1 and 2 pick primary, secondary and
     * tertiary respectively.
     */
    public int primaryColor, secondaryColor , tertiaryColor;
    /**
     * SRC_ATOP paints the filter colour only where the bitmap has pixels, so a bitmap of any
     * colour is tinted to the state colour while keeping its shape.
     */
    public PorterDuffColorFilter primaryFilter, secondaryFilter, tertiaryFilter;

    /**
     * Paint used for the cursor and its trail
     */
    public final Paint paint;
    /**
     * Shared transform for every bitmap draw. It is reset before each use because postScale and
     * postTranslate build on whatever it already holds.
     */
    public Matrix matrix = new Matrix();

    // Bitmap scaling factors
    public final float[] scales = {0.8f, 0.6f, 0.4f, 0.2f};

    /**
     * mainSpring starts at maxValue (1000), so the click scale |position / 1000| is 1 at rest.
     * endValue is 300 + maxValue = 1300.
     */
    public SpringSystem springSystem;
    public Spring mainSpring;
    public final float endValue, initialRadius, maxValue;
    /**
     * Last position passed to setPosition. A -1 argument leaves the matching coordinate as it was.
     */
    public int cursorX, cursorY;
    public Context context;

    // Spring configurations defining spring tension and center damping
    public SpringConfig fastSpringConfig = SpringConfig.fromValues(800, 25);
    /**
     * Both configs use 800 as the first value and differ only in the second one (25 vs 15).
     */
    public SpringConfig looseSpringConfig = SpringConfig.fromValues(800, 15);

    /**
     * Creates the pointer cursor and it's modules
     */
    public Pointer(Context context, int trailEffect, int side) {
        // The paint is created before loadPreferences because createCursorBitmaps, reached through
        // updateCursorBitmap, fills cursorBitmap using this.paint.
        super(context);

        this.side = side;
        this.context = context;
        this.cursorTrailEffect = trailEffect;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);

        // Load Parameters
        loadPreferences();
        // The springs are built after the preferences, and the trail springs only when the trail
        // effect passed in is not 0.
        setState(0);

        springSystem = SpringSystem.create();
        initialRadius = 200f;
        maxValue = 1000f;
        endValue = 300f + maxValue;

        mainSpring = springSystem.createSpring();
        mainSpring.setSpringConfig(looseSpringConfig);
        mainSpring.addListener(this);
        mainSpring.setCurrentValue(maxValue);

        if (cursorTrailEffect != 0) {
            createTrailSprings();
        }
    }

    /**
     * Re-reads colours, size, appearance and click effect, and rebuilds the cursor bitmaps only if
     * size, appearance or click effect changed. The colour filters are recreated on every call.
     * Integer.parseInt throws NumberFormatException if a stored appearance or click effect string
     * is not a number.
     */
    public void loadPreferences() {
        // set colors
        primaryColor = AppCompatDelegateImpl.Utils.getCursorColor(0);
        secondaryColor = AppCompatDelegateImpl.Utils.getCursorColor(1);
        tertiaryColor = AppCompatDelegateImpl.Utils.getCursorColor(2);

        // Initialize color filters
        primaryFilter = new PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
        secondaryFilter = new PorterDuffColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP);
        tertiaryFilter = new PorterDuffColorFilter(tertiaryColor, PorterDuff.Mode.SRC_ATOP);

        boolean redrawBitmap = false;

        // Example: a stored 32 dp is converted by dpToPx, and a result of 64 px gives radius 32
        // and ringStep 6.4.
        int newSize = (AppCompatDelegateImpl.Utils.dpToPx(AppCompatDelegateImpl.Utils.getIntPreference(
            "CURSOR_POINTER_SIZE_PREF", 32)));
        if (this.size != newSize) {
            this.size = newSize;
            this.radius = size / 2;
            this.ringStep = radius / 5;
            redrawBitmap = true;
        }

        int newAppearance = Integer.parseInt(AppCompatDelegateImpl.Utils.getStringPreference(
            "CURSOR_POINTER_APPEARANCE_PREF", "0"));
        if(newAppearance != this.appearance) {
            this.appearance = newAppearance;
            redrawBitmap = true;
        }

        int newClickEffect = Integer.parseInt(AppCompatDelegateImpl.Utils.getStringPreference(
            "CURSOR_CLICK_EFFECT_PREF", "1"));
        if(newClickEffect != this.clickEffect) {
            this.clickEffect = newClickEffect;
            redrawBitmap = true;
        }

        if(redrawBitmap) {
            updateCursorBitmap();
        }
    }

    /**
     * Returns to state 0 and sends mainSpring back toward maxValue with the loose config, so a
     * click-scaled pointer grows back to scale 1.
     */
    public void resetCursor(){
        setState(0);
        mainSpring.restDisplacementThreshold = 100.0;
        mainSpring.setSpringConfig(looseSpringConfig);
        mainSpring.setEndValue(maxValue);
        postInvalidateOnAnimation();
    }

    // Cursor Trail ------------------------------------------------------------------------------//
    public int cursorTrailEffect;
    /**
     * Trail chain: index 0 follows the cursor, and each later index follows the one before it.
     * These stay null until createTrailSprings runs with effect 1 or 2.
     */
    public Spring[] xSprings = new Spring[4], ySprings = new Spring[4];
    /**
     * Created only for trail effect 2. Effect 1 draws the trail copies straight onto the canvas
     * instead.
     */
    public CardinalCurve trailCurve;

    /**
     * Counts setPosition calls. The trail only starts moving once it passes 5, and it drops back
     * to 0 when the last y spring reports an end-state change.
     */
    public int moveCount = 0;
    public boolean trailInitialized = false;

    /**
     * Handles the cursor trail effect.
     * Each spring has their endpoints set to our current position.
     * So basically they are pulled towards the actual cursor location, too each one at their own pace.
     * The movements are applied to the cursor in @onSpringUpdate().
     */
    @Override
    public void onSpringUpdate(Spring spring) {
        // We update the next springs with the current position
        float value = (float) spring.currentState.position;

        // Finds which trail spring fired and sets the next one's end value to its position. Index
        // 3 has no successor, and an update from mainSpring matches nothing and only triggers the
        // redraw.
        for(int i = 0; i < xSprings.length; i++) {
            if(spring.equals(xSprings[i])) {
                if(i < xSprings.length - 1) xSprings[i + 1].setEndValue(value);
                break;
            } else if(spring.equals(ySprings[i])) {
                if(i < ySprings.length - 1) ySprings[i + 1].setEndValue(value);
                break;
            }
        }

        postInvalidateOnAnimation();
    }

    @Override
    public void onSpringEndStateChange(Spring spring) {
        // After this reset, the next five setPosition calls only redraw and leave the trail
        // springs where they are.
        if (ySprings[3] != null && spring.equals(ySprings[3])) {
            moveCount = 0;
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {}

    @Override
    public void onSpringActivate(Spring spring) {}

    /**
     * Changes the cursor's position
     */
    public void setPosition(int x, int y) {
        // Example: calls 1 to 5 only request a redraw. On call 6 the trail springs are snapped, at
        // rest, onto the current position and then aimed at it.
        moveCount++;
        if (x != -1) {
            cursorX = x;
        }
        if (y != -1) {
            cursorY = y;
        }

        if (cursorTrailEffect == 0 || moveCount <= 5) {
            // we only init the trail when the cursor has moved more than 5 times
            postInvalidateOnAnimation();
        } else {

            if (!trailInitialized) {
                // Takes the stored coordinates, since either argument may have been -1. Negative
                // values are clamped to 0 only for this first snap.
                x = cursorX;
                y = cursorY;
                for (int i = 0; i < xSprings.length; i++) {
                    if (x < 0) x = 0;
                    if (y < 0) y = 0;
                    xSprings[i].setAtRest();
                    xSprings[i].setCurrentValue(x);
                    ySprings[i].setAtRest();
                    ySprings[i].setCurrentValue(y);
                }
                trailInitialized = true;
            }

            // Only the first pair gets the cursor position. The rest follow through
            // onSpringUpdate, which also triggers the redraw.
            xSprings[0].setEndValue(cursorX);
            ySprings[0].setEndValue(cursorY);
            // Pointer will be updated on the next springUpdate()
        }
    }

    /**
     * Redrawn on spring updates and on state or position changes, not continuously.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // curved trail
        if (cursorTrailEffect == 2) {
            paint.setStyle(Paint.Style.STROKE);

            // For a state outside 0 to 2, the paint keeps the colour and filter from the previous
            // draw.
            switch (state) {
                case 0:
                    paint.setColor(primaryColor);
                    break;
                case 1:
                    paint.setColor(secondaryColor);
                    break;
                case 2:
                    paint.setColor(tertiaryColor);
                    break;
            }

            switch (state) {
                case 0:
                    paint.setColorFilter(primaryFilter);
                    break;
                case 1:
                    paint.setColorFilter(secondaryFilter);
                    break;
                case 2:
                    paint.setColorFilter(tertiaryFilter);
                    break;
            }

            // Then we draw the curve effect

            final float baseCurveWidth = 6;
            // The arguments are 6 and size / 6, for example 64 / 6 ≈ 10.67 for a 64 px pointer.
            trailCurve.setWidth(baseCurveWidth, size / baseCurveWidth);
            trailCurve.clearPoints();

            for(int i = 0; i < xSprings.length; i++) {
                // Only springs that are still moving add points, so a trail that has settled draws
                // nothing.
                if (!xSprings[i].isAtRest() || !ySprings[i].isAtRest()) {
                    trailCurve.addPoint((float) xSprings[i].currentState.position, (float) ySprings[i].currentState.position, SystemClock.elapsedRealtime());
                }
            }

            trailCurve.draw(canvas, paint);
        }

        // trailing copies of the cursor
        if (cursorTrailEffect == 1) {
            paint.setStyle(Paint.Style.FILL);

            switch (state) {
                case 0:
                    paint.setColor(primaryColor);
                    break;
                case 1:
                    paint.setColor(secondaryColor);
                    break;
                case 2:
                    paint.setColor(tertiaryColor);
                    break;
            }

            switch (state) {
                case 0:
                    paint.setColorFilter(primaryFilter);
                    break;
                case 1:
                    paint.setColorFilter(secondaryFilter);
                    break;
                case 2:
                    paint.setColorFilter(tertiaryFilter);
                    break;
            }

            for(int i = 0; i < xSprings.length; i++) {
                if (!xSprings[i].isAtRest() || !ySprings[i].isAtRest()) {
                    switch (appearance) {
                        case 0:
                            canvas.drawCircle((float) xSprings[i].currentState.position, (float) ySprings[i].currentState.position,
                                ((int) (radius - ringStep * (i + 1))), paint);
                            break;

                        case 1:
                        case 2:
                            matrix.reset();
                            matrix.postScale(scales[i], scales[i], 0, 0);
                            // On side 0 the copy is shifted left by its scaled width (size *
                            // scales[i]), so it ends at the spring's x, matching the top-right
                            // anchoring of the pointer.
                            if (side == 0)
                                matrix.postTranslate((int) xSprings[i].currentState.position - size * scales[i], (int) ySprings[i].currentState.position);
                            else
                                matrix.postTranslate((int) xSprings[i].currentState.position, (int) ySprings[i].currentState.position);
                            canvas.drawBitmap(cursorBitmap, matrix, paint);
                            break;
                    }
                }
            }
        }

        // The filter is set again here because with no trail effect the branches above never set
        // it.
        switch (state) {
            case 0:
                paint.setColorFilter(primaryFilter);
                break;
            case 1:
                paint.setColorFilter(secondaryFilter);
                break;
            case 2:
                paint.setColorFilter(tertiaryFilter);
                break;
        }

        // current pointer
        switch (appearance) {
            case 0:
                matrix.reset();
                if (clickEffect == 1) {
                    // Scales about the bitmap's centre (radius, radius), then moves that centre
                    // onto the cursor. Example: a spring position of 800 gives scale 0.8.
                    matrix.postScale((float) Math.abs(mainSpring.currentState.position / 1000), (float) Math.abs(mainSpring.currentState.position / 1000), radius, radius);
                } else {
                    matrix.postScale((float) 1, (float) 1, radius, radius);
                }
                matrix.postTranslate(cursorX - radius, cursorY - radius);
                canvas.drawBitmap(cursorBitmap, matrix, paint);
                // The ring is drawn with a null paint, so it keeps its own gray and white instead
                // of taking the state tint.
                canvas.drawBitmap(circleBitmap, matrix, null);
                break;

            case 1:
            case 2:
                matrix.reset();
                if (side == 0) {
                    if (clickEffect == 1) {
                        // Pivot (size, 0) is the top-right corner, which the translate below
                        // places on the cursor, so the image shrinks toward that point.
                        matrix.postScale((float) Math.abs(mainSpring.currentState.position / 1000), (float) Math.abs(mainSpring.currentState.position / 1000), size, 0);
                    } else {
                        matrix.postScale((float) 1, (float) 1, radius, radius);
                    }
                    matrix.postTranslate(cursorX - size, cursorY);
                } else {
                    if (clickEffect == 1) {
                        // Pivot (0, 0) is the top-left corner, which stays on the cursor.
                        matrix.postScale((float) Math.abs(mainSpring.currentState.position / 1000), (float) Math.abs(mainSpring.currentState.position / 1000), 0, 0);
                    } else {
                        matrix.postScale((float) 1, (float) 1, radius, radius);
                    }
                    matrix.postTranslate(cursorX, cursorY);
                }
                canvas.drawBitmap(cursorBitmap, matrix, paint);
                break;

            default:
                break;
        }
    }

    /**
     * Appearance 0 draws the bitmaps in code. Appearance 1 and 2 load a drawable chosen by side,
     * resize it to size × size and convert it to cursorBitmap. Other values leave the current
     * bitmaps in place.
     */
    public final void updateCursorBitmap() {
        switch (appearance) {
            case 0:
                createCursorBitmaps();
                break;

            case 1:
                if(side == 0) {
                    cursorDrawable = DrawableLoader.load(context, 2131230933);
                }
                else{
                    cursorDrawable = DrawableLoader.load(context, 2131230931);
                }
                cursorDrawable = AppCompatDelegateImpl.Utils.resizeDrawable(cursorDrawable, context, (int) size, (int) size, true);
                cursorBitmap = AppCompatDelegateImpl.Utils.drawableToBitmap(cursorDrawable);
                break;

            case 2:
                if(side == 0) {
                    cursorDrawable = DrawableLoader.load(context, 2131230935);
                }
                else{
                    cursorDrawable = DrawableLoader.load(context, 2131230934);
                }
                cursorDrawable = AppCompatDelegateImpl.Utils.resizeDrawable(cursorDrawable, context, (int) size, (int) size, true);
                cursorBitmap = AppCompatDelegateImpl.Utils.drawableToBitmap(cursorDrawable);
                break;
        }
    }

    /**
     * Both effects use 2500 as the first value for every link. Effect 2 raises the second value
     * along the chain from 80 to 140, while effect 1 lowers it from 180 to 100.
     */
    public final void createTrailSprings(){
        if(cursorTrailEffect == 0) return;

        final SpringConfig trailSpring[] = new SpringConfig[4];
        switch (cursorTrailEffect){
            case 2:
                trailSpring[0] = new SpringConfig(2500,  80);
                trailSpring[1] = new SpringConfig(2500,  100);
                trailSpring[2] = new SpringConfig(2500,  120);
                trailSpring[3] = new SpringConfig(2500,  140);

                trailCurve = new CardinalCurve();
                break;

            case 1:
                trailSpring[0] = new SpringConfig(2500,  180);
                trailSpring[1] = new SpringConfig(2500,  140);
                trailSpring[2] = new SpringConfig(2500,  120);
                trailSpring[3] = new SpringConfig(2500,  100);
                break;
        }

        // Each x and y pair shares a config, so the two axes of one trail copy move alike.
        // Registering this as a listener is what drives both the chaining and the redraws.
        for (int i = 0; i < xSprings.length; i++) {
            xSprings[i] = springSystem.createSpring();
            xSprings[i].setSpringConfig(trailSpring[i]);
            xSprings[i].addListener(this);

            ySprings[i] = springSystem.createSpring();
            ySprings[i].setSpringConfig(trailSpring[i]);
            ySprings[i].addListener(this);
        }
    }

    /**
     * Detaches the old springs so they stop chaining and redrawing, then builds new ones. Clearing
     * trailInitialized makes the next qualifying setPosition snap the new springs onto the cursor.
     * With effect 0 the old springs stay in the arrays but are detached.
     */
    public void setCursorTrailEffect(int trailEffect) {
        this.cursorTrailEffect = trailEffect;
        for(int i = 0; i < xSprings.length; i++) {
            if(xSprings[i] != null) xSprings[i].removeListener(this);
            if(ySprings[i] != null) ySprings[i].removeListener(this);
        }
        createTrailSprings();
        trailInitialized = false;
    }

    /**
     * Creates the ring bitmap and the filled circle bitmap used by the circle appearance.
     */
    public final void createCursorBitmaps() {

        // The ring design is laid out for a radius of 100 units, and scale maps those units to
        // pixels. Example: radius 32 gives scale 0.32, so the outer gray ring sits at 31.36 px and
        // the white ring at 26.24 px with a 5.12 px stroke.
        final float initialSize = 100;
        final float scale = radius / initialSize;

        circleBitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circleBitmap);

        // A local paint keeps these fixed gray and white strokes off the shared paint. The filled
        // disc below uses the shared one.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);

        paint.setStyle(Paint.Style.STROKE);

        // dark gray ring
        paint.setStrokeWidth(2 * scale);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(radius, radius, radius - 2 * scale, paint);

        // white ring
        paint.setStrokeWidth(16 * scale);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(radius, radius, 98 * scale - 16 * scale, paint);

        // dark gray ring
        paint.setStrokeWidth(2 * scale);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(radius, radius, 72 * scale - 2 * scale, paint);

        // dark gray center
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * scale);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(radius, radius, 15 * scale - 2 * scale, paint);

        // white center
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(radius, radius, 13 * scale, paint);

        // Now the main target bitmap (this is the bitmap we want to paint)
        cursorBitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(cursorBitmap);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(primaryColor);
        // The disc ends at 70 units, just inside the gray ring at 70 to 72 units, and its
        // primaryColor is tinted by the state filter when it is drawn.
        canvas.drawCircle(radius, radius, 70 * scale, this.paint);
    }

    /**
     * Does nothing for an unchanged side. Otherwise it rebuilds the bitmaps with the same
     * per-appearance steps as updateCursorBitmap.
     */
    public void setSide(int side) {
        if(side == this.side) return;

        this.side = side;

        switch(appearance) {
            case 0:
                createCursorBitmaps();
                break;

            case 1:
                if(side == 0) {
                    cursorDrawable = DrawableLoader.load(context, 2131230933);
                }
                else{
                    cursorDrawable = DrawableLoader.load(context, 2131230931);
                }
                cursorDrawable = AppCompatDelegateImpl.Utils.resizeDrawable(cursorDrawable, context, (int) size, (int) size, true);
                cursorBitmap = AppCompatDelegateImpl.Utils.drawableToBitmap(cursorDrawable);
                break;

            case 2:
                if(side == 0) {
                    cursorDrawable = DrawableLoader.load(context, 2131230935);
                }
                else{
                    cursorDrawable = DrawableLoader.load(context, 2131230934);
                }
                cursorDrawable = AppCompatDelegateImpl.Utils.resizeDrawable(cursorDrawable, context, (int) size, (int) size, true);
                cursorBitmap = AppCompatDelegateImpl.Utils.drawableToBitmap(cursorDrawable);
                break;
        }
    }

    /**
     * The state picks both the paint colour and the colour filter in onDraw, so the redraw request
     * makes the new colour show.
     */
    public void setState(int state) {
        this.state = state;
        this.postInvalidateOnAnimation();
    }
}
