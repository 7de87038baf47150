/*
 * Draws an edge menu as curved bulges, one per item, each made of two cubic Béziers, with the
 * item's icon at the bulge's peak, and drives the bulges from touch events. onDown anchors the
 * menu and resets the icon springs. The first onMove of a gesture builds one Wave per non-null
 * item and spaces their pivots along the edge; each onMove then picks the item under the finger
 * and sets wave targets. onRelease runs the chosen item's action and calls releaseMenu. With
 * springEnabled, wave positions come from per-wave SpringAnimator values and spring callbacks
 * trigger redraws; otherwise x/y are written directly and the view invalidates itself.
 */
package eu.galsano.ubktouch.ui.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.BrightnessManager;
import unnamed.PositionListener;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.MenuItem2;
import unnamed.SpringAnimator;
import unnamed.SpringConfig;
import unnamed.Wave;

public final class CursorMenuView extends BaseMenuView implements PositionListener {
	/**
	 * When 0, onDown takes the menu's anchor along the edge from the touch point; any other value
	 * goes to AppUtil.getAnchorCoordinate in prepareMenu, and 2 also closes the menu there.
	 */
	public int originPoint;
	/**
	 * Waves read at the same indices as items and hitIndex; loadSettings and stopGesture empty it,
	 * and the first move of a gesture refills it.
	 */
	public ArrayList<Wave> items2;
	/**
	 * Distance between neighbouring pivots and half the span of each bulge; loadSettings sets it
	 * to menuSize minus curveDepth, e.g. menuSize 90 gives curveDepth 30 and itemSpacing 60.
	 */
	public int itemSpacing;
	/**
	 * Extra length of each bulge past pivot ± itemSpacing, and the margin that keeps the peak
	 * inside that span.
	 */
	public int curveDepth;
	/**
	 * Cap on how far unselected waves bulge when showUnselectedWave is set; loadSettings derives
	 * it from a percentage of the longer screen side.
	 */
	public int curveAmplitude;
	public boolean springEnabled;
	/**
	 * Delay passed to scheduleDelayedAction before an item with a sub item becomes long-selected;
	 * zero or less marks it at once.
	 */
	public int secondaryActionWaitingTime;
	/**
	 * Built from the tension and friction prefs only when springEnabled, and used only when new
	 * waves are created in onMove.
	 */
	public SpringConfig releaseSpring;
	public SpringConfig dragSpring;
	/**
	 * Runs from 1 to 0 while the previously selected item swaps its icon; onProgress stores that
	 * item as previousSelection once it reaches 0.
	 */
	public final SpringAnimator waveSpring;
	public final Path curvePath;
	/**
	 * Cache for drawDrawable: the bitmap is rendered from currentDrawable at iconSize and reused
	 * while the same drawable comes back.
	 */
	public Drawable currentDrawable;
	public Bitmap drawableBitmap;
	public boolean showUnselectedWave;
	/**
	 * -1 means not yet set; onMove fills it once from the first layout when originPoint is not 0.
	 */
	public float initialOffset = -1f;
	// Swipe distance for an edge-swipe action and for a secondary action, whether the waves
	// follow the finger along the edge, whether this touch is given up, and the curve's reach.
	public int flags;
	/**
	 * Zero or less lets an item with a sub item arm its secondary action without any distance
	 * check.
	 */
	public int touchMode;
	public boolean canceling;
	public boolean gestureEnded;
	public int curveWidth;

	public CursorMenuView(Context context, WindowManager windowManager, int windowType,
						  int windowFlags,
						  final AllPref prefs,
						  final Rect windowBounds,
						  final boolean curved,
						  final Point screenSize,
						  final int gravity,
						  final BrightnessManager brightnessManager) {
		super(context, windowManager, windowType, windowFlags, prefs, windowBounds, curved, screenSize, gravity, brightnessManager);
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		curvePath = new Path();
		waveSpring = SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(SpringConfig.DEFAULT_SPRING);
		waveSpring.setRestThreshold(0.01f);
		// Runs last because loadSettings registers this view on waveSpring and calls prepareMenu,
		// so waveSpring and curvePath must already exist.
		loadSettings();
	}

	@Override
	public final void releaseMenu() {
		// Sets state RELEASED, then sends the waves home. With springs, -1 for the along-edge
		// coordinate makes animateItems use the hit wave's pivot. Without springs it only redraws.
		super.releaseMenu();
		state = MenuState.RELEASED;
		if (springEnabled) {
			if (isHorizontalEdge()) animateItems(center.x, -1f);
			else animateItems(-1f, center.y);
		} else
			postInvalidateOnAnimation();
		// Drops any pending secondary action and returns both stored MotionEvents to their pool;
		// onDown calls this first, so each touch starts from a released menu.
		cancelDelayedAction();
		if (downEvent != null) {
			downEvent.recycle();
			downEvent = null;
		}
		if (previousEvent != null) {
			previousEvent.recycle();
			previousEvent = null;
		}
	}

	@Override
	public final void onEnd() {
	}

