/*
 * Binds a list of Faq entries to expandable rows, each showing an icon, a question, a response and
 * up to four action buttons. selectedPosition names the one row that should be open.
 * onBindViewHolder opens or closes each recycled row to match it, without animation. Each row's
 * ExpandableItem gets a click listener built from this adapter and the holder, and each button
 * gets a listener carrying its FaqButton.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hendraanggrian.recyclerview.widget.ExpandableItem;

import eu.galsano.ubktouch.model.faq.Faq;
import eu.galsano.ubktouch.model.faq.FaqButton;

import java.util.ArrayList;

public final class FaqAdapter extends RecyclerView.Adapter {

    public final LinearLayoutManager layoutManager;
    public final ArrayList faqs;
    public final int[] buttonIds;
    public int selectedPosition;

    public FaqAdapter(LinearLayoutManager layoutManager, ArrayList faqs) {
        // -1 means no row is selected at first.
        selectedPosition = -1;
        this.layoutManager = layoutManager;
        // Four slots map button indices to the more_button views. A Faq with more buttons than
        // this shows only the first four.
        buttonIds = new int[4];
        this.faqs = faqs;
        buttonIds[0] = ViewIds4.more_button_1;
        buttonIds[1] = ViewIds4.more_button_2;
        buttonIds[2] = ViewIds4.more_button_3;
        buttonIds[3] = ViewIds4.more_button_4;
    }

    @Override
    public final int getItemCount() {
        return faqs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the item_help layout through data binding; the new holder wraps that binding.
        ItemHelpBinding itemHelpBinding = (ItemHelpBinding) ViewDataBinding.inflate(layoutInflater, LayoutResources.item_help, parent, false, null);

        return new ExpandableViewHolder(itemHelpBinding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpandableViewHolder vh = (ExpandableViewHolder) holder;
        ExpandableItem item = vh.item;
        // The ExpandableItem is found by a view tag equal to its fully qualified class name, so
        // the row layout must carry that tag.
        ExpandableItem tagged = (ExpandableItem) vh.itemView.findViewWithTag("com.hendraanggrian.recyclerview.widget.ExpandableItem");
        if (tagged == null) {
            // Binding stops here when the tag is absent.
            ServiceCall.throwIllegal("Item of this adapter must contain ExpandableItem!");
            return;
        }
        View contentLayout = tagged.tfhs;
        // A fresh listener is set on every bind, so a recycled row never keeps the listener of its
        // previous position.
        tagged.setOnClickListener(new MenuActionClickListener(5, this, vh, false));

        // A row other than the selected one whose b flag is set is collapsed at once: height 0,
        // GONE, flag cleared.
        if (selectedPosition != position && tagged.b) {
            contentLayout.getLayoutParams().height = 0;
            contentLayout.invalidate();
            contentLayout.setVisibility(View.GONE);
            tagged.b = false;
        } else if (selectedPosition == position && !tagged.b
                && !tagged.mpow && !tagged.b) {
            // The selected row is opened at once, with WRAP_CONTENT height, only when both b and
            // mpow are false.
            contentLayout.setVisibility(View.VISIBLE);
            tagged.b = true;
            contentLayout.getLayoutParams().height =
                    ViewGroup.LayoutParams.WRAP_CONTENT;
            contentLayout.invalidate();
        }

        Faq faq = (Faq) faqs.get(position);
        // With icon -1 the image is cleared, so a recycled view does not keep its previous image.
        if (faq.icon != -1) {
            ((ImageView) item.getHeaderLayout()
                    .findViewById(ViewIds4.imageView))
                    .setImageResource(faq.icon);
        } else {
            ((ImageView) item.getHeaderLayout()
                    .findViewById(ViewIds4.imageView))
                    .setImageDrawable(null);
        }

        ((TextView) item.getHeaderLayout().findViewById(ViewIds4.question)).setText(faq.question);

        // responseRes -1 means the plain response string is shown; otherwise it is treated as a
        // string resource id.
        if (faq.responseRes == -1) {
            ((TextView) item.getContentLayout().findViewById(ViewIds4.response)).setText(faq.response);
        } else {
            ((TextView) item.getContentLayout().findViewById(ViewIds4.response)).setText(faq.responseRes);
        }

        // Buttons fill slots in order. With two buttons, slots 0 and 1 become visible with their
        // labels, and the loop below hides slots 2 and 3.
        if (faq.buttons.size() > 0) {
            int i = 0;

            for (FaqButton button : faq.buttons) {
                item.getContentLayout().findViewById(buttonIds[i]).setVisibility(View.VISIBLE);
                ((Button) item.getContentLayout().findViewById(buttonIds[i])).setText(button.label);
                item.getContentLayout().findViewById(buttonIds[i]).setOnClickListener(new DispatchClickListener(2, button));
                ++i;
                // Stops after the fourth button so that buttonIds is never indexed past its end.
                if (i >= buttonIds.length) break;
            }

            // Hides the unused slots, since a recycled row may still show buttons left from
            // another Faq.
            for (; i < 4; ++i) {
                item.getContentLayout().findViewById(buttonIds[i]).setVisibility(View.GONE);
            }

        } else {
            // With no buttons, every slot is hidden.
            int buttons = buttonIds.length;
            for (int i = 0; i < buttons; ++i) {
                item.getContentLayout().findViewById(buttonIds[i]).setVisibility(View.GONE);
            }
        }
    }
}
