/*
 * Draws an edge-anchored pie menu: a ring of sectors around a center point with one icon per item,
 * plus optional cached glow bitmaps behind each sector. loadTriggerSettings reads radii, timings
 * and origin mode, then layoutItems fixes the center along the edge; layoutItemAngles builds
 * sector paths, assigns each item a start and sweep angle, positions icons and pre-builds glow
 * sprites. Touch callbacks open the menu, select items by polar position, schedule or open sub
 * menus and run the chosen action on release. onDraw paints sectors first and icons second,
 * crossfading a changed icon with two springs whose listeners refresh the stored previous icons.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;
import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.HashMap;

/**
 * The sector shape is built once at angle zero and rotated per item at draw time, so all state
 * here is geometry, cached sprites and the springs and animator that drive redraws.
 */
@SuppressLint("ViewConstructor")
public final class PieMenuView extends BaseMenuView implements SpringListener {
    /**
     * Drives the crossfade for the previously selected item through previousState, alongside
     * springAnimation, which serves selectedState.
     */
    public final Spring secondarySpring;
    /**
     * Glow bitmaps keyed only by bounds size and paint kind, so same-sized sectors share one
     * sprite whatever their position or shape; cleared whenever paints, radii or the menu
     * lifecycle change.
     */
    public final HashMap<Long, GlowSprite> glowCache;
    /**
     * Bitmap filtering smooths glow sprites, which are rendered at reduced resolution and
     * stretched back to full size when drawn.
     */
    public final Paint spritePaint;
    /**
     * Animates from 1 to 0 over twice animationPeriod; created lazily in loadTriggerSettings and
     * reversed when the menu is released.
     */
    public ValueAnimator openAnimator;
    /**
     * Guards spring listener registration so loadTriggerSettings adds this view as a listener
     * once; onOpenMenu clears the listeners and resets it.
     */
    public boolean initialized = false;

    public int animationPeriod;
    /**
     * Ring thickness, not an absolute radius: layoutItemAngles adds it to innerRadius to get the
     * outer edge.
     */
    public int outerRadius;
    public int innerRadius;

    /**
     * Scratch point filled by toPolar on each move; its y is compared with innerRadius to detect
     * the hub.
     */
    public final PointF touchPoint;
    /**
     * Origin mode: 0 makes the center follow the touch along the edge, 2 closes the menu when laid
     * out on a vertical edge.
     */
    public int originPoint;
    public int secondaryWaitingTime;
    /**
     * Reused destination rectangle for sprite drawing, avoiding an allocation per sector per
     * frame.
     */
    public final RectF drawRect;

    /**
     * Reused bounds rectangle shared by prepareGlowSprites and drawItems.
     */
    public final RectF boundsRect;
    public final AnimatorCallback animatorListener;

    /**
     * Builds a ring segment between the two radii; the second angle is an end angle, since the arc
     * sweeps from startAngle to sweepAngle and the inner arc runs back the other way before close
     * joins them. With 269.8 and 225.4 the outer arc sweeps -44.4 degrees and the inner +44.4.
     */
    public static Path createArcPath(float startAngle, float sweepAngle, int outerRadius, int innerRadius, Point centerPoint) {
        RectF rect = new RectF(centerPoint.x - outerRadius, centerPoint.y - outerRadius, centerPoint.x + outerRadius, centerPoint.y + outerRadius);
        RectF rect2 = new RectF(centerPoint.x - innerRadius, centerPoint.y - innerRadius, centerPoint.x + innerRadius, centerPoint.y + innerRadius);
        Path path = new Path();
        // forceMoveTo true starts a fresh contour at the outer arc instead of drawing a line from
        // the path origin.
        path.arcTo(rect, startAngle, sweepAngle - startAngle, true);
        // Without forceMoveTo this arc is joined to the end of the outer arc by a straight line,
        // forming one radial edge; close() forms the other.
        path.arcTo(rect2, sweepAngle, startAngle - sweepAngle);
        path.close();
        return path;
    }

    /**
     * Converts radians to canvas degrees for the edge orientation. Vertical edges map 0 to 270
     * (straight up) and decrease as the angle grows, so pi/2 gives 180; horizontal edges map 0 to
     * -180 and increase, so pi/2 gives -90.
     */
    public final float angleToDegrees(double angle) {
        return this.isVerticalGravity() ? (float) (270 - (180 * angle / 3.141592653589793)) : (float) ((180 * angle / 3.141592653589793) - 180);
    }