	/**
	 * Sets only the anchor coordinate that runs along the edge: center.y when isHorizontalEdge,
	 * else center.x; the bulge axis of center is left unchanged.
	 */
	@Override
	public final void prepareMenu() {
		if (isHorizontalEdge()) {
			if (originPoint == 2) {
				state = MenuState.CLOSED;
				invalidate();
			}
			center.y = (int) AppUtil.getAnchorCoordinate(originPoint, gravityValue, screenSize, windowBounds);
		} else center.x = (int) AppUtil.getAnchorCoordinate(originPoint, gravityValue, screenSize, windowBounds);
	}

	/**
	 * Draws icons at the peaks that updateCurvePath stored, so it must run after the path is
	 * built. With showUnselectedWave and an open menu it draws every non-null item; otherwise it
	 * draws only the item whose wave is items2[hitIndex].
	 */
	public final void drawActiveItem(final Canvas c) {
		int i = 0;
		if (showUnselectedWave) {
			if (state == MenuState.OPEN) {
				for (Wave w : items2) {
					MenuItem2 item = items[i];
					if (item != null) drawItem(c, item, w.peakX, w.peakY);
					i++;
				}
				return;
			} else for (Wave w : items2) {
				if (items[i] != null) {
					// Compares by identity to find the hit wave while walking the list with i, and
					// stops after drawing it.
					if (items2.size() > hitIndex && items2.get(hitIndex) != null && items2.get(hitIndex) == w) {
						drawItem(c, items[i], w.peakX, w.peakY);
						break;
					}
				}
				i++;
			}
		} else if (items2 != null && hitIndex < items2.size()) {
			Wave w = items2.get(hitIndex);
			if (w != null) {
				MenuItem2 item = items[hitIndex];
				if (item != null) drawItem(c, item, w.peakX, w.peakY);
			}
		}
	}

	/**
	 * Scales the bitmap about the icon's centre. For right and bottom gravity it flips the canvas
	 * again to undo onDraw's mirror, so the image itself is not reversed. The flip also moves the
	 * icon back by one iconSize, which is why drawItem does not subtract iconSize for those
	 * gravities.
	 */
	public final void drawDrawable(final Canvas canvas, final Drawable drawable, float scaleX, float scaleY) {
		if (currentDrawable != null && currentDrawable == drawable && drawableBitmap != null) {
			matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
			switch (gravityValue) {
				case Gravity.RIGHT:
					canvas.scale(-1, 1);
					break;
				case Gravity.BOTTOM:
					canvas.scale(1, -1);
					break;
			}
			canvas.drawBitmap(drawableBitmap, matrix, null);
			return;
		}
		currentDrawable = drawable;
		if (currentDrawable != null) {
			// A new drawable replaces the cache and recycles the old bitmap first; a null drawable
			// leaves currentDrawable null and draws nothing.
			if (drawableBitmap != null && !drawableBitmap.isRecycled()) drawableBitmap.recycle();
			drawableBitmap = GraphicUtil.drawableToBitmap(iconSize, currentDrawable);
			if (drawableBitmap != null) {
				matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
				switch (gravityValue) {
					case Gravity.RIGHT:
						canvas.scale(-1, 1);
						break;
					case Gravity.BOTTOM:
						canvas.scale(1, -1);
						break;
				}
				canvas.drawBitmap(drawableBitmap, matrix, null);
			}
		}
	}

