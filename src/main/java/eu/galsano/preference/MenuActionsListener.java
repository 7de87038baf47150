/*
 * Callbacks from MenuActionsPreference that let a host fill each slot's icon and label and react
 * to taps.
 */
package eu.galsano.preference;

import android.widget.ImageView;
import android.widget.TextView;

public interface MenuActionsListener {

    public void onBind(final String key, final int indexEdge, ImageView icon, TextView subMenuLabel);

    public void onClickContainer(final int indexEdge, final String key);

    public void onClickIcon(final int indexEdge, final String key);
}
