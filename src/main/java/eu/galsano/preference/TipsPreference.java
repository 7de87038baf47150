/*
 * A dismissible tip row that uses the preference_tips layout. The constructors mirror
 * AdvancedPreference's and then run init, which sets the layout. On each bind, tapping the close
 * icon stores false under the preference key, hides the row and notifies the optional
 * ClickIconListener. A row without a key hides the close icon instead.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceViewHolder;

public class TipsPreference extends AdvancedPreference {


    /**
     * Optional; it is read at click time, so setting it after binding still takes effect.
     */
    private ClickIconListener clickLeftButtonListener;

    public TipsPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TipsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TipsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public TipsPreference(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setClickLeftButtonListener(ClickIconListener clickLeftButtonListener) {
        this.clickLeftButtonListener = clickLeftButtonListener;
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_tips);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        ImageView close = holder.itemView.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes asynchronously, while the row is hidden right away.
                getSharedPreferences().edit().putBoolean(getKey(), false).apply();
                setVisible(false);
                if (clickLeftButtonListener != null) clickLeftButtonListener.callback();
            }
        });
        // Without a key there is nothing to store false under, so the close icon is hidden and its
        // click handler cannot run.
        if (getKey() == null) close.setVisibility(View.GONE);
    }
}
