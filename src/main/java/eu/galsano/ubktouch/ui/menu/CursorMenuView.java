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
import eu.galsano.ubktouch.ui.menu.Menu.State;

import java.util.ArrayList;

import unnamed.BitmapUtil;
import unnamed.BrightnessManager;
import unnamed.CursorListener;
import unnamed.DisplayUtil;
import unnamed.ListUtil;
import unnamed.Logger3;
import unnamed.MenuItem2;
import unnamed.Spring;
import unnamed.SpringConfig;
import unnamed.Wave;

public final class CursorMenuView extends BaseMenuView implements CursorListener {
	public int originPoint;
	public ArrayList<Wave> items2;
	public int itemSpacing;
	public int curveDepth;
	public int curveAmplitude;
	public boolean springEnabled;
	public int secondaryActionWaitingTime;
	public SpringConfig releaseSpring;
	public SpringConfig dragSpring;
	public final Spring waveSpring;
	public final Path curvePath;
	public Drawable currentDrawable;
	public Bitmap drawableBitmap;
	public boolean showUnselectedWave;
	public float initialOffset = -1f;

	public CursorMenuView(Context context, WindowManager windowManager, int windowType,
						  int windowFlags,
						  final AllPref prefs,
						  final Rect windowBounds,
						  final boolean curved,
						  final Point screenSize,
						  final int gravity,
						  final BrightnessManager brightnessManager) {
		super(context, windowManager, windowType, windowFlags, prefs, windowBounds, curved, screenSize, gravity, brightnessManager);
		// Paths, glow paints and the per-item alpha layer in drawItem are all rendered on a
		// software layer for this view.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		curvePath = new Path();
		waveSpring = Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(SpringConfig.DEFAULT);
		waveSpring.setRestThreshold(0.01f);
		loadSettings();
	}

