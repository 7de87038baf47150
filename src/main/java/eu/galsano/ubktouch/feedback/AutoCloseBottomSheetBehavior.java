package eu.galsano.ubktouch.feedback;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * BottomSheet behavior that collapses the sheet
 * when touching outside of the sheet.
 *
 * @param <V> The child view
 */
public class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Only the first touch of a gesture is checked, and only while the state is STATE_EXPANDED.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getState() == BottomSheetBehavior.STATE_EXPANDED) {
            Rect outRect = new Rect();
            child.getGlobalVisibleRect(outRect);
            // Raw coordinates are tested against the child's global visible rectangle; a press
            // outside it passes STATE_COLLAPSED.
            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY()))
                setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        // The event always continues to the superclass, so an outside press is never consumed
        // here.
        return super.onInterceptTouchEvent(parent, child, event);
    }
}
