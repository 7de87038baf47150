package eu.galsano.ubktouch.ui.trigger.exclusionzone;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Only subclasses or classes in this package can construct it.
 */
public class TriggerViewEleven extends RelativeLayout {
        /**
         * Passes the Context to the RelativeLayout constructor.
         */
        protected TriggerViewEleven(Context context) {
            super(context);
        }
    }