	@Override
	public final void releaseMenu() {
		super.releaseMenu();
		// The state is set before animating so animateItems selects release springs.
		state = State.RELEASED;
		if (springEnabled) {
			if (isHorizontalEdge()) animateItems(center.x, -1f);
			else animateItems(-1f, center.y);
		} else
			postInvalidateOnAnimation();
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
	public final void onPrepared() {
	}

	@Override
	public final void prepareMenu() {
		if (isHorizontalEdge()) {
			if (originPoint == 2) {
				state = State.CLOSED;
				invalidate();
			}
			center.y = (int) DisplayUtil.computeEdgeCenter(originPoint, gravity, screenSize, windowBounds);
		} else center.x = (int) DisplayUtil.computeEdgeCenter(originPoint, gravity, screenSize, windowBounds);
	}

	public final void drawActiveItem(final Canvas c) {
		int i = 0;
		if (showUnselectedWave) {
			if (state == State.OPEN) {
				for (Wave w : items2) {
					MenuItem2 item = items[i];
					if (item != null) drawItem(c, item, w.drawX, w.drawY);
					i++;
				}
				return;
			} else for (Wave w : items2) {
				if (items[i] != null) {
					if (items2.size() > skippedItems && items2.get(skippedItems) != null && items2.get(skippedItems) == w) {
						drawItem(c, items[i], w.drawX, w.drawY);
						break;
					}
				}
				i++;
			}
		} else if (items2 != null && skippedItems < items2.size()) {
			Wave w = items2.get(skippedItems);
			if (w != null) {
				MenuItem2 item = items[skippedItems];
				if (item != null) drawItem(c, item, w.drawX, w.drawY);
			}
		}
	}

	/**
	 * The bitmap of the last drawable is cached, and the cache is matched by reference. A new
	 * drawable recycles the old bitmap before a new one replaces it.
	 */
	public final void drawDrawable(final Canvas canvas, final Drawable drawable, float scaleX, float scaleY) {
		if (currentDrawable != null && currentDrawable == drawable && drawableBitmap != null) {
			matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
			// This flips back the mirroring from onDraw so the icon is not drawn reversed. Because
			// it flips about the translated origin, the RIGHT and BOTTOM translations in drawItem
			// leave out the minus itemSize.
			switch (gravity) {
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
			if (drawableBitmap != null && !drawableBitmap.isRecycled()) drawableBitmap.recycle();
			drawableBitmap = BitmapUtil.drawableToBitmap(iconSize, currentDrawable);
			if (drawableBitmap != null) {
				matrix.setScale(scaleX, scaleY, iconSize / 2, iconSize / 2);
				switch (gravity) {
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

	public final void drawItem(final Canvas c, MenuItem2 item, float x, float y) {
		if (item.selected) {
			int s = c.save();
			final int itemSize = iconSize;
			if (previousSelection.index == -1) previousSelection.index = indexOfItem(item);
			// When the selected item's drawable changes, the icon swap animation starts.
			// onProgress records the new drawable at 0, so the swap fires only once.
			if (spring.isAtRest() && items[currentSelection.index] == item && currentSelection.drawable != null && currentSelection.drawable != item.getDisplayDrawable()) {
				spring.setCurrentValue(1f);
				spring.setEndValue(0f);
			}
			switch (gravity) {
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
			// As the spring goes from 1 to 0, the old icon shrinks to half size. Below 0.5 the new
			// icon grows from half to full size.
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
			// Unselected icons are drawn at alpha 150 of 255. restoreToCount pops this layer
			// together with the save above.
			c.saveLayerAlpha(0, 0, c.getWidth(), c.getHeight(), 150, Canvas.ALL_SAVE_FLAG);
			final int itemSize = iconSize;
			final int iconSize2 = itemSize / 2;
			switch (gravity) {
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
			// The previously selected item gets the same icon swap, driven by waveSpring.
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
		// The CLEAR fill wipes the whole canvas, so an empty wave list leaves nothing drawn this
		// frame.
		if (items2.isEmpty()) {
			c.drawPath(curvePath, selectedPaint);
			c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		} else {
			if (springEnabled) {
				curvePath.reset();
				if (state == State.OPEN) {
					for (Wave w : items2) {
						updateCurvePath(w);
					}
					if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
					c.drawPath(curvePath, selectedPaint);
					drawActiveItem(c);
				} else if (items2.size() > skippedItems && items2.get(skippedItems) != null) {
					updateCurvePath(items2.get(skippedItems));
					if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
					c.drawPath(curvePath, selectedPaint);
					drawActiveItem(c);
				}
			} else {
				if (state == State.OPEN) {
					curvePath.reset();
					for (Wave w : items2) {
						updateCurvePath(w);
					}
					if (subMenuGlowPaint != null) c.drawPath(curvePath, subMenuGlowPaint);
					c.drawPath(curvePath, selectedPaint);
					drawActiveItem(c);
				} else if (items2.size() > skippedItems && items2.get(skippedItems) != null) {
					// Without springs, the release retracts by moving every wave 25 px toward the
					// edge each frame. The next frame is requested only while the selected wave is
					// still past the center.
					boolean draw = false;
					switch (gravity) {
						case Gravity.RIGHT:
							if (items2.get(skippedItems).x > center.x) draw = true;
							break;
						case Gravity.LEFT:
							if (items2.get(skippedItems).x > center.x) draw = true;
							break;
						case Gravity.TOP:
							if (items2.get(skippedItems).y > center.y) draw = true;
							break;
						case Gravity.BOTTOM:
							if (items2.get(skippedItems).y > center.y) draw = true;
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
		// With springs on and unselected waves hidden, a settled non-selected wave adds nothing to
		// the path.
		if (springEnabled && !showUnselectedWave && items2 != null && items2.size() > skippedItems && items2.get(skippedItems) != effWave && effWave.xSpring.isAtRest() && effWave.ySpring.isAtRest())
			return;
		if (isHorizontalEdge()) {
			startX = center.x - 5;
			startY = effWave.offset - itemSpacing;
			endX = startX;
			endY = effWave.offset + itemSpacing;
			smoothX = 4.2f;
			smoothY = 4.2f;
			startN = springEnabled ? effWave.xSpring.getCurrentValue() : effWave.x;
			endN = springEnabled ? effWave.ySpring.getCurrentValue() : effWave.y;
			// The peak along the edge is clamped so the bulge stays inside its own slot. With
			// offset 500, spacing 60 and depth 30 it is kept within 470..530.
			if (endN < effWave.offset - itemSpacing + curveDepth)
				endN = effWave.offset - itemSpacing + curveDepth;
			else if (endN > effWave.offset + itemSpacing - curveDepth)
				endN = effWave.offset + itemSpacing - curveDepth;
		} else {
			startX = effWave.offset - itemSpacing;
			startY = center.y - 5;
			endX = effWave.offset + itemSpacing;
			endY = startY;
			smoothX = 3.2f;
			smoothY = 3.2f;
			startN = springEnabled ? effWave.xSpring.getCurrentValue() : effWave.x;
			endN = springEnabled ? effWave.ySpring.getCurrentValue() : effWave.y;
			if (startN < effWave.offset - itemSpacing + curveDepth)
				startN = effWave.offset - itemSpacing + curveDepth;
			else if (startN > effWave.offset + itemSpacing - curveDepth)
				startN = effWave.offset + itemSpacing - curveDepth;
		}
		// Two cubic segments meet at the peak (startN, endN). Each control point sits 1/smooth of
		// the way along its span, so a larger smooth value gives a sharper bulge.
		ctrl1x = startX + (startN - startX) / smoothX;
		ctrl1y = startY + (endN - startY) / smoothY;
		ctrl2x = startN - (endX - startX) / smoothX;
		ctrl2y = endN - (endY - startY) / smoothY;
		ctrl3x = startN + (endX - startX) / smoothX;
		ctrl3y = endN + (endY - startY) / smoothY;
		ctrl4x = endX - (endX - startN) / smoothX;
		ctrl4y = endY - (endY - endN) / smoothY;
		if (isHorizontalEdge()) {
			// This appends to curvePath and does not clear it, so callers reset the path once
			// before adding all waves. Each end is extended by curveDepth beyond the slot.
			curvePath.moveTo(startX, startY - curveDepth);
			curvePath.cubicTo(ctrl1x, ctrl1y, ctrl2x, ctrl2y, startN, endN);
			curvePath.cubicTo(ctrl3x, ctrl3y, ctrl4x, ctrl4y, endX, endY + curveDepth);
		} else {
			curvePath.moveTo(startX - curveDepth, startY);
			curvePath.cubicTo(ctrl1x, ctrl1y, ctrl2x, ctrl2y, startN, endN);
			curvePath.cubicTo(ctrl3x, ctrl3y, ctrl4x, ctrl4y, endX + curveDepth, endY);
		}
		// drawItem places the icon at this clamped peak, not at the raw target.
		effWave.drawX = startN;
		effWave.drawY = endN;
	}

	/**
	 * Centers the slots on c, one itemSpacing apart. For size 3, spacing 60 and c 500 the offsets
	 * are 440, 500, 560. For size 4 they are 410, 470, 530, 590, whose mean is also 500. Only the
	 * first getItemsSize() waves are written, so items2 must hold at least that many.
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
			items2.get(i).offset = offset + i * itemSpacing;
		}
	}

	/**
	 * A -1 argument means "use the selected wave's own slot offset" on the axis along the edge.
	 */
	public final void animateItems(float x, float y) {
		int previous = -1;
		// The selected wave's current bulge drives how far the unselected waves are pulled out.
		if (showUnselectedWave && items2.size() > skippedItems && items2.get(skippedItems) != null) {
			if (isHorizontalEdge()) previous = (int) items2.get(skippedItems).xSpring.getCurrentValue();
			else previous = (int) items2.get(skippedItems).ySpring.getCurrentValue();
		}
		int i = 0;
		for (Wave w : items2) {
			if (skippedItems == i) {
				if (isHorizontalEdge()) {
					if (y == -1f) y = w.offset;
				} else if (x == -1f) x = w.offset;
				// While open, the selected wave follows drag springs; otherwise it follows release
				// springs. The current value is copied to the incoming spring so the wave does not
				// jump. The listener is removed and re-added so it is attached only to the active
				// spring.
				if (state == State.OPEN) {
					w.xSpring.removeListener(this);
					w.setXSpringMode(0);
					w.xSpring.addListener(this);
					w.ySpring.removeListener(this);
					if (w.ySpringMode != 0) {
						w.ySpringMode = 0;
						w.yDragSpring.setCurrentValue(w.ySpring.getCurrentValue());
						w.ySpring = w.yDragSpring;
					}
					w.ySpring.addListener(this);
				} else {
					w.xSpring.removeListener(this);
					w.setXSpringMode(1);
					w.xSpring.addListener(this);
					w.ySpring.removeListener(this);
					if (w.ySpringMode != 1) {
						w.ySpringMode = 1;
						w.yReleaseSpring.setCurrentValue(w.ySpring.getCurrentValue());
						w.ySpring = w.yReleaseSpring;
					}
					w.ySpring.addListener(this);
				}
				if (isHorizontalEdge()) w.setTarget(clampToMaxRadius(x), y);
				else w.setTarget(x, clampToMaxLength(y));
			} else {
				if (state == State.OPEN) {
					switch (gravity) {
						case Gravity.LEFT:
						case Gravity.RIGHT:
							if (showUnselectedWave && previous != -1) {
								// For example, with curveAmplitude 234, previous 400 gives 283,
								// which is capped at 234. Previous 200 gives 83.
								int target = previous - curveAmplitude / 2;
								if (target > curveAmplitude) w.setTarget(curveAmplitude, w.offset);
								else w.setTarget(target, w.offset);
							} else w.xSpring.setEndValue(center.x);
							break;
						case Gravity.BOTTOM:
						case Gravity.TOP:
							if (showUnselectedWave && previous != -1) {
								int target = previous - curveAmplitude / 2;
								if (target > curveAmplitude) w.setTarget(w.offset, curveAmplitude);
								else w.setTarget(w.offset, target);
							} else w.setTarget(w.offset, center.y);
							break;
					}
				} else {
					w.xSpring.removeListener(this);
					w.setXSpringMode(1);
					w.xSpring.addListener(this);
					w.ySpring.removeListener(this);
					if (w.ySpringMode != 1) {
						w.ySpringMode = 1;
						w.yReleaseSpring.setCurrentValue(w.ySpring.getCurrentValue());
						w.ySpring = w.yReleaseSpring;
					}
					w.ySpring.addListener(this);
					if (isHorizontalEdge()) w.xSpring.setEndValue(center.x);
					else w.setTarget(w.offset, center.y);
				}
			}
			i++;
		}
	}

	public final void updateItemTargets(float x, float y) {
		int i = 0;
		for (Wave w : items2) {
			if (items[i] == null) continue;
			if (currentSelection.index == i) {
				if (isHorizontalEdge()) {
					if (y == -1f) {
						y = w.offset;
					}
					w.x = clampToMaxRadius(x);
					w.y = y;
				} else {
					if (x == -1f) {
						x = w.offset;
					}
					w.x = x;
					w.y = clampToMaxLength(y);
				}
			} else if (showUnselectedWave) {
				switch (gravity) {
					case Gravity.LEFT:
					case Gravity.RIGHT:
						// This mirrors the capped pull in animateItems, applied directly without
						// springs.
						if (x - curveAmplitude / 2 > curveAmplitude) {
							w.x = curveAmplitude;
							w.y = w.offset;
						} else {
							w.x = x - curveAmplitude / 2;
							w.y = w.offset;
						}
						break;
					case Gravity.TOP:
					case Gravity.BOTTOM:
						if (y - curveAmplitude / 2 > curveAmplitude) {
							w.x = w.offset;
							w.y = curveAmplitude;
						} else {
							w.x = w.offset;
							w.y = y - curveAmplitude / 2;
						}
						break;
				}
			} else {
				if (isHorizontalEdge()) {
					w.x = center.x;
					w.y = w.offset;
				} else {
					w.x = w.offset;
					w.y = center.y;
				}
			}
			i++;
		}
	}

	@Override
	public final void stopGesture() {
		super.stopGesture();
		onReset();
		if (curvePath != null) curvePath.reset();
		// A fresh list makes the next move rebuild the waves.
		items2 = new ArrayList<>();
		postInvalidateOnAnimation();
	}

	@Override
	public final boolean onMove(MotionEvent event) {
		if (itemPressed) return false;
		// The first move opens the menu and creates or reuses one wave per non-null item, starting
		// at the edge.
		if (!longPressTriggered) {
			if (!isSwipeEnabled()) return false;
			cancelEdgeReveal();
			cancelPendingTrigger();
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
						// An offset of -1 marks the slot as unset until layoutItems runs below.
						effWave.offset = -1;
						effWave.xSpring.removeListener(this);
						effWave.ySpring.removeListener(this);
						effWave.xSpring.setAtRest();
						effWave.ySpring.setAtRest();
						effWave.xSpring.addListener(this);
						effWave.ySpring.addListener(this);
						continue;
					}
					Wave effWave;
					if (isHorizontalEdge()) effWave = new Wave(Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(dragSpring), Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(dragSpring), Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(releaseSpring), Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(releaseSpring), center.x, relativeY(event), center.y);
					else effWave = new Wave(Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(dragSpring), Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(dragSpring), Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(releaseSpring), Spring.create(Spring.DEFAULT_BACKEND).setSpringConfig(releaseSpring), 0, center.y, -1);
					effWave.xSpring.addListener(this);
					effWave.ySpring.addListener(this);
					// Item springs settle within 8 px, far coarser than the 0.01 used for
					// waveSpring.
					effWave.xSpring.setRestThreshold(8);
					effWave.ySpring.setRestThreshold(8);
					items2.add(effWave);
				}
				if (isHorizontalEdge()) layoutItems(center.y);
				else layoutItems(center.x);
				for (Wave w : items2) {
					if (isHorizontalEdge()) w.setPosition(center.x, w.offset);
					else w.setPosition(relativeX(event), center.y);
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
						wave.offset = -1;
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
			// initialOffset is captured only once, one spacing before the first slot.
			if (originPoint != 0 && initialOffset == -1f) {
				initialOffset = items2.get(0).offset - itemSpacing;
				float endOffset = ((Wave) ListUtil.fromEnd(items2, 1)).offset;
				items2.size();
			}
			longPressTriggered = true;
		}
		// Only the latest move is kept, and the previous copy is recycled so events are not
		// leaked.
		if (downEvent != null) downEvent.recycle();
		downEvent = MotionEvent.obtainNoHistory(event);
		if (isGestureActive()) {
			gesture.moveTo((int) event.getRawX(), (int) event.getRawY());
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
				// A sub item needs the finger past touchMode when that is positive. A positive
				// waiting time delays the long selection instead of applying it at once. Falling
				// back under the distance clears the long selection.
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
			// Changing the selection drops any pending delayed action scheduled for the previous
			// item.
			if (currentSelection.index != indexOfItem(item)) {
				cancelDelayedAction();
				selectItem(item);
				postInvalidateOnAnimation();
			}
		}
		// A direct action fires only when the distance is set above its default and the finger has
		// passed it.
		if (flags > (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue() && isBeyondThreshold(event, flags)) {
			performCurrentAction(event);
		}
		if (isGestureActive() || itemPressed) return false;
		if (springEnabled) {
			// With canceling (follow touch), both coordinates are passed. Otherwise the axis along
			// the edge is -1 so each wave keeps its slot.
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
				if (wave != null) wave.reset();
			}
		}
	}

	@Override
	public final void onRelease(MotionEvent event) {
		cancelEdgeReveal();
		cancelPendingTrigger();
		if (gestureEnded) return;
		if (!longPressTriggered) {
			handleTriggerRelease(event);
		} else {
			cancelLongClick();
			triggerPending = false;
		}
		if (state == State.OPEN) {
			MenuItem2 item = getCurrentItem();
			if (item != null) {
				boolean value1 = item.longSelected;
				// An action runs only if the cancel check passes and the item is still the current
				// selection. A long-selected item with a sub item runs the sub item instead.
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

	@Override
	public final synchronized void onDraw(Canvas c) {
		// All drawing is written for LEFT/TOP coordinates. RIGHT and BOTTOM mirror the canvas
		// instead of having their own geometry.
		switch (gravity) {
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
		if (items2 != null && skippedItems < items2.size()) {
			Wave effWave = items2.get(skippedItems);
			// Once the selected wave passes the edge test, the menu is hidden and its springs are
			// stopped so no further frames are posted.
			if (effWave != null && effWave.isVisibleFor(gravity, state == State.OPEN, center)) {
				hideMenu();
				if (effWave.xSpring != null) effWave.xSpring.setAtRest();
				if (effWave.ySpring != null) effWave.ySpring.setAtRest();
			}
		}
	}

	@Override
	public final void onSpringEnd(float value, Spring source) {
		for (Wave wave : items2) {
			if (isHorizontalEdge()) {
				// A spring that ended at the edge center snaps its wave back to its resting slot.
				if (wave != null && source.equals(wave.xSpring) && source.isAtValue(center.y, source.getRestDisplacementThreshold())) {
					wave.setPosition(center.x, wave.offset);
					postInvalidateOnAnimation();
				}
			} else if (wave != null && source.equals(wave.ySpring) && source.isAtValue(center.y, source.getRestDisplacementThreshold())) {
				wave.setPosition(wave.offset, center.y);
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	public final void loadSettings() {
		super.loadSettings();
		springEnabled = menuPrefs.getBoolean(AppSettings.USE_SPRING);
		int menuSize = DisplayUtil.computeMenuSize(windowManager, menuPrefs);
		// The menu size is split one third to curve depth and two thirds to item spacing. For
		// example, 90 gives curveDepth 30 and itemSpacing 60.
		curveDepth = menuSize / 3;
		itemSpacing = menuSize - curveDepth;
		curveWidth = DisplayUtil.computeCurveAmplitude(windowManager, menuPrefs);
		Point displaySize = DisplayUtil.getScreenSize(windowManager);
		int i = menuPrefs.getInt(AppSettings.EDGE_GRAVITY);
		if (i == Gravity.TOP || i == Gravity.BOTTOM) {
			// The ratio is halved, taken as a percent of the longer screen side, then halved
			// again. Multiplying before dividing keeps integer truncation to the end. For example,
			// ratio 40 on 1080x2340 gives 20 * 2340 / 100 / 2 = 234.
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
		spring.removeListener(this);
		spring.addListener(this);
		waveSpring.removeListener(this);
		waveSpring.addListener(this);
		// In curved mode the stored preferences are ignored and every gesture option takes its
		// default value.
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
		// The center depends on originPoint and gravity loaded above, so this must run after them.
		// The wave list is emptied so the next move rebuilds it with the new springs.
		prepareMenu();
		items2 = new ArrayList<>();
	}

	@Override
	public final void onDown(MotionEvent event) {
		resetTouchState();
		// releaseMenu runs first so leftover state and events from the last gesture are cleared.
		releaseMenu();
		gestureEnded = false;
		itemPressed = false;
		if (menuPrefs.hasLongTriggerActions()) scheduleLongClick();
		spring.setAtRest();
		waveSpring.setAtRest();
		if (previousEvent != null) previousEvent.recycle();
		previousEvent = MotionEvent.obtainNoHistory(event);
		// With originPoint 0 the menu is centered on the touch point along the edge.
		if (originPoint == 0) {
			if (isHorizontalEdge()) center.y = (int) relativeY(event);
			else center.x = (int) relativeX(event);
		}
	}

	@Override
	public final void onProgress(float value, Spring source) {
		postInvalidateOnAnimation();
		if (items2 != null && items2.size() > skippedItems && items2.get(skippedItems) != null) {
			if (isHorizontalEdge()) {
				// The selected wave's release spring is stopped as soon as it reaches the edge
				// center rather than being left to settle.
				if (source.equals(items2.get(skippedItems).xSpring) && source.getSpringConfig().equals(releaseSpring) && source.isAtValue(center.x, source.getRestDisplacementThreshold()))
					source.setAtRest();
			} else if (source.equals(items2.get(skippedItems).ySpring) && source.getSpringConfig().equals(releaseSpring) && source.isAtValue(center.y, source.getRestDisplacementThreshold()))
				source.setAtRest();
		}
		if (source.equals(spring) && source.isAtValue(0f, source.getRestDisplacementThreshold())) {
			currentSelection.drawable = items[currentSelection.index].getDisplayDrawable();
			source.setAtRest();
		}
		// When the swap ends, the current selection becomes the previous one that drawItem
		// compares against.
		if (source.equals(waveSpring) && source.isAtValue(0f, source.getRestDisplacementThreshold())) {
			if (currentSelection.index != -1) {
				MenuItem2 item = items[currentSelection.index];
				previousSelection.index = currentSelection.index;
				previousSelection.drawable = item.getDisplayDrawable();
			} else previousSelection.drawable = null;
			source.setAtRest();
		}
	}
}
