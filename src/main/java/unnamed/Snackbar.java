package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class Snackbar extends SnackbarController {

    public final AccessibilityManager accessibilityManager;

    /**
     * Makes a Snackbar to display a message.
     *
     * <p>Snackbar will walk up the view tree from {@code view} to find a parent for its view: a
     * {@link CoordinatorLayout} or the window decor's content view, whichever comes first. If
     * neither is found, the outermost other {@link FrameLayout} on the way is used.
     *
     * @param view The view to find a parent from.
     * @param text The text to show. Can be formatted text.
     * @param duration How long to display the message.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup container = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // We've found a CoordinatorLayout, use it
                container = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a
                    // CoL in the hierarchy,
                    // so use it.
                    container = (ViewGroup) view;
                    break;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    container = (ViewGroup) view;
                }
            }

            // A null view skips every check and ends the walk at once, leading to the failure
            // below.
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to
                // find a parent
                final ViewParent parent = view.getParent();
                view =
                        parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        if (container == null) {
            // If we reach here then we didn't find a CoL or a suitable content view
            Logger4.fail(
                    "No suitable parent found from the given view. Please provide a valid view.");
            // If fail returns, the caller receives null.
            return null;
        }

        final Context context = container.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        final TypedArray a =
                context.obtainStyledAttributes(SNACKBAR_STYLE_ATTRS);
        // -1 is the default for an unset attribute. The mtrl layout is chosen only when both
        // styles are set.
        final int snackbarButtonStyleResId = a.getResourceId(0, -1);
        final int snackbarTextViewStyleResId = a.getResourceId(1, -1);
        // The array is recycled here, so it must not be read after this point.
        a.recycle();

        final SnackbarContentLayout content =
                (SnackbarContentLayout)
                        inflater.inflate(
                                snackbarButtonStyleResId != -1 && snackbarTextViewStyleResId != -1 ? MaterialLayoutIds.mtrl_layout_snackbar_include : MaterialLayoutIds.design_layout_snackbar_include,
                                container,
                                false);
        final Snackbar snackbar = new Snackbar(context, container, content, content);
        ((SnackbarContentLayout) snackbar.snackbarView.getChildAt(0)).getMessageView().setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    public static final int[] SNACKBAR_STYLE_ATTRS = {
            AttrIds.snackbarButtonStyle, AttrIds.snackbarTextViewStyle
    };

    public Snackbar(
            Context context,
            ViewGroup parent,
            SnackbarContentLayout snackbarContentLayout,
            SnackbarContentLayout snackbarContentLayout2) {
        super(context, parent, snackbarContentLayout, snackbarContentLayout2);
        accessibilityManager =
                (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * Pushes this snackbar's duration to the manager. It updates the record if this snackbar is
     * shown or queued next. Otherwise it queues a new record, and shows it right away if no
     * current record gets cancelled.
     */
    public final void updateTimeout() {
        MenuDismisser manager = MenuDismisser.getInstance();
        int duration = this.duration;

        // -2 is never passed through the accessibility timeout adjustment. Other durations are
        // adjusted on API 29 and later.
        if (duration == -2) {
            duration = -2;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            duration = Api29Helper.getRecommendedTimeout(accessibilityManager, duration);
        }

        SnackbarCallback callback = managerCallback;
        // current, next and the handler's messages are changed only under manager.lock, so they
        // stay consistent with each other.
        synchronized (manager.lock) {
            if (manager.isCurrent(callback)) {
                SnackbarRecord mSnackbarRecord = (SnackbarRecord) manager.current;
                // Already shown: update its duration
                mSnackbarRecord.priority = duration;
                // Reschedule its timeout
                ((Handler) manager.handler).removeCallbacksAndMessages(mSnackbarRecord);
                manager.scheduleTimeout((SnackbarRecord) manager.current);

            } else {
                SnackbarRecord mNextSnackbarRecord = (SnackbarRecord) manager.next;
                // Identity comparison: only this exact callback object counts as this snackbar.
                if (mNextSnackbarRecord != null && mNextSnackbarRecord.listenerRef.get() == callback) {
                    // Update the existing next snackbar
                    ((SnackbarRecord) manager.next).priority = duration;
                } else {
                    // Make a new one
                    manager.next = new SnackbarRecord(duration, callback);
                }

                SnackbarRecord mCurrentSnackbarRecord = (SnackbarRecord) manager.current;
                // If the cancel succeeds, showNext is not called here and the record stays queued
                // in next.
                if (mCurrentSnackbarRecord == null || !manager.cancel(mCurrentSnackbarRecord, 4)) {
                    // Nothing was cancelled, so show the next snackbar now
                    manager.current = null;
                    manager.showNext();
                }
            }
        }

    }
}
