/*
 * Lets a drag that starts on a view be handed over to a popup menu. On touch down it posts a tap
 * task and a long-press task, and a move that leaves the view's bounds plus the touch slop cancels
 * them and asks the subclass to start forwarding. While forwarding, each event is translated from
 * the view's coordinates into the popup content's and passed on with the tracked pointer id. This
 * continues until the popup stops handling events or the gesture ends, and then the popup is
 * dismissed. Subclasses provide the popup and decide whether forwarding starts, and detaching from
 * the window resets the state.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class PopupForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
   public ForwardingTask tapRunnable;
   public ForwardingTask longPressRunnable;
   public boolean isForwarding;
   public int activePointerId;
   public final int[] screenLocation = new int[2];
   public final View view;
   public final float touchSlop;
   public final int tapTimeout;
   public final int longPressTimeout;

   public PopupForwardingListener(View view) {
      this.view = view;
      view.setLongClickable(true);
      // Registers for attach-state changes so a detach can reset forwarding.
      view.addOnAttachStateChangeListener(this);
      this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
      int tapTimeout = ViewConfiguration.getTapTimeout();
      this.tapTimeout = tapTimeout;
      // The long-press delay is the midpoint of the tap and system long-press timeouts; e.g. 100
      // ms and 400 ms give 250 ms.
      this.longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
   }

   public abstract boolean onForwardingStarted();

   public abstract MenuHost getPopup();

   @Override
   public final void onViewAttachedToWindow(View v) {
   }

   @Override
   public final void onViewDetachedFromWindow(View v) {
      // Drops forwarding state and the tracked pointer, and removes the pending tap task.
      this.isForwarding = false;
      this.activePointerId = -1;
      ForwardingTask runnable = this.tapRunnable;
      if (runnable != null) {
         this.view.removeCallbacks(runnable);
      }
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      boolean wasForwarding = this.isForwarding;
      View v = this.view;
      boolean forwarding;
      forwardCheck: {
         if (wasForwarding) {
            MenuHost popup = this.getPopup();
            if (popup != null && popup.isShowing()) {
               PopupMenuView popupContent = popup.getPopupMenuView();
               if (popupContent != null && popupContent.isShown()) {
                  // Forwards a copy without history so the original event is left untouched; the
                  // copy is recycled after use.
                  MotionEvent viewEvent = MotionEvent.obtainNoHistory(event);
                  int[] viewLocation = this.screenLocation;
                  // Shifts the copy by the view's screen position, then back by the popup's,
                  // turning view coordinates into popup coordinates; e.g. with the view at (10,
                  // 500) and the popup at (0, 300), a touch at (5, 5) becomes (15, 205).
                  v.getLocationOnScreen(viewLocation);
                  viewEvent.offsetLocation((float)viewLocation[0], (float)viewLocation[1]);
                  popupContent.getLocationOnScreen(viewLocation);
                  viewEvent.offsetLocation((float)(-viewLocation[0]), (float)(-viewLocation[1]));
                  boolean handled = popupContent.forwardTouch(viewEvent, this.activePointerId);
                  viewEvent.recycle();
                  int actionMasked = event.getActionMasked();
                  // Keep forwarding until the gesture ends with up or cancel.
                  if (handled && actionMasked != 1 && actionMasked != 3) {
                     forwarding = true;
                     break forwardCheck;
                  }
               }
            }

            // Reached when the popup is gone, hidden or did not take the event, or when the
            // gesture ended; the base dismissPopup returns true, so forwarding stops unless an
            // override returns false.
            forwarding = !this.dismissPopup();
         } else {
            boolean startForwarding = false;
            if (v.isEnabled()) {
               int actionMasked = event.getActionMasked();
               // Action codes are MotionEvent's: 0 down, 1 up, 2 move, 3 cancel. Down records the
               // pointer and posts both tasks, reusing the task objects created on the first down.
               if (actionMasked == 0) {
                  this.activePointerId = event.getPointerId(0);
                  if (this.tapRunnable == null) {
                     this.tapRunnable = new ForwardingTask(this, 0);
                  }

                  v.postDelayed(this.tapRunnable, this.tapTimeout);
                  if (this.longPressRunnable == null) {
                     this.longPressRunnable = new ForwardingTask(this, 1);
                  }

                  v.postDelayed(this.longPressRunnable, this.longPressTimeout);
               } else if (actionMasked == 1) {
                  this.cancelPendingRunnables();
               } else if (actionMasked == 2) {
                  // findPointerIndex returns -1 when the tracked pointer is not in this event, and
                  // the move is then ignored.
                  int pointerIndex = event.findPointerIndex(this.activePointerId);
                  if (pointerIndex >= 0) {
                     float x = event.getX(pointerIndex);
                     float y = event.getY(pointerIndex);
                     float slop = this.touchSlop;
                     // With a width of 100 and a slop of 8, x must stay in [-8, 108) for the
                     // gesture to count as still on the view.
                     float minimum = -slop;
                     // The pointer left the view bounds extended by the touch slop.
                     if (!(x >= minimum) || !(y >= minimum) || !(x < v.getRight() - v.getLeft() + slop)
                        || !(y < v.getBottom() - v.getTop() + slop)) {
                        this.cancelPendingRunnables();
                        // Keeps the parent from intercepting the rest of the gesture once it has
                        // left the view.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (this.onForwardingStarted()) {
                           startForwarding = true;
                        }
                     }
                  }
               } else if (actionMasked == 3) {
                  this.cancelPendingRunnables();
               }
            }

            forwarding = startForwarding;
            if (forwarding) {
               long now = SystemClock.uptimeMillis();
               // When forwarding begins, a synthetic cancel event goes to the view itself so that
               // it abandons its own handling of the gesture.
               MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
               v.onTouchEvent(e);
               e.recycle();
            }
         }
      }

      this.isForwarding = forwarding;
      // The event is consumed while forwarding, and also on the event that ends forwarding.
      return forwarding || wasForwarding;
   }

   public boolean dismissPopup() {
      MenuHost popup = this.getPopup();
      if (popup != null && popup.isShowing()) {
         popup.dismiss();
      }

      // Reports success whether or not a popup was showing.
      return true;
   }

   public final void cancelPendingRunnables() {
      ForwardingTask runnable = this.longPressRunnable;
      if (runnable != null) {
         this.view.removeCallbacks(runnable);
      }

      runnable = this.tapRunnable;
      if (runnable != null) {
         this.view.removeCallbacks(runnable);
      }
   }
}
