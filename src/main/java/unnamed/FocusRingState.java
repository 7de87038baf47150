/*
 * Holds the shared, copyable state behind a FocusRingDrawable, and newDrawable builds a drawable
 * from this state with or without Resources. The constructor is a copy constructor. With a null
 * source every field keeps its marker default. Otherwise scalars are copied, delegateState is
 * shared by reference, and the shape, bounds and padding get new objects where the code makes
 * them. getChangingConfigurations merges this state's own flags with those of the delegate state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingState extends Drawable.ConstantState {
    public float alpha;
    public int borderWidth;
    public Rect bounds;
    public int changingConfigurations;
    public int cornerRadius;
    public Drawable.ConstantState delegateState;
    public float elevation;
    public boolean isAntiAlias;
    public boolean isOpaque;
    public int[] padding;
    public ShapeFactory shapeModel;
    public float scale;
    public int strokeWidth;
    public int tintColor;
    public int strokeColor;
    public int tintMode;
    public int insetRight;
    public int insetBottom;
    public int insetLeft;
    public int insetTop;
    public int maxHeight;
    public int maxWidth;
    public float opacity;
    public  float radius;

    public FocusRingState(FocusRingState focusRingState) {
        this.isOpaque = false;
        this.isAntiAlias = false;
        // Float fields start at NaN and int fields at Integer.MIN_VALUE, and a state built from a
        // null source keeps these markers. Its padding is the FocusRingDrawable.m array itself,
        // not a copy.
        this.scale = Float.NaN;
        this.radius = Float.NaN;
        this.alpha = Float.NaN;
        this.elevation = Float.NaN;
        this.opacity = Float.NaN;
        this.shapeModel = null;
        this.bounds = null;
        this.padding = FocusRingDrawable.m;
        this.changingConfigurations = 0;
        this.strokeColor = Integer.MIN_VALUE;
        this.tintColor = Integer.MIN_VALUE;
        this.strokeWidth = Integer.MIN_VALUE;
        this.tintMode = Integer.MIN_VALUE;
        this.maxWidth = Integer.MIN_VALUE;
        this.maxHeight = Integer.MIN_VALUE;
        this.insetLeft = Integer.MIN_VALUE;
        this.insetTop = Integer.MIN_VALUE;
        this.insetRight = Integer.MIN_VALUE;
        this.insetBottom = Integer.MIN_VALUE;
        this.cornerRadius = Integer.MIN_VALUE;
        this.borderWidth = Integer.MIN_VALUE;
        if (focusRingState != null) {
            this.delegateState = focusRingState.delegateState;
            this.changingConfigurations = focusRingState.changingConfigurations;
            this.isOpaque = focusRingState.isOpaque;
            this.strokeWidth = focusRingState.strokeWidth;
            this.isAntiAlias = focusRingState.isAntiAlias;
            this.strokeColor = focusRingState.strokeColor;
            this.tintMode = focusRingState.tintMode;
            this.insetLeft = focusRingState.insetLeft;
            this.insetTop = focusRingState.insetTop;
            this.scale = focusRingState.scale;
            this.insetRight = focusRingState.insetRight;
            this.radius = focusRingState.radius;
            this.insetBottom = focusRingState.insetBottom;
            this.alpha = focusRingState.alpha;
            this.maxWidth = focusRingState.maxWidth;
            this.elevation = focusRingState.elevation;
            this.maxHeight = focusRingState.maxHeight;
            this.opacity = focusRingState.opacity;
            this.tintColor = focusRingState.tintColor;
            this.cornerRadius = focusRingState.cornerRadius;
            this.borderWidth = focusRingState.borderWidth;
            ShapeFactory shapeFactory = focusRingState.shapeModel;
            // A Shape or ShapeVariant source contributes the result of copy() on its shape state.
            // Any other ShapeFactory, including null, is shared as is.
            if (shapeFactory instanceof Shape) {
                this.shapeModel = ((Shape) shapeFactory).getShapeState().copy();
            } else if (shapeFactory instanceof ShapeVariant) {
                this.shapeModel = ((ShapeVariant) shapeFactory).getShapeState().copy();
            } else {
                this.shapeModel = shapeFactory;
            }
            // Rect's copy constructor gives this state its own bounds, so later changes to one
            // state's rect leave the other's alone.
            if (focusRingState.bounds != null) {
                this.bounds = new Rect(focusRingState.bounds);
            }
            int[] sourcePadding = focusRingState.padding;
            // Arrays.copyOf needs a non-null source array. A source that still holds the default
            // array also gets its own copy of it.
            this.padding = Arrays.copyOf(sourcePadding, sourcePadding.length);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        int changingConfigurations;
        Drawable.ConstantState constantState = this.delegateState;
        if (constantState != null) {
            changingConfigurations = constantState.getChangingConfigurations();
        } else {
            changingConfigurations = 0;
        }
        // Bitwise OR of both masks: for example, own 0x4 and delegate 0x1 give 0x5. A missing
        // delegate contributes 0.
        return this.changingConfigurations | changingConfigurations;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        // The new drawable receives this state object itself; the other two arguments are null
        // here.
        return new FocusRingDrawable(this, null, null);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable(Resources resources) {
        // Same as above, but passes the given Resources through as the second argument.
        return new FocusRingDrawable(this, resources, null);
    }
}
