/*
 * Shows a full-screen translucent overlay that records one touch gesture for a named action and,
 * once the user confirms, stores it through TouchActionStore. The constructor builds the overlay
 * and adds it straight away. FullScreenTriggerView then notes the press position and time, decides
 * on release whether the gesture was a tap or a swipe, and shows a confirmation built with b_2.
 * Yes saves the gesture and removes the overlay, Cancel removes it without saving, and Retry
 * closes only the confirmation so the next touch is recorded again. removeTouchView clears
 * touchView, so a second call does nothing.
 */
package eu.galsano.ubktouch.ui.trigger;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.shared.touch.actions.TouchActionStore;

import c.b.k.k;

import d.f.a.b.x.b_2;

import eu.galsano.ubktouch.R;

public class MenuControlTriggerFullScreen
{
    /**
     * Kept so that removeTouchView can fetch the window manager again long after the constructor
     * has finished.
     */
    public final Context context;
    /**
     * Stays null when no window manager was available, and removeTouchView resets it to null.
     */
    public FullScreenTriggerView touchView;
    /**
     * Passed unchanged to TouchActionStore.saveAction; actionName is also placed in the
     * confirmation text.
     */
    public final String actionName, label, group;

    public MenuControlTriggerFullScreen(Context context, String action, String label, String group)
    {
        this.context = context;
        actionName = action;
        this.label = label;
        this.group = group;

        final WindowManager windowManager1 = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Without a window manager no overlay is shown and touchView stays null, so
        // removeTouchView later has nothing to remove.
        if (windowManager1 != null)
        {

            // Android O and later use TYPE_APPLICATION_OVERLAY for windows drawn over other apps,
            // and older versions use TYPE_SYSTEM_ALERT; the same choice is made again for the
            // confirmation window.
            final int TYPE_AP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            // flags 40: not focusable and not touch modal
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(TYPE_AP, 40, PixelFormat.TRANSLUCENT);
            // The three-argument LayoutParams constructor above sets width and height to
            // MATCH_PARENT, so the capture window covers the whole screen and any touch lands on
            // it.
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;

            // The view fills its window and centres its only child, the instruction text.
            final FullScreenTriggerView view = new FullScreenTriggerView(context);
            view.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            view.setLayoutParams(layoutParams);
            view.setGravity(Gravity.CENTER);

            final TextView tv = new TextView(context);
            tv.setTextSize(25f);
            tv.setText(context.getString(R.string.click_anywhere_on_the_screen_to_record_desired_touch_action));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(50,50,50,50);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 800-pixel top margin moves the instruction down within the centred layout.
            layoutParams2.setMargins(0, 800, 0, 0);
            tv.setLayoutParams(layoutParams2);
            tv.setTextColor(context.getResources().getColor(android.R.color.darker_gray));
            view.addView(tv);

            view.setBackgroundColor(1070518015);

            // The overlay appears as soon as this object is constructed; this class has no
            // separate show step.
            windowManager1.addView(view, params);

            touchView = view;
        }
    }

    /**
     * Removes the overlay if one is present. A failing removeView is swallowed and touchView is
     * still cleared, so a second call, or a call after the view is already gone, does nothing.
     */
    public void removeTouchView()
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        if (touchView != null)
        {
            if (windowManager != null)
                try
                {
                    windowManager.removeView(touchView);
                }
                catch (Exception ignored)
                {
                }
                finally
                {
                    touchView = null;
                }
           touchView = null;
        }
    }

    /**
     * Capture surface that holds the press position and time between ACTION_DOWN and ACTION_UP,
     * plus the confirmation created for the last release.
     */
    public class FullScreenTriggerView extends LinearLayout
    {
        /**
         * Raw screen coordinates from getRawX and getRawY, truncated to int, so they do not depend
         * on where the overlay itself sits.
         */
        public int downX;
        public int downY;
        public long downTime;
        /**
         * The most recent confirmation; while it is showing, touches are ignored so the stored
         * press is not overwritten before Yes reads it.
         */
        public k dialog;

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent ev)
        {
            // Returning false here leaves downX, downY and downTime untouched, which matters
            // because the tap branch's Yes handler reads downX and downY from the fields at click
            // time.
            if (dialog != null && dialog.isShowing())
                return false;

            // Returning true for ACTION_DOWN is what lets this view receive the matching
            // ACTION_UP.
            if (ev.getAction() == MotionEvent.ACTION_DOWN)
            {
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                downTime = System.currentTimeMillis();
                return true;
            }

            if (ev.getAction() == MotionEvent.ACTION_UP)
            {

                final b_2 builder = new b_2(getContext(), R.style.AppTheme_Dialog);

                final int upX = (int) ev.getRawX();
                final int upY = (int) ev.getRawY();

                // Press duration in wall-clock milliseconds: a press at 10000 and a release at
                // 10350 give 350.
                final long elapsedTime = System.currentTimeMillis() - downTime;

                String message;

                // Movement under 50 pixels on both axes counts as a tap. Down at (300, 500) and up
                // at (320, 530) differ by 20 and 30, so this branch runs; a move of 60 pixels on
                // either axis makes it a swipe.
                if (Math.abs(downX - upX) < 50 && Math.abs(downY - upY) < 50)
                {
                    // The format arguments are the action name, x, y and duration; the release
                    // point is not used.
                    message = String.format(getContext().getString(R.string.the_following_action_has_been_found_x_y), actionName, downX, downY, elapsedTime);
                    builder.a_5(R.string.an_action_has_been_found).a_6(message);

                    builder.c(R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.dismiss();
                            // Cancel tears down the overlay without saving anything.
                            removeTouchView();
                        }
                    });


                    // Retry closes only the confirmation and leaves the overlay up, so the next
                    // press starts a new recording.
                    dialog = builder.a_8(R.string.retry, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.dismiss();
                        }
                    }).b_5(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {

                            // A tap is saved as a one-pixel span, for example (300, 500) to (301,
                            // 501), so it has the same start and end shape as a swipe.
                            TouchActionStore.saveAction(context, actionName, label, group, downX, downY, downX + 1, downY + 1, elapsedTime);

                            dialog.dismiss();
                            removeTouchView();
                        }
                    }).a();

                }
                else
                {
                    // The arguments come in the order downX, upX, downY, upY, then duration,
                    // unlike the x, y order of the tap branch.
                    message = String.format(getContext().getString(R.string.the_following_action_has_been_found_x1_y1_x2_y2), actionName, downX, upX, downY, upY, elapsedTime);
                    builder.a_5(R.string.an_action_has_been_found).a_6(message);

                    builder.c(R.string.cancel, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.dismiss();
                            removeTouchView();
                        }
                    });

                    dialog = builder.a_8(R.string.retry, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.dismiss();
                        }
                    }).b_5(android.R.string.yes, new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            // upX and upY are captured finals, while downX and downY are read from
                            // the view's fields when Yes is clicked.
                            TouchActionStore.saveAction(context, actionName, label, group, downX, downY, upX, upY, elapsedTime);
                            dialog.dismiss();
                            removeTouchView();
                        }
                    }).a();
                }

                // Gives the confirmation the same overlay window type as the capture view so that
                // it can also appear over other apps.
                final int TYPE_AP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

                if (dialog.getWindow() != null)
                    dialog.getWindow().setType(TYPE_AP);
                // Both branches assign dialog, so a confirmation is shown for every release that
                // reaches this point.
                dialog.show();
            }
            // Every event other than ACTION_DOWN reports false, including the release that opened
            // the confirmation.
            return false;
        }

        public FullScreenTriggerView(Context context)
        {
            super(context);
        }
    }
}