    /**
     * Returns a cached or newly rendered bitmap of the path drawn with the glow paint, or null
     * when the cache is missing, the size is zero or above 4096 pixels, or allocation fails;
     * callers then draw the path directly. bits selects the glow strength: 1 selected, 2 sub menu,
     * anything else normal.
     */
    @Nullable
    public final GlowSprite buildGlowSprite(Path path, RectF bounds, Paint paint, int bits) {
        final HashMap<Long, GlowSprite> glowCache = this.glowCache;
        if (null == glowCache) return null;

        // Cache key: quantized width and height plus the paint kind
        final long key = (long) Math.round(bounds.width() * 4f) << 34 | (long) Math.round(bounds.height() * 4f) << 4 | bits;

        GlowSprite sprite = glowCache.get(key);
        if (null != sprite) return sprite;

        final boolean selectedFlag;
        final boolean subMenuFlag;
        selectedFlag = bits == 1;
        subMenuFlag = bits == 2;

        final MenuPref menuPref = this.menuPref;
        final AppSettings appSettings;
        if (selectedFlag)
            appSettings = AppSettings.SELECTED_MENU_GLOW_STRENGTH;
        else if (subMenuFlag)
            appSettings = AppSettings.SUB_MENU_GLOW_STRENGTH;
        else
            appSettings = AppSettings.MENU_GLOW_STRENGTH;
        final float glowStrength = menuPref.getInt(appSettings);

        // The margin must hold the blur spread on both sides plus the stroke and a 2 pixel guard,
        // so the glow is not clipped. Strength 8 and stroke 3 give ceil(16 + 3 + 2) = 21.
        final float inset = (float) Math.ceil(2f * glowStrength + paint.getStrokeWidth() + 2f);
        final float innerWidth = bounds.width() + 2f * inset;
        final float innerHeight = bounds.height() + 2f * inset;
        float scale = 1f;
        if (glowStrength > 0) {
            // Stronger glows are blurrier, so they are rendered smaller: strength 8 gives 0.5,
            // strength 2 stays at 1, and strength 20 would give 0.2 but is clamped to 0.25.
            scale = Math.max(0.25f, Math.min(1f, 4f / glowStrength));
        }
        // A 200 pixel wide sector with inset 21 and scale 0.5 needs ceil(242 * 0.5) = 121 pixels.
        final int bitmapWidth = (int) Math.ceil(innerWidth * scale);
        final int bitmapHeight = (int) Math.ceil(innerHeight * scale);
        if (bitmapWidth <= 0 || bitmapHeight <= 0) return null;
        if (bitmapWidth > 4096 || bitmapHeight > 4096) return null;
        try {
            final Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(scale, scale);
            // Shifts the path so its bounds start at the inset inside the bitmap; drawing later
            // subtracts the same inset to put the sprite back in place.
            canvas.translate(inset - bounds.left, inset - bounds.top);
            canvas.drawPath(path, paint);
            boolean hardware = false;
            Bitmap bitmap2 = bitmap;
            // A hardware bitmap is used when the API allows it and the view is not
            // software-layered; it is immutable, so the content is drawn first and the mutable
            // source recycled only once the copy succeeds.
            if (Build.VERSION.SDK_INT >= 26 && getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                final Bitmap gpuCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
                if (null != gpuCopy) {
                    hardware = true;
                    bitmap2 = gpuCopy;
                    bitmap.recycle();
                }
            }
            // Software bitmaps are uploaded ahead of time so the first frame that draws them does
            // not pay for it.
            if (!hardware) bitmap2.prepareToDraw();
            // Width and height are stored in unscaled units, 121 / 0.5 = 242 above, so callers
            // size the destination rectangle without knowing the scale.
            sprite = new GlowSprite(bitmap2, inset, (float) bitmapWidth / scale, (float) bitmapHeight / scale, hardware);
        } catch (final RuntimeException | OutOfMemoryError e) {
            sprite = null;
            Logger2.tag("MenuPie").error(e, "buildGlowSprite");
        }
        if (null != sprite) glowCache.put(key, sprite);
        return sprite;
    }

    /**
     * Warms the cache for one sector path with each configured glow paint, using the same kind
     * numbers (0, 1, 2) that drawItems derives for normal, selected and sub-menu states, so
     * drawing hits the cache.
     */
    public final void prepareGlowSprites(Path path) {
        if (path == null) {
            return;
        }
        RectF bounds = this.boundsRect;
        path.computeBounds(bounds, true);
        if (this.menuGlowPaint != null) {
            buildGlowSprite(path, bounds, this.menuGlowPaint, 0);
        }
        if (this.selectedMenuGlowPaint != null) {
            buildGlowSprite(path, bounds, this.selectedMenuGlowPaint, 1);
        }
        if (this.subMenuGlowPaint != null) {
            buildGlowSprite(path, bounds, this.subMenuGlowPaint, 2);
        }
    }

    @Override
    public final void applyPaintSettings() {
        super.applyPaintSettings();
        if (null != glowCache) glowCache.clear();
        if (getLayerType() != View.LAYER_TYPE_NONE)
            setLayerType(View.LAYER_TYPE_NONE, null);
    }

    @Override
    public final void initShapes() {
    }

    @Override
    public final void layoutItems() {
        // Only the coordinate along the edge is set: y on a vertical edge, x on a horizontal one;
        // the other coordinate keeps its value.
        int originPoint;
        if (this.isVerticalGravity()) {
            originPoint = this.originPoint;
            // Origin mode 2 on a vertical edge marks the menu closed and redraws, before the
            // center is still computed.
            if (originPoint == 2) {
                this.menuState = PanelState.CLOSED;
                this.invalidate();
            }
            this.center.y = (int) ScreenUtils.getDesiredCoordinateForOriginPoint(originPoint, this.gravity, this.screenCenter, this.screenRect);
            return;
        }
        originPoint = this.originPoint;
        this.center.x = (int) ScreenUtils.getDesiredCoordinateForOriginPoint(originPoint, this.gravity, this.screenCenter, this.screenRect);
    }

