/*
 * Shows a full-screen overlay that captures a single touch gesture and offers to record it for a
 * given package, screen title and view id. The constructor builds a vertical LinearLayout that
 * holds a centred message and adds it to the window. The inner view stores the down position and
 * time, and on release shows a confirmation dialog that describes the gesture as a tap or a swipe.
 * Confirming sends every value to AccessibleService in one intent. Both confirming and cancelling
 * remove the overlay through dismiss.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.SpannedString;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;

import eu.galsano.ubktouch.service.AccessibleService;

import unnamed.DialogAction;
import unnamed.Dialogs;

public class TriggerFullScreen {
    public final Context context;
    public final String packageName;
    public final String screenTitle;
    public final String idResourceName;
    /**
     * Null until the constructor adds the overlay, and set back to null by dismiss.
     */
    public FullScreenTriggerView overlayView;

    public TriggerFullScreen(Context context, String packageName, String screenTitle, String idResourceName) {
        this.context = context;
        this.packageName = packageName;
        this.screenTitle = screenTitle;
        this.idResourceName = idResourceName;
        WindowManager windowManager = AppCompatDelegateImpl.j.U1(null, context);
        // Without a WindowManager nothing is built or added, so overlayView stays null.
        if (windowManager != null){
            WindowManager.LayoutParams layoutParams = AppCompatDelegateImpl.j.r1(-1, -1, -1, -1, -1, 552);
            FullScreenTriggerView overlayView = new FullScreenTriggerView(context);
            overlayView.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            overlayView.setLayoutParams(params);
            overlayView.setGravity(Gravity.CENTER);
            TextView messageView = new TextView(context);
            // The single-argument setTextSize takes scaled pixels, while the padding and margins
            // below are raw pixels.
            messageView.setTextSize(25);
            messageView.setText(context.getString(2131755163));
            messageView.setGravity(Gravity.CENTER);
            messageView.setPadding(50,50,50,50);
            LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 800 px top margin pushes the message well below the top of the full-screen
            // layout instead of leaving it at the centre.
            messageParams.setMargins(0, 800, 0, 0);
            messageView.setLayoutParams(messageParams);
            messageView.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            overlayView.addView(messageView);
            overlayView.setBackgroundColor(0x3fceceff);
            // The view is attached before overlayView is assigned, so the field is only set to a
            // view that went through this call.
            AppCompatDelegateImpl.j.j(windowManager, overlayView, layoutParams);
            this.overlayView = overlayView;
        }
    }

    /**
     * Removes the overlay view and drops the reference; both dialog actions call this once they
     * have handled the gesture.
     */
    public void dismiss() {
        AppCompatDelegateImpl.j.c3(AppCompatDelegateImpl.j.U1(null, context), overlayView);
        overlayView = null;
    }

    public class FullScreenTriggerView extends LinearLayout {
        /**
         * Raw screen coordinates and wall-clock time of the latest ACTION_DOWN; the ok action
         * reads these fields again when it runs.
         */
        public int downX;
        public int downY;
        public long downTime;

        public FullScreenTriggerView(Context context) {
            super(context);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true for the down event makes Android deliver the rest of the gesture,
            // including ACTION_UP, to this view.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = (int)event.getRawX();
                downY = (int)event.getRawY();
                downTime = System.currentTimeMillis();
                return true;
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int upX = (int)event.getRawX();
                int upY = (int)event.getRawY();
                // Milliseconds since the recorded press, so a release 350 ms after the press gives
                // 350.
                long duration = System.currentTimeMillis() - downTime;
                DialogAction cancel = new DialogAction() {
                    @Override
                    public boolean perform() {
                        TriggerFullScreen.this.dismiss();
                        return true;
                    }
                };
                // upX, upY and duration are captured from this event when the action is built,
                // while downX and downY are read from the fields at the moment the user confirms.
                DialogAction ok = new DialogAction() {
                    @Override
                    public boolean perform() {
                        Context context = TriggerFullScreen.this.context;
                        String packageName = TriggerFullScreen.this.packageName;
                        String screenTitle = TriggerFullScreen.this.screenTitle;
                        String idResourceName = TriggerFullScreen.this.idResourceName;
                        int downX = FullScreenTriggerView.this.downX;
                        int downY = FullScreenTriggerView.this.downY;
                        // A tap and a swipe go through the same extras, so a tap is sent as start
                        // and end points that lie close together, plus the duration.
                        Intent saveTouchActionIntent = new Intent(context, AccessibleService.class)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME", packageName)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_SCREEN_TITLE", screenTitle)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_ID_RESOURCE_NAME", idResourceName)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_X", downX)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_START_Y", downY)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_X", upX)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_END_Y", upY)
                            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_DURATION", duration)
                            .setAction("eu.galsano.accessibilityservice.action.ACTION_RECORD_TOUCH_ACTION");
                        // startService can throw IllegalStateException when the app may not start
                        // a service at that moment; the exception is dropped and the overlay is
                        // still dismissed.
                        try {
                            context.startService(saveTouchActionIntent);
                        } catch (IllegalStateException ignore) { }
                        TriggerFullScreen.this.dismiss();
                        return true;
                    }
                };
                String message;
                // Less than 50 px of movement on both axes counts as a tap
                if (Math.abs(downX - upX) < 50 && Math.abs(downY - upY) < 50) {
                    message = String.format(getContext().getString(2131755947), packageName, downX, downY, duration);
                } else {
                    // The swipe text takes both X values before both Y values, an order that
                    // differs from the intent extras.
                    message = String.format(getContext().getString(2131755946), packageName, downX, upX, downY, upY, duration);
                }
                // ok follows the yes label and cancel follows the third label; the label between
                // them is given a null action.
                Dialogs.show(TriggerFullScreen.this.context, TriggerFullScreen.this.context.getString(2131755085), new SpannedString(message), getContext().getString(android.R.string.yes), ok, getContext().getString(2131755830), null, TriggerFullScreen.this.context.getString(2131755146), cancel, null, null);

            }
            // ACTION_MOVE and other actions are not consumed. ACTION_UP also ends here with false
            // once the dialog is shown.
            return false;
        }

    }
}