	/**
	 * Places the icon beside the peak on the edge side, densityScale short of it. Selected items
	 * draw at full opacity and unselected ones through a layer with alpha 150. An icon swap plays
	 * while the spring runs from 1 to 0: above 0.5 the old drawable shrinks with the value, below
	 * it the new one grows as 1 - value. For example, 0.8 draws the old icon at 80% and 0.3 draws
	 * the new one at 70%.
	 */
	public final void drawItem(final Canvas c, MenuItem2 item, float x, float y) {
		if (item.selected) {
			int s = c.save();
			final int itemSize = iconSize;
			// Remembers the first selected item, so the unselected branch can later play its swap
			// animation.
			if (previousSelection.index == -1) previousSelection.index = indexOfItem(item);
			// Starts the swap only from rest and only when the stored drawable for the current
			// selection differs from what the item now shows; onProgress stores the new drawable
			// when the spring reaches 0.
			if (spring.isAtRest() && items[currentSelection.index] == item && currentSelection.drawable != null && currentSelection.drawable != item.getDisplayDrawable()) {
				spring.setCurrentValue(1f);
				spring.setEndValue(0f);
			}
			switch (gravityValue) {
				case Gravity.RIGHT:
					c.translate(x - densityScale, y - itemSize / 2);
					break;
				case Gravity.LEFT:
					c.translate(x - itemSize - densityScale, y - itemSize / 2);
					break;
				case Gravity.TOP:
					c.translate(x - itemSize / 2, y - itemSize - densityScale);
					break;
				case Gravity.BOTTOM:
					c.translate(x - itemSize / 2, y - densityScale);
					break;
				default:
					break;
			}
			if (!spring.isAtRest()) {
				if (spring.getCurrentValue() > 0.5) drawDrawable(c, (Drawable) currentSelection.drawable, spring.getCurrentValue(), spring.getCurrentValue());
				else {
					float scaleX = 1 - spring.getCurrentValue();
					float scaleY = 1 - spring.getCurrentValue();
					drawDrawable(c, item.getDisplayDrawable(), scaleX, scaleY);
				}
			} else drawDrawable(c, item.getDisplayDrawable(), 1, 1);
			c.restoreToCount(s);
		} else {
			int s = c.save();
			c.saveLayerAlpha(0, 0, c.getWidth(), c.getHeight(), 150, Canvas.ALL_SAVE_FLAG);
			final int itemSize = iconSize;
			final int iconSize2 = itemSize / 2;
			switch (gravityValue) {
				case Gravity.RIGHT:
					c.translate(x - densityScale, y - iconSize2);
					break;
				case Gravity.LEFT:
					c.translate(x - itemSize - densityScale, y - iconSize2);
					break;
				case Gravity.TOP:
					c.translate(x - iconSize2, y - itemSize - densityScale);
					break;
				case Gravity.BOTTOM:
					c.translate(x - iconSize2, y - densityScale);
					break;
				default:
					break;
			}
			// The previously selected item plays the same swap, driven by waveSpring and
			// previousSelection.drawable; every other item draws at full scale.
			if (previousSelection.index != -1 && items[previousSelection.index] == item) {
				if (previousSelection.drawable != item.getDisplayDrawable()) {
					if (waveSpring.isAtRest()) {
						waveSpring.setCurrentValue(1f);
						waveSpring.setEndValue(0f);
					}
					if (!waveSpring.isAtRest()) {
						if (waveSpring.getCurrentValue() > 0.5) drawDrawable(c, (Drawable) previousSelection.drawable, waveSpring.getCurrentValue(), waveSpring.getCurrentValue());
						else {
							float scaleX = 1 - waveSpring.getCurrentValue();
							float scaleY = 1 - waveSpring.getCurrentValue();
							drawDrawable(c, item.getDisplayDrawable(), scaleX, scaleY);
						}
					} else {
						drawDrawable(c, item.getDisplayDrawable(), 1, 1);
					}
				} else {
					drawDrawable(c, item.getDisplayDrawable(), 1, 1);
				}
			} else {
				drawDrawable(c, item.getDisplayDrawable(), 1, 1);
			}
			c.restoreToCount(s);
		}
	}

	/**
	 * Uses the long-selected paints while the current item is long-selected, and the normal ones
	 * otherwise. The glow path is drawn first so the fill covers it.
	 */
	public final void drawCurve(final Canvas c) {
		Paint selectedPaint;
		Paint subMenuGlowPaint;
		MenuItem2 item = getCurrentItem();
		if (item != null && item.longSelected) {
			selectedPaint = this.selectedPaint;
			subMenuGlowPaint = this.subMenuGlowPaint;
		} else {
			selectedPaint = normalPaint;
			subMenuGlowPaint = menuGlowPaint;
		}
		// With no waves, the CLEAR fill wipes the whole canvas, erasing the path drawn just
		// before.
		if (items2.isEmpty()) {
			c.drawPath(curvePath, selectedPaint);
			c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		} else {
			// With springs, the path is rebuilt every frame from the spring values: all waves
			// while open, else only the hit wave.
			if (springEnabled) {
				curvePath.reset();
				if (state == MenuState.OPEN) {
					for (Wave w : items2) {
						updateCurvePath(w);
					}
					if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
					c.drawPath(curvePath, selectedPaint);
					drawActiveItem(c);
				} else if (items2.size() > hitIndex && items2.get(hitIndex) != null) {
					updateCurvePath(items2.get(hitIndex));
					if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
					c.drawPath(curvePath, selectedPaint);
					drawActiveItem(c);
				}
			} else {
				if (state == MenuState.OPEN) {
					curvePath.reset();
					for (Wave w : items2) {
						updateCurvePath(w);
					}
					if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
					c.drawPath(curvePath, selectedPaint);
					drawActiveItem(c);
				} else if (items2.size() > hitIndex && items2.get(hitIndex) != null) {
					boolean draw = false;
					switch (gravityValue) {
						case Gravity.RIGHT:
							if (items2.get(hitIndex).x > center.x) draw = true;
							break;
						case Gravity.LEFT:
							if (items2.get(hitIndex).x > center.x) draw = true;
							break;
						case Gravity.TOP:
							if (items2.get(hitIndex).y > center.y) draw = true;
							break;
						case Gravity.BOTTOM:
							if (items2.get(hitIndex).y > center.y) draw = true;
							break;
					}
					if (draw) {
						curvePath.reset();
						for (Wave w : items2) {
							if (isHorizontalEdge()) {
								w.x -= 25;
								updateCurvePath(w);
							} else {
								w.y -= 25;
								updateCurvePath(w);
							}
						}
						if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
						c.drawPath(curvePath, selectedPaint);
						drawActiveItem(c);
						postInvalidateOnAnimation();
					}
				}
			}
		}
	}

