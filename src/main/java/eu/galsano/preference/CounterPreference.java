/*
 * Shows how many free gestures remain out of a fixed allowance of 250, both as a formatted summary
 * line and as a progress bar in its own layout. Callers push the used count in through
 * updateCounter, which asks for a rebind once a preference manager is set. onBindViewHolder then
 * works out the remaining amount from that stored count each time the row is bound.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;

public class CounterPreference extends AdvancedPreference {

    /**
     * Used count stored by updateCounter; onBindViewHolder may lower it to 250.
     */
    private int count = 0;
    private TextView summary;
    private ProgressBar progressBar;
    private ClickIconListener clickLeftButtonListener;

    public CounterPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public CounterPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public CounterPreference(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public CounterPreference(Context context, AttributeSet attrs,
                             int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super.init(context, attrs, defStyleAttr, defStyleRes);
        // Runs after super.init, so this layout replaces any layout that call sets.
        setLayoutResource(R.layout.preference_counter);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;
        summary = view.findViewById(android.R.id.summary);
        progressBar = view.findViewById(R.id.progressBar);

        int maxFreeTask = 250;
        // A count above the allowance is clamped to 250 and the preference is hidden. With count
        // 300 the summary and bar both show 0, while count 40 shows 210 in both.
        if (count > maxFreeTask) {
            count = maxFreeTask;
            setVisible(false);
        }

        if (summary != null) {
            summary.setText(String.format(getContext().getString(R.string.free_gestures_remaining_summary), maxFreeTask - count));
        }

        if (progressBar != null) {
            progressBar.setProgress(maxFreeTask - count);
        }

    }


    public void setClickLeftButtonListener(ClickIconListener clickLeftButtonListener) {
        this.clickLeftButtonListener = clickLeftButtonListener;
    }

    public void updateCounter(int count) {
        this.count = count;

        // Skipped while no preference manager is set; the stored count is still used at the next
        // bind.
        if (getPreferenceManager() != null) {
            notifyChanged();
        }
    }
}
