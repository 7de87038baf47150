/*
 * Binds each row of a single-choice list of input methods. It reuses the row view or inflates a
 * new one with a holder, gives the image a different background on the row whose input method id
 * equals selectedId, and shows the method's label loaded through packageManager. Rows are read by
 * position from inputMethods, not from the list passed to the superclass, so position must be a
 * valid index into inputMethods.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodInfo;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import np.NPFog;

public final class InputMethodListAdapter extends ArrayAdapter {

    public ActionItemViewHolder holder;

    public final Context context;

    public final List inputMethods;

    public final String selectedId;

    public final PackageManager packageManager;

    /**
     * The first context goes to the superclass, while host is the one used to get the inflater for
     * rows.
     */
    public InputMethodListAdapter(Context context, List list, Context host, List inputMethods, String selectedId, PackageManager packageManager) {
        super(context, android.R.layout.simple_list_item_single_choice, list);
        this.context = host;
        this.inputMethods = inputMethods;
        this.selectedId = selectedId;
        this.packageManager = packageManager;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        View itemView = view;
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        if (itemView == null) {
            itemView = layoutInflater.inflate(NPFog.d(2132366753), null);
            ActionItemViewHolder actionItemViewHolder = new ActionItemViewHolder();
            this.holder = actionItemViewHolder;
            actionItemViewHolder.imageView = itemView.findViewById(NPFog.d(2132694816));
            this.holder.textView = itemView.findViewById(NPFog.d(2132694265));
            itemView.setTag(this.holder);
        } else {
            // A recycled row carries its holder as the view tag, which was set when the row was
            // first inflated.
            this.holder = (ActionItemViewHolder) itemView.getTag();
        }
        if (((InputMethodInfo) this.inputMethods.get(position)).getId().equals(this.selectedId)) {
            this.holder.imageView.setBackgroundResource(2131231188);
        } else {
            this.holder.imageView.setBackgroundResource(2131231190);
        }
        this.holder.textView.setText(((InputMethodInfo) this.inputMethods.get(position)).loadLabel(this.packageManager));
        return itemView;
    }
}