	/**
	 * Appends one bulge to curvePath and never resets it, so callers reset first. The bulge starts
	 * on the base line at pivot - itemSpacing - curveDepth, runs through the peak (startN, endN)
	 * and ends at pivot + itemSpacing + curveDepth. For example, pivot 200, spacing 60 and depth
	 * 30 give ends at 110 and 290 and clamp the peak to 170..230. Each control point sits 1/smooth
	 * of the way along its span, and the peak is stored for drawActiveItem.
	 */
	public final void updateCurvePath(Wave effWave) {
		float startX;
		float startN;
		float endN;
		float startY;
		float endX;
		float endY;
		float ctrl1x;
		float ctrl1y;
		float ctrl2x;
		float ctrl2y;
		float ctrl3x;
		float ctrl3y;
		float ctrl4x;
		float ctrl4y;
		float smoothX;
		float smoothY;
		// With springs and only the hit wave shown, other waves add nothing once both their
		// springs are at rest.
		if (springEnabled && !showUnselectedWave && items2 != null && items2.size() > hitIndex && items2.get(hitIndex) != effWave && effWave.springX.isAtRest() && effWave.springY.isAtRest())
			return;
		if (isHorizontalEdge()) {
			// The base line lies 5 px short of center on the bulge axis; only the along-edge peak
			// coordinate is clamped.
			startX = center.x - 5;
			startY = effWave.pivot - itemSpacing;
			endX = startX;
			endY = effWave.pivot + itemSpacing;
			smoothX = 4.2f;
			smoothY = 4.2f;
			startN = springEnabled ? effWave.springX.getCurrentValue() : effWave.x;
			endN = springEnabled ? effWave.springY.getCurrentValue() : effWave.y;
			if (endN < effWave.pivot - itemSpacing + curveDepth)
				endN = effWave.pivot - itemSpacing + curveDepth;
			else if (endN > effWave.pivot + itemSpacing - curveDepth)
				endN = effWave.pivot + itemSpacing - curveDepth;
		} else {
			startX = effWave.pivot - itemSpacing;
			startY = center.y - 5;
			endX = effWave.pivot + itemSpacing;
			endY = startY;
			smoothX = 3.2f;
			smoothY = 3.2f;
			startN = springEnabled ? effWave.springX.getCurrentValue() : effWave.x;
			endN = springEnabled ? effWave.springY.getCurrentValue() : effWave.y;
			if (startN < effWave.pivot - itemSpacing + curveDepth)
				startN = effWave.pivot - itemSpacing + curveDepth;
			else if (startN > effWave.pivot + itemSpacing - curveDepth)
				startN = effWave.pivot + itemSpacing - curveDepth;
		}
		ctrl1x = startX + (startN - startX) / smoothX;
		ctrl1y = startY + (endN - startY) / smoothY;
		ctrl2x = startN - (endX - startX) / smoothX;
		ctrl2y = endN - (endY - startY) / smoothY;
		ctrl3x = startN + (endX - startX) / smoothX;
		ctrl3y = endN + (endY - startY) / smoothY;
		ctrl4x = endX - (endX - startN) / smoothX;
		ctrl4y = endY - (endY - endN) / smoothY;
		if (isHorizontalEdge()) {
			curvePath.moveTo(startX, startY - curveDepth);
			curvePath.cubicTo(ctrl1x, ctrl1y, ctrl2x, ctrl2y, startN, endN);
			curvePath.cubicTo(ctrl3x, ctrl3y, ctrl4x, ctrl4y, endX, endY + curveDepth);
		} else {
			curvePath.moveTo(startX - curveDepth, startY);
			curvePath.cubicTo(ctrl1x, ctrl1y, ctrl2x, ctrl2y, startN, endN);
			curvePath.cubicTo(ctrl3x, ctrl3y, ctrl4x, ctrl4y, endX + curveDepth, endY);
		}
		effWave.peakX = startN;
		effWave.peakY = endN;
	}

	/**
	 * Example: c=500, 3 waves, spacing 60 gives offset 440 and pivots 440, 500, 560; 4 waves give
	 * 500+30-120=410 and pivots 410, 470, 530, 590. It expects items2 to hold at least
	 * getItemsSize() waves.
	 */
	public final void layoutItems(final float c) {
		// Calcule le décalage,
		// en tenant compte de si le nombre d’éléments est pair ou impair
		final int size = getItemsSize();
		float offset = c;
		// Si le nombre d’éléments est pair, décale vers le bas (ou vers la droite) d’une demi-distance d’éléments.
		if (size % 2 == 0) offset += (itemSpacing / 2);
		// Soustrayez au décalage le nombre de moitiés d’éléments (floor)
		offset -= (size / 2) * itemSpacing;
		// En commençant par le premier élément, repositionnez chaque élément existant vers le bas (ou vers la droite),
		// puis incrémentez (vers l’élément suivant)
		// d’une distance d’élément.
		for (int i = 0; i < size; i++) {
			items2.get(i).pivot = offset + i * itemSpacing;
		}
	}

