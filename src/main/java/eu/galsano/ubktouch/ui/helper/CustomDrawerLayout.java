package eu.galsano.ubktouch.ui.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Adds nothing to DrawerLayout. The two-argument constructor lets it be inflated from XML by this
 * class name.
 */
public class CustomDrawerLayout extends DrawerLayout {

    public CustomDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
