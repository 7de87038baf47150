/*
 * Abstract LinearLayout base that only passes its Context to LinearLayout, with no added behavior.
 */
package eu.galsano.ubktouch.ui.trigger.gesturetest;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class CardinalView extends LinearLayout {
        public CardinalView(Context context) {
            super(context);
        }

    }