	/**
	 * Targets the hit wave at the finger, clamped on the bulge axis, and puts its along-edge
	 * coordinate on the pivot when -1 is passed. An open menu uses the drag springs (mode 0), any
	 * other state the release springs (mode 1). The current value is copied into the new springY
	 * so the swap does not jump, and listeners move with it. Other waves go back to center, or
	 * with showUnselectedWave follow the hit wave at previous - curveAmplitude/2, capped at
	 * curveAmplitude: previous 300 with amplitude 100 gives 100, previous 120 gives 70.
	 */
	public final void animateItems(float x, float y) {
		int previous = -1;
		// Read before the loop, because the loop replaces the hit wave's springs; -1 means no
		// value is available.
		if (showUnselectedWave && items2.size() > hitIndex && items2.get(hitIndex) != null) {
			if (isHorizontalEdge()) previous = (int) items2.get(hitIndex).springX.getCurrentValue();
			else previous = (int) items2.get(hitIndex).springY.getCurrentValue();
		}
		int i = 0;
		for (Wave w : items2) {
			if (hitIndex == i) {
				if (isHorizontalEdge()) {
					if (y == -1f) y = w.pivot;
				} else if (x == -1f) x = w.pivot;
				if (state == MenuState.OPEN) {
					w.springX.removeListener(this);
					w.setModeX(0);
					w.springX.addListener(this);
					w.springY.removeListener(this);
					if (w.mode != 0) {
						w.mode = 0;
						w.dragSpringY.setCurrentValue(w.springY.getCurrentValue());
						w.springY = w.dragSpringY;
					}
					w.springY.addListener(this);
				} else {
					w.springX.removeListener(this);
					w.setModeX(1);
					w.springX.addListener(this);
					w.springY.removeListener(this);
					if (w.mode != 1) {
						w.mode = 1;
						w.releaseSpringY.setCurrentValue(w.springY.getCurrentValue());
						w.springY = w.releaseSpringY;
					}
					w.springY.addListener(this);
				}
				if (isHorizontalEdge()) w.setTarget(clampToMaxRadius(x), y);
				else w.setTarget(x, clampToMaxLength(y));
			} else {
				if (state == MenuState.OPEN) {
					switch (gravityValue) {
						case Gravity.LEFT:
						case Gravity.RIGHT:
							if (showUnselectedWave && previous != -1) {
								int target = previous - curveAmplitude / 2;
								if (target > curveAmplitude) w.setTarget(curveAmplitude, w.pivot);
								else w.setTarget(target, w.pivot);
							} else w.springX.setEndValue(center.x);
							break;
						case Gravity.BOTTOM:
						case Gravity.TOP:
							if (showUnselectedWave && previous != -1) {
								int target = previous - curveAmplitude / 2;
								if (target > curveAmplitude) w.setTarget(w.pivot, curveAmplitude);
								else w.setTarget(w.pivot, target);
							} else w.setTarget(w.pivot, center.y);
							break;
					}
				} else {
					w.springX.removeListener(this);
					w.setModeX(1);
					w.springX.addListener(this);
					w.springY.removeListener(this);
					if (w.mode != 1) {
						w.mode = 1;
						w.releaseSpringY.setCurrentValue(w.springY.getCurrentValue());
						w.springY = w.releaseSpringY;
					}
					w.springY.addListener(this);
					if (isHorizontalEdge()) w.springX.setEndValue(center.x);
					else w.setTarget(w.pivot, center.y);
				}
			}
			i++;
		}
	}

	/**
	 * Counterpart of animateItems without springs: it writes x/y directly and follows
	 * currentSelection.index rather than hitIndex. Null items keep their wave unchanged but still
	 * advance the index.
	 */
	public final void updateItemTargets(float x, float y) {
		int i = 0;
		for (Wave w : items2) {
			if (items[i] == null) {
				i++;
				continue;
			}
			if (currentSelection.index == i) {
				if (isHorizontalEdge()) {
					if (y == -1f) {
						y = w.pivot;
					}
					w.x = clampToMaxRadius(x);
					w.y = y;
				} else {
					if (x == -1f) {
						x = w.pivot;
					}
					w.x = x;
					w.y = clampToMaxLength(y);
				}
			} else if (showUnselectedWave) {
				switch (gravityValue) {
					case Gravity.LEFT:
					case Gravity.RIGHT:
						if (x - curveAmplitude / 2 > curveAmplitude) {
							w.x = curveAmplitude;
							w.y = w.pivot;
						} else {
							w.x = x - curveAmplitude / 2;
							w.y = w.pivot;
						}
						break;
					case Gravity.TOP:
					case Gravity.BOTTOM:
						if (y - curveAmplitude / 2 > curveAmplitude) {
							w.x = w.pivot;
							w.y = curveAmplitude;
						} else {
							w.x = w.pivot;
							w.y = y - curveAmplitude / 2;
						}
						break;
				}
			} else {
				if (isHorizontalEdge()) {
					w.x = center.x;
					w.y = w.pivot;
				} else {
					w.x = w.pivot;
					w.y = center.y;
				}
			}
			i++;
		}
	}

