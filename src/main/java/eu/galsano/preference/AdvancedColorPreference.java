/*
 * Adds a greyed-out state and a one-shot blink to the library's color preference. While
 * deactivated, taps go to a stored listener instead of the normal handling. Each bind dims the
 * icon and text whenever the row is deactivated or disabled. highlight marks a blink that the next
 * bind plays and then clears.
 */
package eu.galsano.preference;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaredrummler.android.colorpicker.ColorPreferenceCompat;

import androidx.preference.PreferenceViewHolder;

public class AdvancedColorPreference extends ColorPreferenceCompat {
    /**
     * Starts true; in this class only deactivate clears it.
     */
    private boolean activate = true;
    private boolean highlight = false;
    private android.view.View.OnClickListener clickListener;
    private Resources resources;

    public AdvancedColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        resources = context.getResources();
    }

    public AdvancedColorPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resources = context.getResources();
    }

    /**
     * Searches the children depth-first for the view with id android.R.id.icon and returns the
     * first match in child order, or null. The group passed in is not checked itself.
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

    private void manageBlinkEffect(View element) {
        // Fades the background from transparent to light grey and back over 500 ms. A repeat count
        // of 1 plays it twice, about one second in all.
        ObjectAnimator anim = ObjectAnimator.ofInt(element, "backgroundColor", Color.TRANSPARENT, Color.LTGRAY, Color.TRANSPARENT);
        anim.setDuration(500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(1);
        anim.start();
    }

    /**
     * This does not rebind, so the dimmed look appears on the next bind. With a null listener,
     * taps do nothing.
     */
    public void deactivate(android.view.View.OnClickListener listener) {
        clickListener = listener;
        activate = false;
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

        // Either flag greys the row: title and summary get the disabled colour and the icon drops
        // to 30% opacity. Otherwise the normal colours and full opacity are set, which also undoes
        // earlier dimming on a reused view.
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

        // Title and summary are null-checked so a layout lacking either one still binds.
        if (title != null) {
            title.setTextColor(textColor);
        }
        if (summary != null) {
            summary.setTextColor(summaryColor);
        }

        if (highlight) {
            manageBlinkEffect(v);
            // Cleared right after starting so later rebinds do not blink again.
            highlight = false;
        }

        Util.modernDesign(resources, imageView, title);
    }

    @Override
    public void onClick() {
        if (!activate) {
            if (clickListener != null) {
                // The listener receives a null view, so it must not read its argument.
                // super.onClick is skipped.
                clickListener.onClick(null);
            }
            return;
        }

        super.onClick();
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(defaultValue);
    }
}
