package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The rows of an icon choice dialog (edit icon, music player): each ValueHolder4 gives a row's
 * text and the drawable shown before it. mode tells the two dialogs apart: 0 edit icon, 1 music
 * player.
 */
public final class IconChoiceAdapter extends ArrayAdapter<ValueHolder4> {
    public final ValueHolder4[] choices;
    public final Context host;
    public final int mode;

    public IconChoiceAdapter(Context context, ValueHolder4[] items, ValueHolder4[] choices, Context host, int mode) {
        super(context, android.R.layout.select_dialog_item, android.R.id.text1, items);
        this.choices = choices;
        this.host = host;
        this.mode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(android.R.id.text1);
        ValueHolder4 choice = this.choices[position];
        text.setText(choice.text);
        Drawable icon = ContextCompat.getDrawable(this.host, choice.number);
        text.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        // 16 dp between the icon and the text.
        text.setCompoundDrawablePadding(AppUtil.dpToPixels(16));
        return view;
    }
}