	@Override
	public final void stopGesture() {
		super.stopGesture();
		// Destroys the springs through onReset and drops every wave; the redraw then takes
		// drawCurve's empty branch and clears the canvas.
		onReset();
		if (curvePath != null) curvePath.reset();
		items2 = new ArrayList<>();
		postInvalidateOnAnimation();
	}

	/**
	 * Only the first move of a gesture (longPressTriggered false) opens the menu and builds or
	 * resets the waves. Every move stores the event, forwards it to an active gesture, selects the
	 * item under the finger, handles secondary and swipe actions, and retargets the waves; it
	 * always returns false.
	 */
	@Override
	public final boolean onMove(MotionEvent event) {
		if (itemPressed) return false;
		if (!longPressTriggered) {
			if (!isSwipeEnabled()) return false;
			cancelEdgeReveal();
			sendRestoreEdgeColor();
			open();
			if (springEnabled) {
				for (int i = 0; i < items.length; i++) {
					if (items[i] == null) continue;
					if (items2.size() > i && items2.get(i) != null) {
						Wave effWave = items2.get(i);
						if (isHorizontalEdge()) {
							effWave.x = center.x;
							effWave.y = relativeY(event);
						} else {
							effWave.x = 0;
							effWave.y = center.y;
						}
						effWave.pivot = -1;
						// Listeners are detached while the springs are forced to rest, then
						// attached again.
						effWave.springX.removeListener(this);
						effWave.springY.removeListener(this);
						effWave.springX.setAtRest();
						effWave.springY.setAtRest();
						effWave.springX.addListener(this);
						effWave.springY.addListener(this);
						continue;
					}
					Wave effWave;
					if (isHorizontalEdge()) effWave = new Wave(SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), center.x, relativeY(event), center.y);
					else effWave = new Wave(SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(dragSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), SpringAnimator.create(SpringAnimator.DEFAULT_BACKEND).setConfig(releaseSpring), 0, center.y, -1);
					effWave.springX.addListener(this);
					effWave.springY.addListener(this);
					// The wave springs count as at rest within 8 units of their target, a far
					// coarser threshold than waveSpring's 0.01.
					effWave.springX.setRestThreshold(8);
					effWave.springY.setRestThreshold(8);
					items2.add(effWave);
				}
				// Spaces the pivots around the anchor along the edge, then places each wave at its
				// start point without animation.
				if (isHorizontalEdge()) layoutItems(center.y);
				else layoutItems(center.x);
				for (Wave w : items2) {
					if (isHorizontalEdge()) w.setCurrent(center.x, w.pivot);
					else w.setCurrent(relativeX(event), center.y);
				}
			} else {
				for (int i = 0; i < items.length; i++) {
					if (items[i] == null) continue;
					if (items2.size() > i && items2.get(i) != null) {
						Wave wave;
						wave = items2.get(i);
						if (isHorizontalEdge()) {
							wave.x = center.x;
							wave.y = relativeY(event);
						} else {
							wave.x = relativeX(event);
							wave.y = center.y;
						}
						wave.pivot = -1;
						continue;
					}
					Wave wave;
					if (isHorizontalEdge()) wave = new Wave(null, null, null, null, center.x, relativeY(event), center.y);
					else wave = new Wave(null, null, null, null, relativeX(event), center.y, -1);
					items2.add(wave);
				}
				if (isHorizontalEdge()) layoutItems(center.y);
				else layoutItems(center.x);
			}
			// Taken only while still -1: one spacing before the first pivot.
			if (originPoint != 0 && initialOffset == -1f) {
				initialOffset = items2.get(0).pivot - itemSpacing;
				float endOffset = items2.get(items2.size() - 1).pivot;
				items2.size();
			}
			longPressTriggered = true;
		}
		// Keeps a pooled copy of the latest move, recycling the previous copy first.
		if (downEvent != null) downEvent.recycle();
		downEvent = MotionEvent.obtainNoHistory(event);
		if (isGestureActive()) {
			gesture.moveCursorTo((int) event.getRawX(), (int) event.getRawY(), event.getEventTime());
			return false;
		}
		MenuItem2 item;
		if (originPoint == 0) item = findItemAt(toPolar(relativeX(event), relativeY(event)));
		else item = findItemAt(toPolar(relativeX(event), relativeY(event)));
		recordDirection(event);
		startPoint.x = relativeX(event);
		startPoint.y = relativeY(event);
		if (item != null) {
			if (item.hasSubItem()) {
				// With touchMode > 0, the long selection is armed only past that distance; moving
				// back clears it and cancels the pending action.
				if (touchMode > 0) {
					if (isBeyondThreshold(event, touchMode)) {
						if (secondaryActionWaitingTime > 0) scheduleDelayedAction(secondaryActionWaitingTime, item);
						else {
							item.longSelected = true;
							postInvalidateOnAnimation();
						}
					} else {
						item.longSelected = false;
						postInvalidateOnAnimation();
						cancelDelayedAction();
					}
				} else {
					if (secondaryActionWaitingTime > 0) scheduleDelayedAction(secondaryActionWaitingTime, item);
					else {
						item.longSelected = true;
						postInvalidateOnAnimation();
					}
				}
			}
			// Changing the selection cancels the previous item's pending secondary action.
			if (currentSelection.index != indexOfItem(item)) {
				cancelDelayedAction();
				selectItem(item);
				postInvalidateOnAnimation();
			}
		}
		// While flags equals its default value, the swipe action never fires here.
		if (flags > (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue() && isBeyondThreshold(event, flags)) {
			performCurrentAction(event);
		}
		if (isGestureActive() || itemPressed) return false;
		if (springEnabled) {
			// With canceling set, both coordinates are passed so the waves also follow the finger
			// along the edge; otherwise -1 pins that coordinate to the pivot.
			if (canceling) animateItems(relativeX(event), relativeY(event));
			else if (isHorizontalEdge()) animateItems(relativeX(event), -1f);
			else animateItems(-1f, relativeY(event));
		} else {
			if (canceling) updateItemTargets(relativeX(event), relativeY(event));
			else {
				if (isHorizontalEdge())
					updateItemTargets(relativeX(event), -1f);
				else updateItemTargets(-1f, relativeY(event));
			}
			postInvalidateOnAnimation();
		}
		return false;
	}

