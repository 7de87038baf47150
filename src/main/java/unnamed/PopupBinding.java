package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eu.galsano.ubktouch.R;

/**
 * The views of layout popup: a message and the button that closes it.
 */
public final class PopupBinding {
    public final View rootView;
    public final TextView titleView;
    public final View dismissButton;

    public PopupBinding(View rootView) {
        this.rootView = rootView;
        this.titleView = rootView.findViewById(R.id.popup_title);
        this.dismissButton = rootView.findViewById(R.id.popup_dismiss);
    }

    public static PopupBinding inflate(LayoutInflater inflater) {
        return new PopupBinding(inflater.inflate(R.layout.popup, null, false));
    }
}
