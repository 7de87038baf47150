/*
 * Draws a circular cursor at trackerX, trackerY, with colors, glow strengths and size read from
 * MainPref and an optional countdown label on top. Each tracker state indexes the parallel
 * normalPaints, glowPaints, glowRadii and glowSprites arrays. A Spring that rests at 1000 scales
 * the drawn radius as value / 1000 × trackerRadius. setAnimationState queues spring steps, and the
 * setters store values and post a redraw for onDraw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MainPref;

public final class AutoCursorView
  extends View
{
  /**
   * Half of cursorSize, computed with integer division, so a 45 pixel cursor gives 22.
   */
  public float trackerRadius;
  public int clickEffect;
  /**
   * -1 means no countdown label; 1 to 3 select which label onDraw shows.
   */
  public int tick;
  public final Rect bounds;
  /**
   * Index 0 to 4 into the paint and radius arrays. States 1 and 3 share the click color and glow
   * settings, 2 uses the long-click keys and 4 the auto-click keys.
   */
  public int trackerState;
  /**
   * One cached glow bitmap per state, built lazily by drawGlow and valid only for the radius
   * stored in spriteScale.
   */
  public final Bitmap[] glowSprites;
  public final float[] spriteOffsets;
  public final Paint bitmapPaint;
  public final RectF destRect;
  public final SpringConfig fastConfig;
  public final SpringConfig slowConfig;
  public final SpringConfig fadeConfig;
  public final int[] glowRadii;
  public final CursorOverlay cursorState;
  public int cursorSize;
  /**
   * The smaller of a quarter of cursorSize and 50; in this class it only sets the countdown text
   * size.
   */
  public int maxGlowSize;
  public final MainPref mainPref;
  public int flingEffect;
  public int countdownAppearance;
  public final Spring spring;
  public int trackerX;
  public int trackerY;
  public final TargetHolder target;
  public final Paint labelPaint;
  public final AnimationQueue animationQueue;
  public final Paint[] normalPaints = new Paint[5];
  public final Paint[] glowPaints = new Paint[5];
  public boolean dragging = false;
  public boolean flinging = false;
  public boolean hidden = false;
  public boolean disappearing = false;
  public boolean clicking = false;
  public float spriteScale = 0f;

  public AutoCursorView(Context context, CursorOverlay cursorState, AllPref allPref)
  {
    super(context);
    trackerState = 0;
    clickEffect = -1;
    tick = -1;
    bounds = new Rect();
    glowSprites = new Bitmap[5];
    spriteOffsets = new float[5];
    spriteScale = 0f;
    bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    destRect = new RectF();
    fastConfig = new SpringConfig(200.0F, 5.0F);
    slowConfig = new SpringConfig(200.0F, 15.0F);
    fadeConfig = new SpringConfig(80.0F, 15.0F);
    glowRadii = new int[5];
    dragging = false;
    flinging = false;
    clicking = false;

    this.cursorState = cursorState;
    mainPref = allPref.getMainPref();
    flingEffect = Integer.parseInt(allPref.getMainPref()
      .getString(AppSettings.TRACKER_FLING_EFFECT));
    for (int i = 0; i < normalPaints.length; i++) {
      normalPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
      normalPaints[i].setDither(true);
      normalPaints[i].setStyle(Paint.Style.FILL);
    }
    for (int i = 0; i < glowPaints.length; i++) {
      glowPaints[i] = new Paint(Paint.ANTI_ALIAS_FLAG);
      glowPaints[i].setDither(true);
      glowPaints[i].setStyle(Paint.Style.FILL_AND_STROKE);
      glowPaints[i].setStrokeWidth(5);
    }

    labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    labelPaint.setColor(Color.WHITE);
    labelPaint.setTextAlign(Paint.Align.LEFT);
    countdownAppearance = Integer.parseInt(mainPref.getString(AppSettings.TRACKER_COUNTDOWN_APPEARANCE));

    spring = new Spring(0.0F);
    spring.snapTo(1000.0F);
    target = new TargetHolder(spring);
    animationQueue = new AnimationQueue(spring, this);

    cursorSize = AppUtil.dpToPixels(mainPref.getInt(AppSettings.CURSOR_SIZE));

    // cursorSize was just stored, so applySettings sees no size change and sets radius and bounds
    // only if a color or glow strength differs from the fresh paints and zeroed array. This call
    // must come after spring and animationQueue exist, because applySettings enqueues on that
    // queue.
    applySettings(cursorSize);
  }

  /**
   * Uses the same substitution as getStatePaint: in state 0, with restoreCount 2 or with
   * restoreCount 1 and not restored, and not hidden, index 4 is used. Returns null when that
   * state's glow radius is zero or less.
   */
  private Paint getBlurPaint() {
    int state = trackerState;
    if (state == 0
      && (!cursorState.restored && cursorState.restoreCount == 1 || cursorState.restoreCount == 2)
      && !cursorState.hidden)
      state = 4;
    if (glowRadii[state] <= 0) return null;
    return glowPaints[state];
  }

  public static boolean updateColor(int newColor, Paint[] paints, int i) {
    if (newColor != paints[i].getColor()) {
      paints[i].setColor(newColor);
      return true;
    }
    return false;
  }

  private void setGlow(int index) {
    if (glowRadii[index] > 0) {
      glowPaints[index].setMaskFilter(new BlurMaskFilter(glowRadii[index], BlurMaskFilter.Blur.OUTER));
    } else {
      glowPaints[index].setMaskFilter(null);
    }
  }

  /**
   * Rereads colors and glow strengths, resets the spring to full size, drops cached sprites and
   * rebuilds the blur filters. It recomputes geometry only when the size or a style value changed.
   */
  public final void applySettings(int cursorSize) {

    MainPref prefs = mainPref;
    boolean changed = false;
    if (updateColor(AppUtil.getTrackerColor(0, prefs), normalPaints, 0)) {
      changed = true;
    }
    if (updateColor(AppUtil.getTrackerColor(4, prefs), normalPaints, 4)) {
      changed = true;
    }
    int clickColor = AppUtil.getTrackerColor(1, prefs);
    if (updateColor(clickColor, normalPaints, 1))
      changed = true;
    if (updateColor(clickColor, normalPaints, 3))
      changed = true;
    if (updateColor(AppUtil.getTrackerColor(2, prefs), normalPaints, 2))
      changed = true;
    if (updateColor(prefs.getInt(AppSettings.TRACKER_GLOW_COLOR), glowPaints, 0))
      changed = true;
    int clickGlow = prefs.getInt(AppSettings.TRACKER_CLICK_GLOW_COLOR);
    if (updateColor(clickGlow, glowPaints, 1))
      changed = true;
    if (updateColor(clickGlow, glowPaints, 3))
      changed = true;
    if (updateColor(prefs.getInt(AppSettings.TRACKER_LONG_CLICK_GLOW_COLOR), glowPaints, 2))
      changed = true;
    if (updateColor(prefs.getInt(AppSettings.TRACKER_AUTO_CLICK_GLOW_COLOR), glowPaints, 4))
      changed = true;

    int glowNormal = prefs.getInt(AppSettings.TRACKER_GLOW_STRENGTH);
    if (glowNormal != glowRadii[0]) {
      glowRadii[0] = glowNormal;
      changed = true;
    }
    int glowClick = prefs.getInt(AppSettings.TRACKER_CLICK_GLOW_STRENGTH);
    if (glowClick != glowRadii[1]) {
      glowRadii[1] = glowClick;
      changed = true;
    }
    if (glowClick != glowRadii[3]) {
      glowRadii[3] = glowClick;
      changed = true;
    }
    int glowConfirm = prefs.getInt(AppSettings.TRACKER_LONG_CLICK_GLOW_STRENGTH);
    if (glowConfirm != glowRadii[2]) {
      glowRadii[2] = glowConfirm;
      changed = true;
    }
    int glowFling = prefs.getInt(AppSettings.TRACKER_AUTO_CLICK_GLOW_STRENGTH);
    if (glowFling != glowRadii[4]) {
      glowRadii[4] = glowFling;
      changed = true;
    }
    boolean changedSize = this.cursorSize != cursorSize;
    if (changedSize) this.cursorSize = cursorSize;
    // Queues a return to 1000 so the cursor settles at full size after a settings change.
    setAnimationState(0);
    clearGlowSprites();
    clickEffect = Integer.parseInt(prefs.getString(AppSettings.TRACKER_CLICK_EFFECT));
    flingEffect = Integer.parseInt(prefs.getString(AppSettings.TRACKER_FLING_EFFECT));
    if (changedSize || changed) {
      // A cursorSize of 240 gives radius 120 and maxGlowSize min(60, 50) = 50; a cursorSize of 40
      // gives 20 and 10.
      trackerRadius = cursorSize / 2;
      maxGlowSize = Math.min(cursorSize / 4, 50);
      bounds.set(0, 0, cursorSize, cursorSize);
    }
  }

  /**
   * Nulling each slot makes drawGlow rebuild the sprites with the new filters. The view is also
   * taken off any layer type it had.
   */
  public final void clearGlowSprites() {
    for (int i = 0; i < glowSprites.length; i++) {
      glowSprites[i] = null;
    }
    setGlow(0);
    setGlow(1);
    setGlow(3);
    setGlow(2);
    setGlow(4);
    if (getLayerType() != LAYER_TYPE_NONE) setLayerType(LAYER_TYPE_NONE, null);
  }

  public int getTrackerLastX()
  {
    return trackerX;
  }

  public int getTrackerLastY()
  {
    return trackerY;
  }

  public float getTrackerRadius()
  {
    return trackerRadius;
  }

  /**
   * Centers the text on the tracker. For text bounds with left 1, top -10, right 9 and bottom 0, x
   * is trackerX - 4 - 1 and the baseline is trackerY + 5. Measuring overwrites the shared bounds
   * rect.
   */
  public final void drawLabel(Canvas canvas, String label) {
    int labelLength = label.length();
    labelPaint.getTextBounds(label, 0, labelLength, bounds);
    canvas.drawText(
      label,
      trackerX - bounds.width() / 2f - bounds.left,
      (bounds.height() / 2f) + trackerY - bounds.bottom,
      labelPaint
    );
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Logger2.tag("TrackerView").debug("AutoCursorView onDetachedFromWindow");
  }


  @Override
  public final void onDraw(Canvas canvas) {
    // A fling always uses the state 0 paint, or its index 4 substitute, and returns before the
    // label is drawn. flingEffect 1 keeps the full circle; other values shrink it too, so spring
    // 200 with radius 40 gives radius 8.
    if (flinging) {

      Paint blurPaint = getBlurPaint();
      Paint statePaint = getStatePaint(0);
      int animLv = (int) (Math.abs(spring.value / 1000.0F) * trackerRadius);
      if (flingEffect == 1) {
        if (blurPaint != null) {
          drawGlow(canvas, animLv, blurPaint);
        }
        canvas.drawCircle(
          trackerX, trackerY, trackerRadius,
          statePaint
        );
      } else {
        if (blurPaint != null) {
          drawGlow(canvas, animLv, blurPaint);
        }
        canvas.drawCircle(
          trackerX, trackerY, animLv,
          statePaint
        );
      }
      return;
    }

    Paint blurPaint = getBlurPaint();

    if (dragging || clicking) {
      int animLv = (int) (Math.abs(spring.value / 1000.0F) * trackerRadius);
      if (blurPaint != null) {
        drawGlow(canvas, animLv, blurPaint);
      }
      canvas.drawCircle(
        trackerX, trackerY, animLv,
        getStatePaint(trackerState)
      );
    } else if (!dragging && !clicking && (
      trackerState == 1 || trackerState == 3 ||
      trackerState == 2)
      && clickEffect == 1) {
      // In states 1 to 3 with clickEffect 1, a full circle in the state color sits under a state 0
      // circle sized by the spring. The state color shows as a ring that closes as the spring
      // returns to 1000.
      canvas.drawCircle(
        trackerX, trackerY, trackerRadius,
        getStatePaint(trackerState)
      );
      if (blurPaint != null) {
        drawGlow(canvas, trackerRadius, blurPaint);
      }
      canvas.drawCircle(
        trackerX, trackerY, (int) (Math.abs(spring.value / 1000.0F) * trackerRadius),
        getStatePaint(0)
      );
    } else {
      if (blurPaint != null) {
        drawGlow(canvas, trackerRadius, blurPaint);
      }
      canvas.drawCircle(
        trackerX, trackerY, trackerRadius,
        getStatePaint(trackerState)
      );
    }
    // The label appears only when neither dragging nor clicking. countdownAppearance 1 draws dots
    // and 2 draws digits; other values, or ticks outside 1 to 3, draw nothing.
    if ((!dragging && !clicking) && (tick != -1)) {
      labelPaint.setTextSize(maxGlowSize);
      switch (countdownAppearance) {
        case 1:
          switch (tick) {
            case 1:
              drawLabel(canvas, ".");
              break;
            case 2:
              drawLabel(canvas, "..");
              break;
            case 3:
              drawLabel(canvas, "...");
              break;
          }
          break;
        case 2:
          switch (tick) {
            case 1:
              drawLabel(canvas, "1");
              break;
            case 2:
              drawLabel(canvas, "2");
              break;
            case 3:
              drawLabel(canvas, "3");
              break;
          }
          break;
      }
    }
  }

  /**
   * Finds the state by matching the paint reference against glowPaints, so a paint outside that
   * array draws nothing. Radii of 0.5 or less are skipped.
   */
  public final void drawGlow(Canvas canvas, float blurRadius, Paint blurPaint) {
    if (blurRadius <= 0.5f) return;
    int glowIndex = -1;
    for (int i = 0; i < glowPaints.length; i++) {
      if (glowPaints[i] == blurPaint) {
        glowIndex = i;
        break;
      }
    }
    if (glowIndex == -1) return;
    Bitmap sprite = null;
    float radius = cursorSize / 2f;
    if (radius > 0) {
      float spriteScale = this.spriteScale;
      if (spriteScale != radius) {
        for (int i = 0; i < glowSprites.length; ++i) {
          glowSprites[i] = null;
        }
        this.spriteScale = radius;
      }

      sprite = glowSprites[glowIndex];

      if (sprite == null) {
        Paint paint = glowPaints[glowIndex];

        // The padding leaves room for stroke and blur. For cursorSize 40, glow 10 and stroke 5: 5
        // + 20 + 2 = 27, radius2 = 47, giving a 94 pixel square centred at 47.
        float strokeWidth = paint.getStrokeWidth() + glowRadii[glowIndex] * 2.0f + 2.0f;
        strokeWidth = (float) Math.ceil(strokeWidth);

        float radius2 = strokeWidth + radius;

        int blurRadiusRounded = (int) Math.ceil(radius2 * 2.0f);
        // Sides of zero or more than 4096 pixels are not built, so that state draws no glow. If
        // building fails, nothing is cached and the next frame tries again.
        if (blurRadiusRounded > 0 && blurRadiusRounded <= 0x1000) {
          try {
            sprite = Bitmap.createBitmap(blurRadiusRounded, blurRadiusRounded, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(sprite);
            float center = blurRadiusRounded / 2.0f;
            canvas2.drawCircle(center, center, radius, paint);
            sprite.prepareToDraw();

            glowSprites[glowIndex] = sprite;
            spriteOffsets[glowIndex] = center;
          } catch (RuntimeException | OutOfMemoryError error) {
            Logger2.tag("TrackerView").error(error, "getGlowSprite");
            sprite = null;
          }
        }
      }
    }
    if (sprite == null) return;
    // The sprite was drawn at the full cursor radius and is scaled by the requested radius. In the
    // example above, radius 10 halves it to a 47 pixel square.
    float scale = blurRadius / spriteScale;
    float offset = spriteOffsets[glowIndex] * scale;
    float cx = trackerX;
    float cy = trackerY;

    RectF dest = destRect;
    dest.set(cx - offset, cy - offset, cx + offset, cy + offset);
    canvas.drawBitmap(sprite, null, dest, bitmapPaint);
  }

  public void setTrackerCountdownAppearance(int value) {
    countdownAppearance = value;
  }

  public void setTrackerPositionX(int x)
  {
    if (x != -1) {
      trackerX = x;
    }
    postInvalidateOnAnimation();
  }

  public void setTrackerPositionY(int y)
  {
    if (y != -1) {
      trackerY = y;
    }
    postInvalidateOnAnimation();
  }

  public void setTrackerState_(int state)
  {
    Logger2.tag("TrackerView").debug("setTrackerState %s", state);
    trackerState = state;
    postInvalidateOnAnimation();
  }

  public void setTrackerTick(int i) {
    tick = i;
    postInvalidateOnAnimation();
  }

  /**
   * State 0 takes index 4's color when cursorState has restoreCount 2, or restoreCount 1 without
   * restored, unless hidden. Other states map straight to their index, so values outside 0 to 4
   * throw.
   */
  public final Paint getStatePaint(int state) {
    if (state == 0) {
      if (!cursorState.restored && cursorState.restoreCount == 1 || cursorState.restoreCount == 2) {
        if (cursorState.hidden) {
          return normalPaints[state];
        }
        return normalPaints[4];
      }
      return normalPaints[state];
    }
    return normalPaints[state];
  }

  /**
   * Targets are out of 1000, so 200 is a fifth of the radius. States 1 and 3 always set
   * trackerState but animate only with clickEffect 1, and 3 dips twice. State 2 always eases
   * toward 1, close to zero size. State 0 only returns to 1000 and leaves trackerState as it is.
   */
  public final void setAnimationState(int state) {
    switch (state) {
      case 1:
        trackerState = state;
        if (clickEffect == 1) {
          animationQueue.enqueue(new AnimationStep(fastConfig, 200f));
          animationQueue.enqueue(new AnimationStep(slowConfig, 1000f, 0));
          animationQueue.start();
        }

        break;
      case 2:
        trackerState = state;
        Float bubbleLv = 1f;

        animationQueue.enqueue(new AnimationStep(fadeConfig, bubbleLv));
        animationQueue.start();

        break;
      case 3:
        trackerState = state;
        if (clickEffect == 1) {
          animationQueue.enqueue(new AnimationStep(fastConfig, 200f));
          animationQueue.enqueue(new AnimationStep(slowConfig, 1000f));
          animationQueue.enqueue(new AnimationStep(fastConfig, 200f));
          animationQueue.enqueue(new AnimationStep(slowConfig, 1000f, 0));
          animationQueue.start();

        }

        break;

      case 0:
        animationQueue.enqueue(new AnimationStep(slowConfig, 1000f, 0));
        animationQueue.start();
    }
  }
}
