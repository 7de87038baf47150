/*
 * Draws a round cursor marker: a ring in one color with a filled circle on top, plus an optional
 * countdown of dots or digits. setState picks one of three color pairs. For state 1 it also drives
 * a spring from its rest value of 1000 down to 200 and back, which onDraw turns into a scale of
 * the inner circle when clickEffect is 1. The spring listeners and onDraw keep requesting frames
 * until the spring sits at 1000 again, and setTick redraws with a new countdown step. Colors and
 * the click effect are read in loadPreferences, which runs before setState so the paints get those
 * values.
 */
package eu.galsano.ubktouch.ui.menu.cursor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

import unnamed.Spring;
import unnamed.SpringAdapter;
import unnamed.SpringConfig;
import unnamed.SpringSystem;

public class Tracker extends View{

  /**
   * -1 means no countdown text; onDraw draws text only for 1, 2 or 3.
   */
  public int tick = -1;
  public final SpringConfig springConfig = SpringConfig.create(800, 40);

  public final Matrix drawMatrix = new Matrix();
  public int halfSize;
  public int textSize;
  /**
   * Only 1 turns on the scaled-circle press animation; any other value, including the -1 set here
   * before loadPreferences, draws a plain filled circle.
   */
  public int clickEffect = -1;
  /**
   * Scratch rect reused by drawCountdownText, first for the canvas clip and then for the text
   * bounds, so onDraw allocates nothing for it.
   */
  public final Rect clipBounds = new Rect();

  public final Paint fillPaint = new Paint();
  public final Paint textPaint;
  public final Paint ringPaint;
  public Bitmap circleBitmap;
  public float circleRadius;

  /**
   * The *Pref fields hold the values T0 returns for indices 0, 1 and 2 and color the fill; the
   * plain fields hold those values passed through Y0 and color the ring.
   */
  public int idleColor, idleColorPref;
  public int activeColor, activeColorPref;
  public int doneColor, doneColorPref;
  public int countdownAppearance;

  /**
   * Press target and rest value of the spring; onDraw divides the spring value by 1000, so these
   * give scales of 0.2 and 1.0.
   */
  public final int animStartValue;
  public final int animEndValue;
  public final Spring animator;

  public Tracker(Context context, int size, int empty) {
    super(context);
    this.fillPaint.setAntiAlias(true);
    this.fillPaint.setDither(true);
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.ringPaint = new Paint();
    this.ringPaint.setAntiAlias(true);
    this.ringPaint.setDither(true);
    this.ringPaint.setStyle(Paint.Style.FILL);
    this.textPaint = new Paint();
    this.textPaint.setAntiAlias(true);
    this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    this.textPaint.setColor(Color.WHITE);
    this.textPaint.setTextAlign(Paint.Align.LEFT);
    // halfSize is both center and radius in onDraw; text is a quarter of size capped at 50, e.g.
    // size 120 gives 30 and size 400 gives 50.
    this.halfSize = size / 2;
    this.textSize = Math.min((size / 4), 50);
    this.countdownAppearance = empty;
    // setState(0) runs before animator is assigned below; this works only because state 0 never
    // touches the spring.
    this.loadPreferences();
    this.setState(0);

    SpringSystem springSystem = SpringSystem.create();
    this.animStartValue = 200;
    this.animEndValue = 1000;
    this.animator = springSystem.createSpring();
    this.animator.setSpringConfig(springConfig);
    this.animator.addListener(new SpringAdapter() {
      @Override
      public void onSpringEnd(Spring spring) {
        postInvalidateOnAnimation();
      }
    });
    // Starting at animEndValue makes the inner circle draw at full scale until the first press.
    animator.setCurrentValue(1000);

    circleRadius = size / 2.0f;
    // The circle is baked with the color fillPaint has after setState(0); drawing this ARGB_8888
    // bitmap later takes only the paint's alpha and flags, so later fill color changes don't reach
    // it.
    circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(circleBitmap);
    this.fillPaint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(circleRadius, circleRadius, circleRadius, this.fillPaint);
  }

