/*
 * Callbacks for filling an indexed image and label and for handling taps on that image.
 */
package eu.galsano.preference;

import android.widget.ImageView;
import android.widget.TextView;

public interface MenuUiListener {

    public void onBind(final int position, ImageView image, TextView label);

    public void onClickImage(final int position);
}
