/*
 * Lets the rows of a file list be swiped left or right to delete the matching file, and draws a
 * tinted delete icon at both ends of each row while it moves. A swipe calls the dialog's
 * deleteFile with the name at the row's adapter position; dragging to reorder is refused. The
 * framework overrides forward to overloads that handle elevation and translation: onChildDraw
 * lifts the active row and stores its old elevation in a view tag, and clearView restores it and
 * resets the offset. Out-of-bounds scrolling is eased by two shared interpolators and a per-frame
 * cap that is loaded on first use.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.R;

public final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
    public final JsonFilesDialog fragment;
    /**
     * The icon and its margin are loaded together on the first onChildDraw; deleteDrawableReady
     * then skips those resource lookups on later frames.
     */
    public Drawable deleteDrawable;
    public int iconMargin;
    public boolean deleteDrawableReady;
    /**
     * -1 marks the per-frame scroll cap as not yet loaded; interpolateOutOfBoundsScroll replaces
     * it with a pixel size on its first call.
     */
    public int maxScrollPerFrame = -1;

    public static final MultiEaseInterpolator scrollInterpolator;
    public static final MultiEaseInterpolator durationInterpolator;

    static {
        // Both interpolators are shared by all instances: code 0 eases the time factor and code 1
        // eases the overshoot factor in interpolateOutOfBoundsScroll.
        durationInterpolator = new MultiEaseInterpolator(0);
        scrollInterpolator = new MultiEaseInterpolator(1);
    }

    public SwipeDeleteCallback(JsonFilesDialog callback) {
        this.fragment = callback;
    }

    /** Rows are swiped away to either side; they are not dragged. */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false means no row is ever moved, which matches the zero drag flags above.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The name is taken from jsonFileNames at the swiped row's adapter position, so that list
        // must stay in step with the adapter.
        fragment.deleteFile((String) fragment.jsonFileNames.get(viewHolder.getAdapterPosition()));
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Delegates to the static overload, which undoes the elevation and translation set in
        // onChildDraw.
        clearView(viewHolder);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isActive) {
        // actionState is dropped, so the overload draws the same way for swipes and any other
        // state.
        onChildDraw(canvas, recyclerView, viewHolder, dX, dY, isActive);
    }

    @Override
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // totalSize is not used by the easing overload.
        return interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
    }

    /**
     * Moves the bits selected by 0xc0c0c up two places; for a nonzero layoutDirection they are
     * first shifted by one place, and any bit that lands outside the mask is kept there. Example:
     * 4 gives 16 when layoutDirection is 0; otherwise 4 becomes 8, which is inside the mask, and
     * is shifted on to 32, while 8 becomes 16 directly. Flags with none of those bits come back
     * unchanged.
     */
    public static int toAbsoluteDirection(int flags, int layoutDirection) {
        int masked = flags & 0xc0c0c;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == 0) {
            masked <<= 2;
        } else {
            masked <<= 1;
            flags |= masked & ~0xc0c0c;
            masked = (masked & 0xc0c0c) << 2;
        }
        return flags | masked;
    }

    /**
     * Mirrors the step above for the bits in 0x303030, shifting down instead: 16 gives 4 when
     * layoutDirection is 0; otherwise 16 becomes 8 and 32 becomes 4. All other bits pass through
     * untouched.
     */
    public static int toRelativeDirection(int flags, int layoutDirection) {
        int masked = flags & 0x303030;
        if (masked == 0) {
            return flags;
        }
        flags &= ~masked;
        if (layoutDirection == 0) {
            masked >>= 2;
        } else {
            masked >>= 1;
            flags |= masked & ~0x303030;
            masked = (masked & 0x303030) >> 2;
        }
        return flags | masked;
    }

    public static void clearView(RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        // The tag holds the elevation the row had before onChildDraw raised it. It is a Float only
        // after such a lift, and it is cleared in every case so that the next lift records a fresh
        // value.
        Object tag = view.getTag(IdResources.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float oldElevation = (float) tag;
            view.setElevation(oldElevation);
        }
        view.setTag(IdResources.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
    }

    public final void onChildDraw(Canvas canvas,
                                  RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder,
                                  float dX,
                                  float dY,
                                  boolean isActive) {
        View itemView = viewHolder.itemView;

        // A row without an adapter position is neither drawn nor translated.
        if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        if (!this.deleteDrawableReady) {
            // Load and tint the delete icon once.
            this.deleteDrawable = AppCompatResources.getDrawable(
                    this.fragment.activity,
                    DrawableResources.ic_delete_black_24dp);
            if (deleteDrawable != null) {
                deleteDrawable.setColorFilter(new PorterDuffColorFilter(
                        this.fragment.requireContext().getColor(ColorResources.icons_tint),
                        PorterDuff.Mode.SRC_ATOP));
            }
            this.iconMargin = (int) this.fragment.
                    getResources().getDimension(R.dimen.delete_icon_margin);
            this.deleteDrawableReady = true;
        }
        // Draw the delete icon, vertically centred, at both ends of the item.
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int intrinsicWidth = this.deleteDrawable.getIntrinsicWidth();
        int intrinsicHeight = this.deleteDrawable.getIntrinsicHeight();

        int delete_rightIconLeft = itemView.getRight() - iconMargin - intrinsicWidth;
        int delete_rightIconRight = itemView.getRight() - iconMargin;
        int deleteIcon_rightIconTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int deleteIcon_rightIconBottom = deleteIcon_rightIconTop + intrinsicHeight;
        this.deleteDrawable.setBounds(
                delete_rightIconLeft,
                deleteIcon_rightIconTop,
                delete_rightIconRight,
                deleteIcon_rightIconBottom);
        this.deleteDrawable.draw(canvas);

        // The left-hand copy reuses the same drawable and vertical bounds and is placed at x =
        // iconMargin.
        int selectIcon_Left = iconMargin;
        int selectIcon_Right = selectIcon_Left + intrinsicWidth;
        this.deleteDrawable.setBounds(
                selectIcon_Left,
                deleteIcon_rightIconTop,
                selectIcon_Right,
                deleteIcon_rightIconBottom);
        this.deleteDrawable.draw(canvas);

        View view = viewHolder.itemView;
        if (isActive) {
            // Raise the active item above its siblings, keeping its old elevation in a tag.
            Object originalElevation = view.
                    getTag(IdResources.item_touch_helper_previous_elevation);
            // The elevation is saved only when no tag exists, so later frames of one gesture keep
            // the true original value rather than the raised one.
            if (originalElevation == null) {
                originalElevation = view.getElevation();
                // One more than the highest elevation among the other children puts this row on
                // top; for example, siblings at 0 and 2 give 3.
                float newElevation = 1.0F + this.findMaxElevation(recyclerView, view);
                view.setElevation(newElevation);
                view.setTag(IdResources.item_touch_helper_previous_elevation, originalElevation);
            }
        }
        // The translation follows the offsets on every frame, active or not; clearView resets both
        // to 0.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView,
                                                  int viewSize,
                                                  int viewSizeOutOfBounds,
                                                  long msSinceStartScroll) {
        // The cap is read from the RecyclerView's resources on first use and then cached in the
        // field.
        if (this.maxScrollPerFrame == -1) {
            this.maxScrollPerFrame = recyclerView
                    .getResources().
                    getDimensionPixelSize(DimensionResourceIds.item_touch_helper_max_drag_scroll_per_frame);
        }

        int direction = (int) Math.signum(viewSizeOutOfBounds);
        // The overshoot is a fraction of the view size capped at 1; for example, 30 pixels out of
        // a 100-pixel view gives 0.3, while 150 gives 1.
        float outOfBoundsRatio = Math.min(1.0F, 1.0F * Math.abs(viewSizeOutOfBounds) / viewSize);
        int cappedScroll = (int) (this.maxScrollPerFrame * direction * scrollInterpolator.getInterpolation(outOfBoundsRatio));
        // The time factor grows linearly to 1 over 2000 ms: 500 ms gives 0.25, and anything above
        // 2000 gives 1.
        float durationRatio = msSinceStartScroll > 2000L
                ? 1.0F
                : msSinceStartScroll / 2000.0F;
        int targetScroll = (int) (cappedScroll * durationInterpolator.getInterpolation(durationRatio));

        // A zero result is replaced by one pixel in the overshoot's direction, so scrolling never
        // stalls; an overshoot of exactly 0 also ends up here and returns -1.
        return targetScroll == 0
                ? viewSizeOutOfBounds > 0 ? 1 : -1
                : targetScroll;
    }

    /**
     * Scans every attached child except the given row and returns the highest elevation, or 0 when
     * none is above 0.
     */
    private float findMaxElevation(RecyclerView recyclerView, View itemView) {
        int childCount = recyclerView.getChildCount();
        float maxElevation = 0.0F;

        for(int i = 0; i < childCount; ++i) {
            View child = recyclerView.getChildAt(i);
            if (child != itemView) {
                float elevation = child.getElevation();
                if (elevation > maxElevation) {
                    maxElevation = elevation;
                }
            }
        }

        return maxElevation;
    }
}
