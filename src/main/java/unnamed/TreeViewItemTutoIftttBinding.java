package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * Binding of tree_view_item_tuto_ifttt: a card with three texts and an image.
 */
public final class TreeViewItemTutoIftttBinding extends PlainBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final CardView card;
    public final TextView text2;
    public final TextView text1;
    public final TextView text3;
    public final AppCompatImageView image;

    public TreeViewItemTutoIftttBinding(Object bindingComponent, View view, CardView card, TextView text2, TextView text1, TextView text3, AppCompatImageView image) {
        super(view, 0, bindingComponent);
        this.card = card;
        this.text2 = text2;
        this.text1 = text1;
        this.text3 = text3;
        this.image = image;
    }
}