    /**
     * Places an icon at the middle of the ring at the given radian angle measured from straight
     * out of the edge. Integer math gives the mid radius: inner 42 and outer 98 give 42 + 112 / 4
     * = 70. Position is the top-left corner, so half the icon size is subtracted.
     */
    public final void placeItem(ActionIconItem item, int innerRadius, int outerRadius, float angle) {
        final int centerRadius = innerRadius + 2 * (outerRadius - innerRadius) / 4;
        // On vertical edges angle 0 puts the icon above the center at distance 70; the sine part
        // pushes it toward the screen, right for gravity 3 (LEFT), left otherwise.
        if (this.isVerticalGravity()) {
            int deltaX = (int) ((double) centerRadius * Math.sin(angle));
            item.posY = this.center.y - ((int) ((double) centerRadius * Math.cos(angle))) - this.iconSize / 2;
            int x;
            if (this.gravity == 3) {
                x = this.center.x + deltaX;
                item.posX = x - this.iconSize / 2;
            } else {
                x = this.center.x - deltaX;
                item.posX = x - this.iconSize / 2;
            }
        } else {
            int deltaY = (int) ((double) centerRadius * Math.sin(angle));
            item.posX = this.center.x - ((int) ((double) centerRadius * Math.cos(angle))) - this.iconSize / 2;
            if (this.gravity == 48) {
                item.posY = this.center.y + deltaY - this.iconSize / 2;
            } else {
                item.posY = this.center.y - deltaY - this.iconSize / 2;
            }
        }
    }

