/*
 * Holds one RecyclerView row's views, copied once from a binding object so an adapter can reach
 * them without looking them up again. The binding's root becomes the row's item view.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final MaterialButton sixthButton;
    public final TextView secondaryText;
    public final TextView linkText;

    public ItemViewHolder(ItemHeaderaboutBinding src) {
        // The root, not any child, is handed to RecyclerView, so the whole row is what gets
        // recycled and rebound.
        super(src.root);
        this.titleText = src.titleText;
        this.firstLayout = src.firstLayout;
        this.secondLayout = src.secondLayout;
        this.firstButton = src.firstButton;
        this.secondButton = src.secondButton;
        this.thirdButton = src.thirdButton;
        this.fourthButton = src.fourthButton;
        this.fifthButton = src.fifthButton;
        this.sixthButton = src.sixthButton;
        this.secondaryText = src.secondaryText;
        this.linkText = src.linkText;
        // Makes links in this text clickable
        if (src.linkText != null) {
            src.linkText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
