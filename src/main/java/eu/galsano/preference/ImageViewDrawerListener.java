/*
 * Callback with one method that receives a string key and an ImageView.
 */
package eu.galsano.preference;

import android.widget.ImageView;

public interface ImageViewDrawerListener {
    void onBind(String key, ImageView imageView);
}
