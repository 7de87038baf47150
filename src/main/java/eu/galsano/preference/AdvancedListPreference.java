/*
 * A list preference that keeps its summary equal to the chosen entry's label. It adds a greyed-out
 * state that redirects taps, and a one-shot blink. A change listener installed at construction
 * maps each new value to its index and stores it through setValueIndex, which checks the range and
 * updates the summary. activate, deactivate and factor switch the state, and each bind applies the
 * colours and icon opacity for that state.
 */
package eu.galsano.preference;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import unnamed.OnPreferenceChangeListener;
import androidx.preference.PreferenceViewHolder;

public class AdvancedListPreference extends ListPreference {
    /**
     * True unless deactivate, or factor with a value other than 1, has cleared it.
     */
    private boolean activate = true;
    private boolean highlight = false;
    private android.view.View.OnClickListener clickListener;
    private Resources resources;

    public AdvancedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public AdvancedListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public AdvancedListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the first view with id android.R.id.icon found depth-first among the descendants, or
     * null if none has it.
     */
    private View findPreferenceImageViewInChildviews(ViewGroup vg) {
        View toRet = null;

        for (int i = 0; i < vg.getChildCount(); i++) {
            View v = vg.getChildAt(i);
            if (v.getId() == android.R.id.icon) {
                return v;
            } else if (v instanceof ViewGroup) {
                toRet = findPreferenceImageViewInChildviews((ViewGroup) v);

                if (toRet != null) {
                    return toRet;
                }
            }
        }

        return toRet;
    }

    private void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        resources = context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyle, defStyleRes);
        a.recycle();

        // Installed on every construction path. A change listener set later on this preference
        // replaces this one.
        setOnPreferenceChangeListener(new OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // Example: with entry values {"a","b"}, a new value "b" gives index 1, which is
                // stored, and the second entry becomes the summary. An unknown value gives -1 and
                // is skipped.
                int index = findIndexOfValue(newValue.toString());
                if (index != -1) {
                    setValueIndex(index);
                }
                // Returning true lets the preference go on to store the new value itself.
                return true;
            }
        });
    }

    private void manageBlinkEffect(View element) {
        // The background goes transparent, light grey, transparent over 500 ms, and plays twice
        // because the repeat count is 1.
        ObjectAnimator anim = ObjectAnimator.ofInt(element, "backgroundColor", Color.TRANSPARENT, Color.LTGRAY, Color.TRANSPARENT);
        anim.setDuration(500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(1);
        anim.start();
    }

    public void activate() {
        activate = true;
        notifyChanged();
    }

    /**
     * Unlike activate, this does not call notifyChanged, so the greyed look waits for the next
     * bind.
     */
    public void deactivate(android.view.View.OnClickListener listener) {
        clickListener = listener;
        activate = false;
    }

    /**
     * Pro gate: unlocked 1 activates the row; 0 deactivates it and sends its taps to listener.
     */
    public void factor(int unlocked, android.view.View.OnClickListener listener) {
        // Any value other than 1, such as 0 or 2, deactivates.
        if (unlocked == 1) {
            activate();
        } else {
            deactivate(listener);
        }
    }

    public void highlight() {
        highlight = true;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View v = holder.itemView;

        View imageView = findPreferenceImageViewInChildviews((ViewGroup) v);

        int textColor;
        int summaryColor;

        // Greyed when deactivated or disabled: both texts get the disabled colour and the icon
        // gets alpha 0.3. Otherwise the normal colours and alpha 1.0 are set, restoring a recycled
        // view.
        if (!activate || !isEnabled()) {
            textColor = v.getContext().getColor(R.color.default_color_textview_disabled);
            summaryColor = v.getContext().getColor(R.color.default_color_textview_disabled);

            if (imageView != null) {
                imageView.setAlpha(0.3f);
            }
        } else {
            textColor = v.getContext().getColor(R.color.default_color_textview);
            summaryColor = v.getContext().getColor(R.color.default_color_summarytextview);

            if (imageView != null) {
                imageView.setAlpha(1.0f);
            }
        }

        TextView title = ((TextView) v.findViewById(android.R.id.title));
        TextView summary = ((TextView) v.findViewById(android.R.id.summary));

        if (title != null) {
            title.setTextColor(textColor);
        }
        if (summary != null) {
            summary.setTextColor(summaryColor);
        }

        if (highlight) {
            manageBlinkEffect(v);
            // Reset after one blink so the next rebind is plain.
            highlight = false;
        }

        // Runs after the colours are set; the icon passed may be null.
        Util.modernDesign(resources, imageView, title);
    }

    @Override
    public void onClick() {
        // While inactive, a tap goes to the stored listener with a null view and returns before
        // super.onClick, so the choice dialog is not shown.
        if (!activate) {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
            return;
        }

        super.onClick();
    }

    @Override
    public void setValueIndex(int index) {
        // An index of -1, or one at or past the number of entry values, is ignored and leaves
        // value and summary unchanged. For a valid index the summary shows the entry at the same
        // index, so entries must be at least as long as entry values.
        if (index != -1 && index < getEntryValues().length) {
            super.setValueIndex(index);
            setSummary(getEntries()[index]);
        }
    }
}
