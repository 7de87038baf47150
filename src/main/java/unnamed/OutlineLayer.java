/*
 * Wraps a RenderLayer with counted holds and tracks, while drawing, the other OutlineLayers it
 * depends on. withTracking first moves the previous dependencies aside, then runs drawBlock with
 * tracking on, and afterwards calls unlockAndRelease on each old dependency. unlockAndRelease
 * lowers pendingCount. Once the layer is active with no holds left, tryRelease releases every
 * tracked dependency and then the RenderLayer, so releases can cascade through a chain of layers.
 * updateOutline turns the packed offset and size fields into a rounded-rect outline whenever the
 * layer is dirty.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.os.Build;

public final class OutlineLayer {
    public float cornerRadius;
    public Outline outline;
    public PainterNode observer;
    public DialogBuilder shape;
    /**
     * Counts outstanding holds; tryRelease acts only when this is exactly zero and isActive is
     * set.
     */
    public int pendingCount;
    public boolean isActive;
    public int mode;
    public int lastWidth;
    public int lastHeight;
    public int flags;
    public RectF bounds;
    public final RenderLayer layer;
    public DensityInfo transformer;
    public ReadingDirection layoutDirection;
    public OneArgFunction drawBlock;
    public final Predicate2 invalidator;
    /**
     * Starts true so that the first updateOutline call builds the outline; that call clears the
     * flag whichever branch it takes.
     */
    public boolean dirty;
    /**
     * Packed x and y floats that updateOutline uses as the outline's top-left offset, not as a
     * width and height.
     */
    public long size;
    public long overrideSize;
    public final DependencyTracker tracker;
    public long translation;
    public long contentSize;
    public long fallbackSize;

    static {
        NodeUtils.areEqual(Build.FINGERPRINT, "robolectric");
    }

    public OutlineLayer(RenderLayer layer) {
        this.layer = layer;
        this.transformer = LayerDefaults.density;
        this.layoutDirection = ReadingDirection.Ltr;
        this.drawBlock = TooltipAnchor.emptyDrawBlock;
        this.invalidator = new Predicate2(1, this);
        this.dirty = true;
        this.size = 0L;
        // Packed pair of NaN floats: no size specified
        this.overrideSize = 9205357640488583168L;
        this.tracker = new DependencyTracker();
        layer.updateClip();
        this.translation = 0L;
        this.contentSize = 0L;
        // Holds the same packed no-size value as overrideSize.
        this.fallbackSize = 9205357640488583168L;
    }

    /**
     * Before drawing, the single dependency and the dependency set are handed to oldDependency and
     * oldDependencies. The old set is created lazily and filled from the current set, which is
     * then emptied. After drawBlock has run, everything in the old slots receives unlockAndRelease
     * and the old set is cleared.
     */
    public final void withTracking(DrawTarget drawFunction) {
        DependencyTracker tracker = this.tracker;
        OutlineLayer oldScope = (OutlineLayer) tracker.dependency;
        tracker.oldDependency = oldScope;
        ItemUpdater dependencies = (ItemUpdater) tracker.dependencies;
        if (dependencies != null && dependencies.isNotEmpty()) {
            ItemUpdater newScope = (ItemUpdater) tracker.oldDependencies;
            if (newScope == null) {
                int initialCapacity = SetDefaults.initialCapacity;
                newScope = new ItemUpdater();
                tracker.oldDependencies = newScope;
            }
            newScope.addAll(dependencies);
            dependencies.clear();
        }
        tracker.tracking = true;
        this.drawBlock.invoke(drawFunction);
        tracker = this.tracker;
        tracker.tracking = false;
        OutlineLayer oldDependency = (OutlineLayer) tracker.oldDependency;
        if (oldDependency != null) {
            oldDependency.unlockAndRelease();
        }
        ItemUpdater oldDependencies = (ItemUpdater) tracker.oldDependencies;
        if (oldDependencies != null && oldDependencies.isNotEmpty()) {
            Object[] elements = oldDependencies.elements;
            long[] metadata = oldDependencies.metadata;
            // lastGroup is two less than the array length, so with three words the loop scans
            // groups 0 and 1.
            int lastGroup = metadata.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                // Visit every occupied slot; each metadata word describes eight slots
                while (true) {
                    long word = metadata[group];
                    if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                        // Evaluates to 8 for every group before lastGroup and to 7 for lastGroup
                        // itself: for group 1 with lastGroup 1, ~0 is -1 and -1 >>> 31 is 1.
                        int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                        int slot = 0;
                        while (true) {
                            if (slot >= slotCount) {
                                break;
                            }
                            // A control byte below 128 marks a filled slot, whose element sits at
                            // index group * 8 + slot. Shifting the word right by eight brings the
                            // next slot's byte down.
                            if ((255 & word) < 128) {
                                ((OutlineLayer) elements[(group << 3) + slot]).unlockAndRelease();
                            }
                            word >>= 8;
                            slot++;
                        }
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    } else {
                        group += 1;
                    }
                }
            }
            oldDependencies.clear();
        }
    }

    public final void tryRelease() {
        if (this.isActive) {
            // Nothing happens until the layer is active and no holds remain. Then the single
            // dependency, each dependency in the set and finally the layer itself are released,
            // and the dependency references are cleared.
            if (this.pendingCount == 0) {
                DependencyTracker tracker = this.tracker;
                OutlineLayer firstScope = (OutlineLayer) tracker.dependency;
                if (firstScope != null) {
                    firstScope.unlockAndRelease();
                    tracker.dependency = null;
                }
                ItemUpdater dependencies = (ItemUpdater) tracker.dependencies;
                if (dependencies != null) {
                    Object[] elements = dependencies.elements;
                    long[] metadata = dependencies.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        // Visit every occupied slot; each metadata word describes eight slots
                        while (true) {
                            long word = metadata[group];
                            if (((~word << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                int slot = 0;
                                while (true) {
                                    if (slot >= slotCount) {
                                        break;
                                    }
                                    if ((255 & word) < 128) {
                                        ((OutlineLayer) elements[(group << 3) + slot]).unlockAndRelease();
                                    }
                                    word >>= 8;
                                    slot++;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            } else {
                                group += 1;
                            }
                        }
                    }
                    dependencies.clear();
                }
                RenderLayer graphicsLayer = this.layer;
                graphicsLayer.release();
            }
        }
    }

    public final void unlockAndRelease() {
        // Each call gives up one hold and then tries to release; releasing this layer in turn
        // gives up its holds on its own dependencies.
        this.pendingCount--;
        tryRelease();
    }

    public final void updateOutline() {
        if (this.dirty) {
            RenderLayer graphicsLayer = this.layer;
            // Only layers with a positive shadow elevation get an outline; otherwise the outline
            // is cleared with a zero size.
            if (graphicsLayer.getShadowElevation() > 0.0f) {
                graphicsLayer.updateClip();
                Outline outline = this.outline;
                if (outline == null) {
                    outline = new Outline();
                    this.outline = outline;
                }
                // The outline size is the content size unless overrideSize holds something other
                // than the no-size value.
                long outlineSize = NodeUtils.toSize(this.contentSize);
                long topLeft = this.size;
                long override = this.overrideSize;
                if (override != 9205357640488583168L) {
                    outlineSize = override;
                }
                // Each edge is rounded separately. With offset (2.4, 3.6) and size (10, 20), left
                // is 2, top is 4, right is round(12.4) = 12 and bottom is round(23.6) = 24.
                int roundToInt = Math.round(Float.intBitsToFloat((int) (topLeft >> 32)));
                int roundToInt2 = Math.round(Float.intBitsToFloat((int) (topLeft & 4294967295L)));
                int roundToInt3 = Math.round(Float.intBitsToFloat((int) (outlineSize >> 32)) + Float.intBitsToFloat((int) (topLeft >> 32)));
                int roundToInt4 = Math.round(Float.intBitsToFloat((int) (outlineSize & 4294967295L)) + Float.intBitsToFloat((int) (topLeft & 4294967295L)));
                outline.setRoundRect(roundToInt, roundToInt2, roundToInt3, roundToInt4, this.cornerRadius);
                outline.setAlpha(graphicsLayer.getAlpha());
                int roundedWidth = Math.round(Float.intBitsToFloat((int) (outlineSize >> 32)));
                // Width in the high 32 bits, height in the low 32 bits
                graphicsLayer.setOutline(outline, (Math.round(Float.intBitsToFloat((int) (outlineSize & 4294967295L))) & 4294967295L) | ((long) roundedWidth << 32));
            } else {
                graphicsLayer.updateClip();
                graphicsLayer.setOutline(null, 0L);
            }
        }
        this.dirty = false;
    }
}