  public void loadPreferences() {
    idleColorPref = AppCompatDelegateImpl.j.T0(0);
    activeColorPref = AppCompatDelegateImpl.j.T0(1);
    doneColorPref = AppCompatDelegateImpl.j.T0(2);
    idleColor = AppCompatDelegateImpl.j.Y0(idleColorPref);
    activeColor = AppCompatDelegateImpl.j.Y0(activeColorPref);
    doneColor = AppCompatDelegateImpl.j.Y0(doneColorPref);
    // parseInt throws NumberFormatException if the returned string isn't an integer.
    clickEffect = Integer.parseInt(AppCompatDelegateImpl.j.b("TRACKER_CLICK_EFFECT_PREF", "1"));
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (clickEffect == 1) {
      drawMatrix.reset();
      // Scale is |value| / 1000 around the bitmap center, e.g. value 200 shrinks it to 0.2; abs
      // keeps the scale positive if the spring overshoots below zero.
      drawMatrix.postScale((float) Math.abs(animator.currentState.value / 1000.0), (float) Math.abs(animator.currentState.value / 1000.0), circleRadius, circleRadius);
      // Moves the bitmap center onto (halfSize, halfSize); the offset is zero for even sizes and,
      // e.g., 50 − 50.5 = −0.5 for size 101.
      drawMatrix.postTranslate(halfSize - circleRadius, halfSize - circleRadius);
      // ring, with the filled circle scaled by the spring value on top
      canvas.drawCircle(halfSize, halfSize, halfSize, ringPaint);
      canvas.drawBitmap(circleBitmap, drawMatrix, fillPaint);
      // Keep drawing frames while the spring is away from full size.
      if (!animator.isAt(animEndValue)) {
        postInvalidateOnAnimation();
      }
    } else {
      // menu cursor shows as a filled circle
      canvas.drawCircle(halfSize, halfSize, halfSize, fillPaint);
    }

    if(tick != -1) {
      String entry;
      textPaint.setTextSize(textSize);
      // Unknown appearance values and ticks outside 1..3 return from onDraw after the circle is
      // already drawn, so only the text is skipped.
      switch (countdownAppearance) {
        default:
          return;
        case 1:
          switch (tick) {
            case 1:
              entry = ".";
              break;
            case 2:
              entry = "..";
              break;
            case 3:
              entry = "...";
              break;
            default:
              return;
          }
          break;
        case 2:
          switch (tick) {
            case 1:
              entry = "1";
              break;
            case 2:
              entry = "2";
              break;
            case 3:
              entry = "3";
              break;
            default:
              return;
          }
          break;
      }
      drawCountdownText(canvas, entry);
    }
  }


  public void setState(int state) {
  // Sets the colors for the state; the active state also starts the press animation.
  switch (state) {
    case 0:
      fillPaint.setColor(idleColorPref);
      ringPaint.setColor(idleColor);
      break;
    case 1:
      fillPaint.setColor(activeColorPref);
      ringPaint.setColor(activeColor);
      // Each setState(1) adds another one-shot listener that sends the spring back to animEndValue
      // once it rests at animStartValue, then removes itself.
      animator.restSpeedThreshold = 100.0;
      animator.setSpringConfig(springConfig);
      animator.setEndValue(animStartValue);
      animator.addListener(new SpringAdapter() {
        @Override
        public void onSpringEnd(Spring spring) {
          if (spring.isAt(animStartValue)) {
            spring.setEndValue(animEndValue);
            spring.removeListener(this);
          }
        }
      });
      break;
    case 2:
      fillPaint.setColor(doneColorPref);
      ringPaint.setColor(doneColor);
      break;
  }
  // Every state change redraws, so new colors show even when no animation runs.
  postInvalidateOnAnimation();
  }


/**
 * Draws countdown text centered in a View.
 * @param canvas The canvas to draw the text on.
 * @param text The text to draw.
 */
  public final void drawCountdownText(Canvas canvas, String text) {
    // Width and height are read before getTextBounds below overwrites clipBounds; swapping these
    // lines would center against the text size instead.
    canvas.getClipBounds(clipBounds);
    int viewHeight = clipBounds.height();
    int viewWidth = clipBounds.width();
    textPaint.getTextBounds(text, 0, text.length(), clipBounds);
    // Bounds offsets correct for glyph bearing and baseline: for a 100×100 clip and bounds left 2,
    // width 20, top −30, bottom 0, x = 50 − 10 − 2 = 38 and y = 50 + 15 − 0 = 65.
    float xPos = (viewWidth / 2f) - (clipBounds.width() / 2f) - clipBounds.left;
    float yPos = ((viewHeight / 2f) + (clipBounds.height() / 2f) - clipBounds.bottom);
    canvas.drawText(text, xPos, yPos, textPaint);
  }

  /**
  * Sets the countdown appearance.
  * @param numberOrDots The appearance of the countdown: 1 for dots, 2 for numbers.
  */
  public void setCountdownAppearance(int numberOrDots) {
    countdownAppearance = numberOrDots;
  }

  /**
  * Sets the current tick count of the countdown.
  * @param Tick The current tick count (1, 2, or 3).
  */
    public void setTick(int Tick) {
    this.tick = Tick;
    // Redraws so onDraw picks up the new step; values other than 1, 2 and 3 draw no text.
    this.postInvalidateOnAnimation();
  }
}
