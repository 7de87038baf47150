/*
 * A preference row that uses the preference_stop layout and paints its title and summary white
 * after each bind. Every constructor forwards to the matching AdvancedPreference constructor, then
 * calls init with the same style arguments, passing 0 for any not given. init chains to
 * AdvancedPreference.init before it sets the layout.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

public class StopPreference extends AdvancedPreference {

    public StopPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public StopPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    /**
     * defStyleAttr reaches both the superclass constructor and init.
     */
    public StopPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public StopPreference(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // This runs after super.init, so this layout wins over any layout the parent init sets.
        setLayoutResource(R.layout.preference_stop);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View v = holder.itemView;
        // The preference_stop layout must contain the android title and summary views; if one is
        // missing, this gives null and setTextColor throws.
        TextView title = v.findViewById(android.R.id.title);
        TextView summary = v.findViewById(android.R.id.summary);
        title.setTextColor(v.getContext().getColor(android.R.color.white));
        summary.setTextColor(v.getContext().getColor(android.R.color.white));
    }
}
