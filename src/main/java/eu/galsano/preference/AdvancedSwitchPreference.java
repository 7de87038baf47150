/*
 * Extends SwitchPreference and restyles its row on each bind. Each bind swaps the switch's thumb
 * and track drawables, picks the title and summary colors and the icon alpha from the enabled
 * state and an activate flag, and can flash the row background once. While deactivated, a tap goes
 * to a caller-supplied View.OnClickListener instead of toggling the switch. highlight() sets a
 * one-shot flag that the next bind clears after starting the blink.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.SwitchPreference;

import androidx.preference.PreferenceViewHolder;

public class AdvancedSwitchPreference extends SwitchPreference {

    /**
     * This starts true and only deactivate clears it. While it is false, onClick skips
     * super.onClick and bind uses the disabled colors.
     */
    private boolean activate = true;
    private View.OnClickListener clickListener;
    private boolean highlight = false;

    // Resources
    private Resources r;

    public AdvancedSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs,defStyleAttr, defStyleRes);
    }

    public AdvancedSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr, 0);
    }

    public AdvancedSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // The Resources are kept for the Util.modernDesign call at the end of every bind.
        r = context.getResources();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyleAttr, defStyleRes);
        a.recycle();

        //set default texts
        String switchTextOff = "off";
        // These labels are set after the super constructor has read the XML, so they replace any
        // on/off text given there.
        setSwitchTextOff(switchTextOff);

        String switchTextOn = "on";
        setSwitchTextOn(switchTextOn);



    }

    public void activate() {
        activate = true;
        notifyChanged();
    }

    /**
     * This only stores the listener and clears the flag. The dimmed look appears at the next bind,
     * while the click redirect applies from the very next tap.
     */
    public void deactivate(View.OnClickListener listener) {
        this.clickListener = listener;
        activate = false;
    }

    public void highlight() {
        highlight = true;
        notifyChanged();
    }

    /**
     * Depth-first search through nested ViewGroups that returns the first view in child order with
     * id android.R.id.icon, or null if none exists.
     */
    private View findPreferenceImageViewInChildviews(ViewGroup preferenceChildView) {
        for(int childView = 0; childView< preferenceChildView.getChildCount(); ++childView) {

            View view = preferenceChildView.getChildAt(childView);

            // If the child view specifies a different ID, search for icon View in
            // its child Views
            if (view.getId() == android.R.id.icon) {
                return view;

            }

            if(view instanceof ViewGroup) {

                view = findPreferenceImageViewInChildviews((ViewGroup) view);

                if (view != null) {
                    return view;
                }

            }

        }

        return null;
    }

    /**
     * Same depth-first walk as the icon search, returning the first Switch found. A Switch is
     * returned before its own children would be searched.
     */
    private Switch findSwitchInChildviews(ViewGroup preferenceChildView) {

        for(int childView = 0; childView< preferenceChildView.getChildCount(); ++childView) {

            View view = preferenceChildView.getChildAt(childView);

            // If the child view is a Switch return it
            if (view instanceof Switch) {
                return (Switch) view;

            }

            if (view instanceof ViewGroup) {

                Switch tView = findSwitchInChildviews((ViewGroup) view);

                if(tView!= null) {
                    return tView;
                }

            }
        }

        return null;
    }

    private void manageBlinkEffect(View view) {

        // Animates the background from 0, which is fully transparent, to light gray and back to 0
        // over 500 ms. ArgbEvaluator blends the colors per channel instead of as plain ints, and a
        // repeat count of 1 plays the flash twice.
        ObjectAnimator anim = ObjectAnimator.ofInt(view, "backgroundColor", 0, Color.LTGRAY, 0);
        anim.setDuration(500);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(1);
        anim.start();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder view) {
        super.onBindViewHolder(view);

        View itemView = view.itemView;

        ViewGroup viewGroup = ((ViewGroup)view.itemView);


        Switch switchBt = findSwitchInChildviews(viewGroup);
        if (switchBt!= null) {
            switchBt.setThumbResource(R.drawable.ic_thumb); //set our thumb selector
            switchBt.setTrackResource(R.drawable.ic_track); //set our track selector
        }

        int textTitleColor = 0, textSummaryColor = 0;

        View iconView = findPreferenceImageViewInChildviews(viewGroup);

        // Active and enabled gives the normal title and summary colors and full icon alpha. Any
        // other state uses the disabled color for both texts and alpha 0.3 on the icon.
        if(activate && isEnabled()) {
            textTitleColor = itemView.getContext().getColor(R.color.default_color_textview);
            textSummaryColor = itemView.getContext().getColor(R.color.default_color_summarytextview);
            if(iconView!=null) iconView.setAlpha(1.0f);
        } else {
            textTitleColor = itemView.getContext().getColor(R.color.default_color_textview_disabled);
            textSummaryColor = itemView.getContext().getColor(R.color.default_color_textview_disabled);
            if(iconView!=null) iconView.setAlpha(0.3f);
        }

        TextView title = itemView.findViewById(android.R.id.title);
        TextView summary = itemView.findViewById(android.R.id.summary);
        if(title!=null) title.setTextColor(textTitleColor);
        if(summary!=null) summary.setTextColor(textSummaryColor);

        if(highlight) {

            manageBlinkEffect(itemView);

            // Clearing the flag here makes one highlight() call blink only once and not on every
            // later rebind.
            highlight = false;
        }

        Util.modernDesign(r,iconView, title);

    }

    @Override
    public void onClick() {
        // When deactivated, super.onClick is not called, so the checked state and the stored value
        // stay unchanged. The listener receives a null view.
        if (!activate) {
            if (clickListener != null) {
                clickListener.onClick(null);
            }
        } else {
            super.onClick();
        }
    }
}