	/**
	 * Destroys the icon spring and each wave's springs; after this the waves cannot be animated
	 * again, so stopGesture discards them.
	 */
	@Override
	public final void onReset() {
		Logger3.tag("UBK_CursorView").debug("destroyAnimation");
		if (spring != null) {
			Logger3.tag("UBK_CursorView").debug("destroyAnimation springIcon");
			spring.removeAllListeners();
			spring.destroy();
		}
		if (items2 != null) {
			for (Wave wave : items2) {
				if (wave != null) wave.destroy();
			}
		}
	}

	@Override
	public final void onRelease(MotionEvent event) {
		// Edge reveal is stopped before the gestureEnded check, so it happens even when the rest
		// is skipped.
		cancelEdgeReveal();
		sendRestoreEdgeColor();
		if (gestureEnded) return;
		// A release with no move goes through handleTriggerAction; after a move it only cancels
		// the pending long click.
		if (!longPressTriggered) {
			handleTriggerAction(event);
		} else {
			cancelLongClick();
			triggerPending = false;
		}
		if (state == MenuState.OPEN) {
			MenuItem2 item = getCurrentItem();
			if (item != null) {
				boolean value1 = item.longSelected;
				// Runs an action only when isCancelGesture() is true and the current item is still
				// at currentSelection; a long-selected item with a sub item runs the sub item.
				if (isCancelGesture() && item == items[currentSelection.index]) {
					if (value1 && item.hasSubItem())
						performItemAction(item.subItem);
					else performItemAction(item);
				}
			}
			releaseMenu();
		}
		finishDrag(isGestureActive());
	}

	/**
	 * Mirrors the canvas for right and bottom gravity, so the drawing code can treat every edge as
	 * left or top. After drawing, a collapsed hit wave hides the menu and stops its springs.
	 */
	@Override
	public final synchronized void onDraw(Canvas c) {
		switch (gravityValue) {
			case Gravity.RIGHT:
				c.translate(getWidth(), 0);
				c.scale(-1, 1);
				break;
			case Gravity.BOTTOM:
				c.translate(0, getHeight());
				c.scale(1, -1);
				break;
		}
		drawCurve(c);
		if (items2 != null && hitIndex < items2.size()) {
			Wave effWave = items2.get(hitIndex);
			if (effWave != null && effWave.isCollapsed(gravityValue, state == MenuState.OPEN, center)) {
				hideMenu();
				if (effWave.springX != null) effWave.springX.setAtRest();
				if (effWave.springY != null) effWave.springY.setAtRest();
			}
		}
	}

