/*
 * Abstract RelativeLayout base for the trigger views; its handler drops some move events early,
 * then returns false for every event, so touches are never consumed.
 */
package eu.galsano.ubktouch.ui.trigger.exclusionzone;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public abstract class TriggerView extends RelativeLayout {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // True for any tool type above TOOL_TYPE_UNKNOWN (0); a finger reports 1, so only
            // moves from an unknown tool return early.
            boolean TOOL_IS_MOUSE = event.getToolType(0) > 0;
            if (!TOOL_IS_MOUSE && event.getActionMasked() == MotionEvent.ACTION_MOVE) return false;
            synchronized (this) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {

                } else {

                }
            }
            return false;
        }

        protected TriggerView(Context context) {
            super(context);
        }

    }
