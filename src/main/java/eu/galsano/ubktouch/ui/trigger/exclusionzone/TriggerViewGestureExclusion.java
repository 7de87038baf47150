package eu.galsano.ubktouch.ui.trigger.exclusionzone;

import android.widget.RelativeLayout;

/**
 * Only subclasses or classes in this package can construct it.
 */
public class TriggerViewGestureExclusion extends RelativeLayout {
        /**
         * Passes no Context to the RelativeLayout constructor.
         */
        protected TriggerViewGestureExclusion() {
            super(null);
        }
    }