	/**
	 * Spring listener callback: when a wave's bulge spring reaches center within its rest
	 * threshold, the wave snaps to the base line at its pivot and is redrawn.
	 */
	@Override
	public final void onMove(float value, SpringAnimator source) {
		for (Wave wave : items2) {
			if (isHorizontalEdge()) {
				if (wave != null && source.equals(wave.springX) && source.isAtValue(center.x, source.getRestThreshold())) {
					wave.setCurrent(center.x, wave.pivot);
					postInvalidateOnAnimation();
				}
			} else if (wave != null && source.equals(wave.springY) && source.isAtValue(center.y, source.getRestThreshold())) {
				wave.setCurrent(wave.pivot, center.y);
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	public final void loadSettings() {
		super.loadSettings();
		springEnabled = menuPrefs.getBoolean(AppSettings.USE_SPRING);
		// Splits the curve size one third to depth and the rest to spacing, using integer
		// division.
		int menuSize = AppUtil.getCurveSize(windowManager, menuPrefs);
		curveDepth = menuSize / 3;
		itemSpacing = menuSize - curveDepth;
		curveWidth = AppUtil.getCurveAmplitude(windowManager, menuPrefs);
		Point displaySize = AppUtil.getScreenSize(windowManager);
		// The ratio pref depends on EDGE_GRAVITY, not gravityValue. Example: ratio 40 on a
		// 1080x2340 screen gives amplitude 20, then 20*2340/100/2 = 234.
		int i = menuPrefs.getInt(AppSettings.EDGE_GRAVITY);
		if (i == Gravity.TOP || i == Gravity.BOTTOM) {
			int amplitude = menuPrefs.getInt(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO) / 2;
			if (displaySize.x > displaySize.y) curveAmplitude = amplitude * displaySize.x / 100 / 2;
			else curveAmplitude = amplitude * displaySize.y / 100 / 2;
		} else {
			int amplitude = menuPrefs.getInt(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO) / 2;
			if (displaySize.x > displaySize.y) curveAmplitude = amplitude * displaySize.x / 100 / 2;
			else curveAmplitude = amplitude * displaySize.y / 100 / 2;
		}
		if (springEnabled) {
			releaseSpring = new SpringConfig(menuPrefs.getInt(AppSettings.RELEASE_TENSION), menuPrefs.getInt(AppSettings.RELEASE_FRICTION));
			dragSpring = new SpringConfig(menuPrefs.getInt(AppSettings.DRAG_TENSION), menuPrefs.getInt(AppSettings.DRAG_FRICTION));
		}
		// Removing before adding keeps this view registered once across repeated loadSettings
		// calls.
		spring.removeListener(this);
		spring.addListener(this);
		waveSpring.removeListener(this);
		waveSpring.addListener(this);
		// A curved menu ignores the stored prefs for these values and uses their defaults, with
		// canceling off.
		if (curved) {
			flags = (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue();
			touchMode = (Integer) AppSettings.SECONDARY_ACTION_DISTANCE.getDefaultValue();
			secondaryActionWaitingTime = (Integer) AppSettings.SECONDARY_ACTION_WAITING_TIME.getDefaultValue();
			showUnselectedWave = (Boolean) AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE.getDefaultValue();
			originPoint = (Integer) AppSettings.ORIGIN_POINT.getDefaultValue();
			canceling = false;
		} else {
			flags = menuPrefs.getInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE);
			touchMode = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_DISTANCE);
			secondaryActionWaitingTime = menuPrefs.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
			originPoint = menuPrefs.getInt(AppSettings.ORIGIN_POINT);
			showUnselectedWave = menuPrefs.getBoolean(AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE);
			canceling = menuPrefs.getBoolean(AppSettings.ANIMATION_FOLLOW_TOUCH);
		}
		// The center depends on originPoint and gravityValue loaded above, so this must run after them.
		// The wave list is emptied so the next move rebuilds it with the new springs.
		prepareMenu();
		items2 = new ArrayList<>();
	}

	@Override
	public final void onDown(MotionEvent event) {
		// Anchors and resets the menu for a new touch: clears the per-touch flags, schedules a
		// long click only if long trigger actions exist, and stops both icon springs. releaseMenu
		// recycles previousEvent just before this method stores a fresh copy.
		scheduleEdgeReveal();
		releaseMenu();
		gestureEnded = false;
		itemPressed = false;
		if (menuPrefs.hasLongTriggerActions()) scheduleLongClick();
		spring.setAtRest();
		waveSpring.setAtRest();
		if (previousEvent != null) previousEvent.recycle();
		previousEvent = MotionEvent.obtainNoHistory(event);
		if (originPoint == 0) {
			if (isHorizontalEdge()) center.y = (int) relativeY(event);
			else center.x = (int) relativeX(event);
		}
	}

	/**
	 * Every spring update redraws. The hit wave's release spring is forced to rest near center.
	 * The icon spring reaching 0 stores the new drawable in currentSelection, ending drawItem's
	 * swap. waveSpring reaching 0 makes the current selection the previousSelection for the next
	 * unselected swap.
	 */
	@Override
	public final void onProgress(float value, SpringAnimator source) {
		postInvalidateOnAnimation();
		if (items2 != null && items2.size() > hitIndex && items2.get(hitIndex) != null) {
			if (isHorizontalEdge()) {
				if (source.equals(items2.get(hitIndex).springX) && source.getConfig().equals(releaseSpring) && source.isAtValue(center.x, source.getRestThreshold()))
					source.setAtRest();
			} else if (source.equals(items2.get(hitIndex).springY) && source.getConfig().equals(releaseSpring) && source.isAtValue(center.y, source.getRestThreshold()))
				source.setAtRest();
		}
		if (source.equals(spring) && source.isAtValue(0f, source.getRestThreshold())) {
			currentSelection.drawable = items[currentSelection.index].getDisplayDrawable();
			source.setAtRest();
		}
		if (source.equals(waveSpring) && source.isAtValue(0f, source.getRestThreshold())) {
			if (currentSelection.index != -1) {
				MenuItem2 item = items[currentSelection.index];
				previousSelection.index = currentSelection.index;
				previousSelection.drawable = item.getDisplayDrawable();
			} else previousSelection.drawable = null;
			source.setAtRest();
		}
	}
}
