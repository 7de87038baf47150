/*
 * A TriggerView whose touch handler keeps ACTION_DOWN from the base handler, passes every other
 * action to it, and returns false for every event.
 */
package eu.galsano.ubktouch.ui.trigger.exclusionzone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

public class BottomVerticalTriggerView extends TriggerView {
        public BottomVerticalTriggerView(Context context) {
            super(context);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            synchronized (this) {
                // getAction() keeps the pointer-index bits, so only a first-pointer down matches
                // here; ACTION_POINTER_DOWN goes to super.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                } else super.onTouchEvent(event);
            }
            return false;
        }

    }
