/*
 * RecyclerView view holder for a preference row that copies every view reference from a
 * PreferenceItemBinding once, at construction, so binding code can reach the title, subtitle, link
 * text, two layouts and six buttons through final fields without further lookups.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public final class PreferenceItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final LinearLayout actionsLayout;
    public final MaterialButton firstButton;
    public final MaterialButton fourthButton;
    public final MaterialButton fifthButton;
    public final TextView linkView;
    public final MaterialButton mainButton;
    public final LinearLayout contentLayout;
    public final MaterialButton secondButton;
    public final TextView subtitleView;
    public final TextView titleView;
    public final MaterialButton thirdButton;

    public PreferenceItemHolder(PreferenceItemBinding bindPreferenceItem) {
        // The binding's root view becomes the holder's itemView.
        super(bindPreferenceItem.root);
        this.titleView = bindPreferenceItem.titleText;
        this.contentLayout = bindPreferenceItem.contentLayout;
        this.actionsLayout = bindPreferenceItem.actionsLayout;
        this.mainButton = bindPreferenceItem.mainButton;
        this.firstButton = bindPreferenceItem.firstButton;
        this.secondButton = bindPreferenceItem.secondButton;
        this.thirdButton = bindPreferenceItem.thirdButton;
        this.fourthButton = bindPreferenceItem.fourthButton;
        this.fifthButton = bindPreferenceItem.fifthButton;
        this.subtitleView = bindPreferenceItem.subtitleText;
        TextView link = bindPreferenceItem.linkText;
        this.linkView = link;
        // The link text may be absent from the binding; when present, LinkMovementMethod lets
        // clickable spans in it respond to taps and allows the text to scroll.
        if (link != null) {
            link.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