    /**
     * Scales the icon by sx and sy about the icon cell's center, so a crossfade shrinks it in
     * place rather than toward a corner.
     */
    public final void drawIcon(Canvas canvas, Drawable drawable, ActionIconItem item, float sx, float sy) {
        if (drawable != null && item != null) {
            int saved = canvas.save();
            canvas.translate(item.posX, item.posY);
            int iconSize = this.iconSize;
            Paint defaultPaint = AppInfoLoader.sharedPaint;
            AppInfoLoader.drawScaled(canvas, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), sx, sy, (float) iconSize / 2.0f, (float) iconSize / 2.0f);
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Draws in two passes so every icon lands above every sector: first sector fills with glow,
     * then icons with crossfades. Nothing is drawn while the menu is closed.
     */
    public final void drawItems(Canvas canvas) {
        if (menuState != PanelState.CLOSED) {
            int count = 0;
            ActionIconItem[] items = this.items;
            int length = items.length;

            for (int totalItems = length; count < totalItems; ++count) {
                ActionIconItem item = items[count];
                if (item != null) {
                    Paint fillPaint;
                    Paint glowPaint;
                    boolean selected;
                    boolean highlighted;
                    // Highlight paints apply only when the item sits at its final angle (offset
                    // 0); an item still moving is drawn normally. A sub-menu item that is open
                    // takes precedence over plain selection.
                    if (item.offset == 0.0f) {
                        if (item.subOpened && item.hasSubMenu()) {
                            fillPaint = this.selectedSubPaint;
                            glowPaint = this.subMenuGlowPaint;
                            highlighted = true;
                            selected = false;
                        } else if (item.selected) {
                            fillPaint = this.subPaint;
                            glowPaint = this.selectedMenuGlowPaint;
                            selected = true;
                            highlighted = false;
                        } else {
                            fillPaint = this.normalPaint;
                            glowPaint = this.menuGlowPaint;
                            selected = false;
                            highlighted = false;
                        }
                    } else {
                        fillPaint = this.normalPaint;
                        glowPaint = this.menuGlowPaint;
                        selected = false;
                        highlighted = false;
                    }

                    if (fillPaint == null) {
                        fillPaint = this.normalPaint;
                    }

                    if (fillPaint != null) {
                        int restore = canvas.save();
                        Point center = this.center;
                        // Gravity LEFT mirrors horizontally and TOP vertically, so the sector path
                        // built for one orientation serves the opposite edge too.
                        switch (this.gravity) {
                            case Gravity.LEFT:
                                canvas.scale(-1.0F, 1.0F);
                                canvas.translate(Math.abs(center.x), 0.0F);
                                break;
                            case Gravity.TOP:
                                canvas.scale(1.0F, -1.0F);
                        }

                        // Turns the sector built at angle zero to the item's current angle, less
                        // its animation offset; the constants undo the base angle angleToDegrees
                        // gives to zero.
                        float rotation = this.isVerticalGravity() ? this.angleToDegrees(item.startAngle - item.offset) - 270.0F : this.angleToDegrees(item.startAngle - item.offset) + 180.0F;
                        canvas.rotate(rotation, center.x, center.y);
                        // System layout shares one equal-slice path; custom layout uses a per-item
                        // path because each item can have its own width.
                        Path sectorPath = this.useSystemLayoutFlag ? this.piePath : item.sectorPath;
                        if (sectorPath != null) {
                            if (glowPaint != null) {
                                RectF bounds = this.boundsRect;
                                sectorPath.computeBounds(bounds, true);
                                // These numbers must match prepareGlowSprites and buildGlowSprite:
                                // 1 selected, 2 open sub menu, 0 normal.
                                int bits;
                                if (selected) {
                                    bits = 1;
                                } else if (highlighted) {
                                    bits = 2;
                                } else {
                                    bits = 0;
                                }
                                GlowSprite glowSprite = this.buildGlowSprite(sectorPath, bounds, glowPaint, bits);
                                // A hardware sprite is used only on a hardware-accelerated canvas;
                                // otherwise, or when no sprite exists, the glow is drawn from the
                                // path.
                                if (glowSprite != null && (!glowSprite.hardware || canvas.isHardwareAccelerated())) {
                                    // The sprite's origin sits one inset above and left of the
                                    // path bounds, matching the translate used when it was
                                    // rendered.
                                    final float dx = bounds.left - glowSprite.inset;
                                    final float dy = bounds.top - glowSprite.inset;
                                    float glowRight = dx + glowSprite.width;
                                    float glowBottom = dy + glowSprite.height;
                                    RectF dst = this.drawRect;
                                    dst.set(dx, dy, glowRight, glowBottom);
                                    canvas.drawBitmap(glowSprite.bitmap, null, dst, this.spritePaint);
                                } else {
                                    canvas.drawPath(sectorPath, glowPaint);
                                }
                            }

                            canvas.drawPath(sectorPath, fillPaint);
                        }

                        canvas.restoreToCount(restore);
                    }
                }
            }

            count = 0;
            items = this.items;
            length = items.length;

            for (int totalItems = length; count < totalItems; ++count) {
                ActionIconItem item = items[count];
                if (item != null) {
                    Drawable icon = item.getIcon();
                    // Released menu: the selected item may crossfade its icon, and every other
                    // icon is hidden until it has moved far enough out.
                    if (this.menuState == PanelState.RELEASED) {
                        if (item.selected) {
                            if (this.selectedState.index == -1) {
                                this.selectedState.index = this.indexOfItem(item);
                            }

                            // When the spring is idle and the stored icon for the selected slot
                            // differs from the current one, the spring is reset (snapTo 1,
                            // position 0) so the crossfade below runs.
                            if (springAnimation.isFinished() && this.items[this.selectedState.index] == item) {
                                Drawable payload = (Drawable) this.selectedState.payload;
                                if (payload != null && payload != icon) {
                                    springAnimation.snapTo(1.0F);
                                    springAnimation.setPosition(0.0F);
                                }
                            }

                            // Above 0.5 the previous icon is drawn, at the slot of the stored
                            // index and scaled by the spring value; at or below 0.5 the current
                            // icon is drawn at 1 minus the value. Value 0.8 shows the old icon at
                            // 80 percent, 0.3 the new one at 70 percent.
                            if (!springAnimation.isFinished()) {
                                float factor = springAnimation.value;
                                if (factor > 0.5) {
                                    drawIcon(canvas, (Drawable) this.selectedState.payload, this.items[this.selectedState.index], factor, factor);
                                } else {
                                    float crossFade = 1.0F - factor;
                                    drawIcon(canvas, icon, item, crossFade, crossFade);
                                }
                            } else {
                                drawIcon(canvas, icon, item, 1.0F, 1.0F);
                            }
                        } else {
                            float itemCount = (float) this.items.length;
                            float start = item.startAngle;
                            float sweep = item.sweepAngle;
                            float itemOffset = item.offset;
                            // Shows the icon once the remaining sweep exceeds sweep / (n + 1),
                            // which reduces to offset < sweep * n / (n + 1). With 4 items and
                            // sweep 0.785 the offset must fall below 0.628.
                            if (start + sweep - itemOffset > sweep / (itemCount + 1.0F) + start) {
                                drawIcon(canvas, icon, item, 1.0F, 1.0F);
                            }
                        }
                    } else {
                        ActionIconItem[] items2 = this.items;
                        float itemCount = (float) items2.length;
                        float start = item.startAngle;
                        float sweep = item.sweepAngle;
                        float offset = item.offset;
                        if (start + sweep - offset > sweep / (itemCount + 1.0F) + start) {
                            if (item.selected) {
                                if (this.selectedState.index == -1) {
                                    this.selectedState.index = this.indexOfItem(item);
                                }

                                // Same restart rule as the released case, but the comparison is
                                // left to shouldUpdate with the item, the array and the current
                                // icon.
                                if (springAnimation.isFinished() && this.selectedState.shouldUpdate(item, this.items, icon)) {
                                    springAnimation.snapTo(1.0F);
                                    springAnimation.setPosition(0.0F);
                                }

                                if (!springAnimation.isFinished()) {
                                    float factor = springAnimation.value;
                                    if (factor > 0.5) {
                                        drawIcon(canvas, (Drawable) this.selectedState.payload, this.items[this.selectedState.index], factor, factor);
                                    } else {
                                        float crossFade = 1.0F - factor;
                                        drawIcon(canvas, icon, item, crossFade, crossFade);
                                    }
                                } else {
                                    drawIcon(canvas, icon, item, 1.0F, 1.0F);
                                }
                            } else if (this.selectedState.index != -1 && this.selectedState.shouldUpdate(item, items2, icon)) {
                                if (springAnimation.isFinished()) {
                                    springAnimation.snapTo(1.0F);
                                    springAnimation.setPosition(0.0F);
                                }

                                if (!springAnimation.isFinished()) {
                                    float factor = springAnimation.value;
                                    if (factor > 0.5) {
                                        drawIcon(canvas, (Drawable) this.selectedState.payload, this.items[this.selectedState.index], factor, factor);
                                    } else {
                                        float crossFade = 1.0F - factor;
                                        drawIcon(canvas, icon, item, crossFade, crossFade);
                                    }
                                } else {
                                    drawIcon(canvas, icon, item, 1.0F, 1.0F);
                                }
                            } else if (this.previousState.index != -1 && this.previousState.shouldUpdate(item, this.items, icon)) {
                                if (secondarySpring.isFinished()) {
                                    secondarySpring.snapTo(1.0F);
                                    secondarySpring.setPosition(0.0F);
                                }

                                if (!secondarySpring.isFinished()) {
                                    float factor = secondarySpring.value;
                                    if (factor > 0.5) {
                                        drawIcon(canvas, (Drawable) this.previousState.payload, this.items[this.previousState.index], factor, factor);
                                    } else {
                                        float crossFade = 1.0F - factor;
                                        drawIcon(canvas, icon, item, crossFade, crossFade);
                                    }
                                } else {
                                    drawIcon(canvas, icon, item, 1.0F, 1.0F);
                                }
                            } else {
                                drawIcon(canvas, icon, item, 1.0F, 1.0F);
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public final void layoutItemAngles() {
        // The 2 pixel trims keep sectors inside the radii. Inner 40 and thickness 60 give a ring
        // from 42 to 98.
        final int innerRadius = this.innerRadius + 2;
        final int outerRadius = this.innerRadius + this.outerRadius - 2;
        final ActionIconItem[] items = this.items;
        final int selectedRibbonSpan = items.length;
        // Equal slice for system layout: pi divided by the array length, so 4 items get 45 degrees
        // each. Null entries count toward the length but do not advance the running angle.
        final float selectedAngle = (float) 3.141592653589793 / ((float) selectedRibbonSpan);
        float crossFade = 0.0f;
        final Point center = this.center;
        if (!this.useSystemLayoutFlag) {
            // Custom layout: each item's width comes from its preference in degrees and crossFade
            // accumulates as the running start angle, so items pack edge to edge in array order.
            for (final ActionIconItem item : items) {
                if (item != null) {
                    final float widthAngle = (float) (3.141592653589793 * this.menuPref.getAngle(item.itemId).intValue() / 180.0);
                    // Trims 0.2 degrees from each end of every sector, leaving a 0.4 degree gap
                    // between neighbours. The sign flips on vertical edges because angleToDegrees
                    // decreases there; a 45 degree item yields a 44.6 degree arc on either edge.
                    final float sPick = 0.2f;
                    if (this.isVerticalGravity()) {
                        item.sectorPath = createArcPath(angleToDegrees(0.0) - sPick, angleToDegrees(widthAngle) + sPick, outerRadius, innerRadius, center);
                    } else {
                        item.sectorPath = createArcPath(angleToDegrees(0.0) + sPick, angleToDegrees(widthAngle) - sPick, outerRadius, innerRadius, center);
                    }
                    item.startAngle = crossFade;
                    item.sweepAngle = widthAngle;
                    float elementAngle = crossFade + widthAngle / 2.0F;
                    // Icon and any sub item sit at the sector's angular middle; the sub item is
                    // placed at the same spot.
                    placeItem(item, innerRadius, outerRadius, elementAngle);
                    if (item.hasSubMenu()) {
                        placeItem(item.subItem, innerRadius, outerRadius, elementAngle);
                    }
                    crossFade += widthAngle;
                }
            }
        } else {
            // The running angle starts at half a slice so it marks slice centers: with 4 items the
            // icons sit at 22.5, 67.5, 112.5 and 157.5 degrees and startAngle is that value less
            // half a slice.
            float elementAngle = selectedAngle / 2.0F;
            crossFade += elementAngle;
            final float sPick = 0.2f;
            if (isVerticalGravity()) {
                piePath = createArcPath(angleToDegrees(0.0) - sPick, angleToDegrees(selectedAngle) + sPick, outerRadius, innerRadius, center);
            } else {
                piePath = createArcPath(angleToDegrees(0.0) + sPick, angleToDegrees(selectedAngle) - sPick, outerRadius, innerRadius, center);
            }
            for (final ActionIconItem item : items) {
                if (item != null) {
                    placeItem(item, innerRadius, outerRadius, crossFade);
                    if (item.hasSubMenu()) {
                        placeItem(item.subItem, innerRadius, outerRadius, crossFade);
                    }
                    item.startAngle = crossFade - elementAngle;
                    item.sweepAngle = selectedAngle;
                    crossFade += selectedAngle;
                }
            }
        }
        // Pre-builds the glow sprites for the fresh paths so the first frame after layout finds
        // them cached.
        if (null != this.glowCache) {
            if (this.useSystemLayoutFlag) {
                prepareGlowSprites(this.piePath);
            } else {
                for (final ActionIconItem item : this.items) {
                    if (item != null) prepareGlowSprites(item.sectorPath);
                }
            }
        }
    }

    @Override
    public final void onDestroyMenu() {
        super.onDestroyMenu();
        if (this.openAnimator != null) {
            this.openAnimator.cancel();
        }
        // onOpenMenu clears spring listeners, cancels both springs and resets initialized, so the
        // next loadTriggerSettings registers listeners again.
        onOpenMenu();
        if (null != this.glowCache) {
            this.glowCache.clear();
        }
        // Paints are reset after the cache is cleared, so no sprite drawn with the old paints
        // survives.
        Paint p = this.selectedSubPaint;
        if (null != p) p.reset();
        p = this.subPaint;
        if (null != p) p.reset();
        p = this.normalPaint;
        if (null != p) p.reset();
        postInvalidateOnAnimation();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Moves the origin to the far edge for RIGHT and BOTTOM so the menu center sits on the
        // screen edge.
        switch (gravity) {
            case Gravity.RIGHT:
                canvas.translate((float) this.getWidth(), 0.0f);
                break;
            case Gravity.BOTTOM:
                canvas.translate(0.0f, (float) this.getHeight());
                break;
        }
        // Saves and restores made in drawItems would be left unbalanced if it threw, so the count
        // is taken first and restored on failure.
        final int saveCount = canvas.getSaveCount();
        try {
            drawItems(canvas);
        } catch (Exception e) {
            // drawing errors are logged and any saved canvas states are restored
            canvas.restoreToCount(saveCount);
            Logger2.tag("MenuPie").error(e, "onDraw");
        }
    }

    @Override
    public final void onGestureEnd(TouchPoint touchPoint) {
        // The edge color is restored on every release, including the early return below.
        cancelEdgeColor();
        sendRestoreEdgeColor();

        // Once the trigger action has fired for this gesture, nothing else runs on release.
        if (this.pendingTriggerFired) {
            return;
        }

        // Without a long press the release is a plain trigger; after one, the pending long-press
        // timer is cancelled and its step state cleared.
        if (!longPressHandled) {
            this.onTriggerRelease(touchPoint);
        } else {
            cancelLongPress();
            this.longPressStepActive = false;
        }

        boolean valid = true;
        // An action is blocked while the cursor is shown and not yet restored.
        if (cursor != null) {
            if (cursor.cursorShown && !cursor.restored) {
                valid = false;
            }
        }

        if (menuState == PanelState.OPEN) {
            ActionIconItem item = getCurrentItem();
            // Runs the action only for the item still recorded as selected: the sub item when its
            // sub menu is open, otherwise the item if it is selected.
            if (item != null && valid && item == this.items[selectedState.index]) {
                if (item.subOpened && item.hasSubMenu()) {
                    this.runItemAction(item.subItem);
                } else if (item.selected) {
                    this.runItemAction(item);
                }
            }
            // The override reverses openAnimator and marks the menu RELEASED.
            this.cancelPendingOpen();
        }
        stopCursor(isCursorActive());
    }

    @Override
    public final void onOpenMenu() {
        Logger2.tag("MenuPie").info("destroyAnimation");
        if (null != springAnimation) {
            springAnimation.clearListeners();
            springAnimation.cancel();
        }
        if (null != secondarySpring) {
            secondarySpring.clearListeners();
            secondarySpring.cancel();
        }
        this.initialized = false;
    }

    @Override
    public final void loadTriggerSettings() {
        // Reads trigger settings, converts radii from dp to pixels and clears sprites whose sizes
        // no longer match, then lays out the center. Also called at the end of the constructor.
        super.loadTriggerSettings();
        final MenuPref menuPref = this.menuPref;
        this.animationPeriod = menuPref.getInt(AppSettings.PIE_ANIMATION_PERIOD);
        int innerRadiusDp = menuPref.getInt(AppSettings.PIE_INNER_RADIUS);
        Context appContext = this.context;
        this.innerRadius = ScreenUtils.dpToPx(appContext, innerRadiusDp);
        this.outerRadius = ScreenUtils.dpToPx(appContext, menuPref.getInt(AppSettings.PIE_OUTER_RADIUS));
        if (null != this.glowCache) {
            this.glowCache.clear();
        }
        // Listeners are added once per initialized cycle; secondarySpring must already exist here,
        // so the constructor creates it before calling this.
        if (!this.initialized) {
            springAnimation.addListener(this);
            secondarySpring.addListener(this);
            this.initialized = true;
        }
        // System layout ignores the user's distances, waiting time and origin and uses each
        // setting's default.
        if (this.useSystemLayoutFlag) {
            this.sliderValue = (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue();
            this.actionIndex = (Integer) AppSettings.SECONDARY_ACTION_DISTANCE.getDefaultValue();
            this.secondaryWaitingTime = (Integer) AppSettings.SECONDARY_ACTION_WAITING_TIME.getDefaultValue();
            this.originPoint = (Integer) AppSettings.ORIGIN_POINT.getDefaultValue();
        } else {
            this.sliderValue = menuPref.getInt(AppSettings.EDGE_SWIPE_ACTION_DISTANCE);
            this.actionIndex = menuPref.getInt(AppSettings.SECONDARY_ACTION_DISTANCE);
            this.secondaryWaitingTime = menuPref.getInt(AppSettings.SECONDARY_ACTION_WAITING_TIME);
            this.originPoint = menuPref.getInt(AppSettings.ORIGIN_POINT);
        }
        // The animator is created once and only its duration updated later; a 150 ms period gives
        // a 300 ms run from 1 to 0.
        if (this.openAnimator != null) {
            this.openAnimator.setDuration(animationPeriod * 2L);
        } else {
            this.openAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            this.openAnimator.addUpdateListener(new AnimatorUpdateCallback(5, this));
            this.openAnimator.addListener(this.animatorListener);
            this.openAnimator.setDuration(animationPeriod * 2L);
        }
        layoutItems();
    }

    @Override
    public final boolean onTouchMove(MotionEvent event) {
        // A locked gesture is ignored; the first move after a sub-menu condition opens the menu
        // and marks the long press handled so this runs once per gesture.
        if (gestureLocked) return false;
        if (!longPressHandled) {
            if (this.isSubMenuShown()) {
                cancelEdgeColor();
                sendRestoreEdgeColor();
                // The listener is detached around cancel so the cancel and end callbacks do not
                // reach animatorListener, then reattached before the restart.
                if (this.openAnimator.isStarted()) {
                    this.openAnimator.removeListener(this.animatorListener);
                    this.openAnimator.cancel();
                    this.openAnimator.addListener(this.animatorListener);
                }
                this.openMenu();
                this.openAnimator.start();
                this.longPressHandled = true;
            } else {
                return false;
            }
        }
        this.downTouch.update(event);
        // While the cursor is active the finger steers it and item selection is skipped.
        if (this.isCursorActive() == true) {
            cursor.moveCursorTo((int) event.getRawX(), (int) event.getRawY(), event.getEventTime());
            this.cancelPendingOpen();
            return false;
        }
        boolean force = false;
        float axisX = toAxisXOfEvent(event);
        float axisY = toAxisYOfEvent(event);
        this.toPolar(axisX, axisY, this.touchPoint);
        // Inside the inner radius counts as the hub: the current item loses its selection and open
        // sub menu and pending opens are cancelled. It redraws only when something was
        // highlighted.
        if (this.touchPoint.y < this.innerRadius) {
            ActionIconItem currentItem = getCurrentItem();
            if (currentItem != null) {
                if (currentItem.selected || currentItem.subOpened) {
                    force = true;
                }
            }

            ActionIconItem item = getCurrentItem();
            if (item != null) {
                item.selected = false;
                item.subOpened = false;
            }

            this.cancelOpen();
            if (force) {
                this.postInvalidateOnAnimation();
            }

            return false;
        } else {
            ActionIconItem item = this.itemAt(this.touchPoint);
            this.recordGesture(event);
            PointF downPoint = this.downPoint;
            downPoint.x = toAxisXOfEvent(event);
            downPoint.y = toAxisYOfEvent(event);
            if (item != null) {
                // Moving to a different item cancels any scheduled sub-menu open before selecting
                // it.
                if (this.selectedState.index != this.indexOfItem(item)) {
                    this.cancelOpen();
                    this.selectItem(item);
                    this.postInvalidateOnAnimation();
                }

                if (!item.selected) {
                    item.selected = true;
                    this.postInvalidateOnAnimation();
                }

                if (item.hasSubMenu()) {
                    // With a positive actionIndex the sub menu opens only once the touch passes
                    // that distance; pulling back inside closes it and cancels the pending open.
                    if (this.actionIndex > 0) {
                        if (this.isOutsideTrigger(event, this.actionIndex)) {
                            // Show sub menu after a while
                            if (secondaryWaitingTime > 0) {
                                scheduleOpen(secondaryWaitingTime, item);
                            } else {
                                if (!item.subOpened) {
                                    item.subOpened = true;
                                    this.postInvalidateOnAnimation();
                                }
                            }
                        } else {
                            if (item.subOpened) {
                                item.subOpened = false;
                                this.postInvalidateOnAnimation();
                            }

                            this.cancelOpen();
                        }
                    } else {
                        // Show sub menu after a while
                        if (secondaryWaitingTime > 0) {
                            scheduleOpen(secondaryWaitingTime, item);
                        } else {
                            if (!item.subOpened) {
                                item.subOpened = true;
                                this.postInvalidateOnAnimation();
                            }
                        }
                    }
                }
            }


            // A swipe distance above the default that the touch has passed triggers the item
            // action during the move, without waiting for release.
            if (this.sliderValue > (Integer) AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getDefaultValue() && this.isOutsideTrigger(event, this.sliderValue)) {
                this.clickTouch.update(event);
                this.handleItemAction(this.clickTouch);
            }
        }
        return false;
    }

    @Override
    public final void onSpringUpdate(float v, Spring spring) {
        postInvalidateOnAnimation();

        final Spring anim = this.springAnimation;
        final DialogBuilder current = this.selectedState;
        int index;
        // When the main spring settles, selectedState.payload becomes the icon at its index, or
        // null for index -1, an index past the array or a null item, so later frames can detect an
        // icon change.
        if (spring == anim && anim.isWithin(0f, anim.target)) {
            index = current.index;
            if (-1 != index) {
                final ActionIconItem[] itemArray = this.items;
                if (index < itemArray.length) {
                    final ActionIconItem item = itemArray[index];
                    if (null != item) current.payload = item.getIcon();
                    else current.payload = null;
                } else current.payload = null;
            } else current.payload = null;
            spring.syncFromSpring();
        }
        // When the secondary spring settles, the current selection's index and icon are copied
        // into previousState, the state the next crossfade of the old item compares against.
        if (spring == this.secondarySpring && this.secondarySpring.isWithin(0f, this.secondarySpring.target)) {
            index = current.index;
            final DialogBuilder previous = this.previousState;
            if (-1 != index) {
                final ActionIconItem[] itemArray = this.items;
                if (index < itemArray.length) {
                    final ActionIconItem item = itemArray[index];
                    if (null != item) {
                        previous.index = index;
                        previous.payload = item.getIcon();
                    } else previous.payload = null;
                } else previous.payload = null;
            } else previous.payload = null;
            spring.syncFromSpring();
        }
    }

    public PieMenuView(Context context, WindowManager windowManager, int width, int height, AllPref allPref, @NonNull Rect safeScreenRect, final boolean systemLayout, Point safeCenter, int safeGravity, AppStateHolder iClientMessenger) {
        super(context, windowManager, width, height, allPref, safeScreenRect, systemLayout, safeCenter, safeGravity, iClientMessenger);
        // These final fields are assigned only after super returns, so any override run from the
        // superclass constructor would see them as null, which the null checks on glowCache
        // tolerate.
        this.touchPoint = new PointF();
        this.drawRect = new RectF();
        this.glowCache = new HashMap<>();
        this.spritePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        this.boundsRect = new RectF();
        this.animatorListener = new AnimatorCallback(1, this);
        if (this.getLayerType() != View.LAYER_TYPE_NONE)
            setLayerType(LAYER_TYPE_NONE, null);
        Spring spring = new Spring(0.0f);
        spring.setConfig(SpringConfig.FAST_SPRING);
        this.secondarySpring = spring;
        // secondarySpring is created with its target before loadTriggerSettings, which registers
        // this view as its listener.
        this.secondarySpring.setTarget(0.01f);
        this.loadTriggerSettings();
    }


    @Override
    public final void cancelPendingOpen() {
        super.cancelPendingOpen();
        if (null != this.items && menuState == PanelState.OPEN) {
            postInvalidateOnAnimation();
            this.openAnimator.reverse();
            menuState = PanelState.RELEASED;
        }
        cancelOpen();
    }

    @Override
    public final void onTouchDown(MotionEvent event) {
        scheduleEdgeColor();
        // Calls the base method directly, so a touch down never triggers the override's reverse
        // animation.
        super.cancelPendingOpen();
        cancelOpen();
        if (null != cursor) {
            cursor.dragStarted = false;
            cursor.firstDragEvent = false;
        }
        if (this.openAnimator.isStarted()) {
            this.openAnimator.cancel();
        } else if (this.menuState != PanelState.CLOSED) {
            this.menuState = PanelState.CLOSED;
            hideView();
        }
        this.pendingTriggerFired = false;
        this.gestureLocked = false;
        // Arm the long-press timer only when long trigger actions exist
        if (menuPref.hasLongTriggerActions()) {
            this.scheduleLongPress();
        }

        // Both springs are synced so no crossfade from the last gesture carries into this one.
        this.springAnimation.syncFromSpring();
        this.secondarySpring.syncFromSpring();

        // Origin point 0: the menu center follows the touch along the edge
        this.upTouch.update(event);
        // With origin mode 0 the center moves to the touch along the edge; other modes keep the
        // center from layoutItems.
        if (this.originPoint == 0) {
            if (this.isVerticalGravity()) {
                this.center.y = (int) toAxisYOfEvent(event);
            } else {
                this.center.x = (int) toAxisXOfEvent(event);
            }
        }
    }
}
