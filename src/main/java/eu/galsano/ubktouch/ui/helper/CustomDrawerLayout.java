package eu.galsano.ubktouch.ui.helper;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ScrimLayout;

/**
 * Adds nothing to ScrimLayout. The two-argument constructor lets it be inflated from XML by this
 * class name.
 */
public class CustomDrawerLayout extends ScrimLayout {

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
