/*
 * Restyles a preference's icon and title: a square 24dp icon with a 7dp start margin, and large
 * Material title text. Either argument may be null.
 */
package eu.galsano.preference;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Util {
    public static void modernDesign(Resources resources, View view, TextView title) {

        if (view != null) {

            float sizeApply24 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, resources.getDisplayMetrics());
            float sizeApply7 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, resources.getDisplayMetrics());

            // The cast truncates: at density 1.5, 7dp is 10.5px and becomes 10. Replacing the
            // params assumes the view sits in a LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)sizeApply24, (int)sizeApply24);
            params.setMarginStart((int)sizeApply7);

            view.setLayoutParams(params);
        }

        if (title != null) title.setTextAppearance(android.R.style.TextAppearance_Material_Large);

    }

}
