package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import eu.galsano.ubktouch.R;

/**
 * Views of the overlay tip: the root, the tip box (hidden until a tip is shown) and its text.
 */
public final class TipBinding {
    public final View root;
    public final View tipLayout;
    public final TextView tipText;

    public TipBinding(View root) {
        this.root = root;
        this.tipLayout = root.findViewById(R.id.tip_layout);
        this.tipText = root.findViewById(R.id.tip_text);
    }

    public static TipBinding inflate(LayoutInflater inflater) {
        return new TipBinding(inflater.inflate(R.layout.overlay_tip, null));
    }
}
