/*
 * Puts the action row inside a preference. Each bind builds a Flexbox layout and a new
 * ActionsListAdapter from the current listener and the activate flag inherited from
 * AdvancedPreference. disable and refresh call notifyChanged, which rebinds the row, so the
 * adapter is rebuilt with the new state. A separate view opens advanced settings through the same
 * listener.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import np.NPFog;

import androidx.preference.PreferenceViewHolder;

public class ActionsListPreference extends AdvancedPreference {
    private ActionsListAdapter mAdapter;
    private AdvancedSettingsActionsListener advancedSettingsActionsListener;

    public ActionsListPreference(Context context) {
        super(context);
        init(context,null,0,0);
    }

    public ActionsListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0,0);
    }

    public ActionsListPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs,defStyle,0);
    }

    public ActionsListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs,defStyleAttr,defStyleRes);
    }

    /**
     * AdvancedPreference's constructors already call this override, so it runs twice. It replaces
     * the base preference_modern layout and skips the base class's styled-attribute read.
     */
    @Override
    public void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        setLayoutResource(R.layout.edge_list_preference);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View v = holder.itemView;

        // The row itself takes no taps or focus, so only the inner action items and the
        // advanced-settings view respond.
        v.setClickable(false);
        v.setFocusable(false);

        RecyclerView mRecyclerView = v.findViewById(NPFog.d(2132694050));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // 0 is the Flexbox row direction, so items are laid out horizontally.
        layoutManager.setFlexDirection(0);
        // space around the items; the manager relays out only when the value changes
        layoutManager.setJustifyContent(4);
        mRecyclerView.setLayoutManager(layoutManager);
        // Set the listener before the row binds; a listener set later reaches the adapter only on
        // the next bind.
        mRecyclerView.setAdapter(mAdapter = new ActionsListAdapter(advancedSettingsActionsListener, activate));

        View advanced_settings = v.findViewById(NPFog.d(2132694403));
        advanced_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advancedSettingsActionsListener != null) {
                    advancedSettingsActionsListener.onClickAdvancedSettings();
                }
            }
        });
    }

    /**
     * Clears the inherited flag and rebinds, so the new adapter dims actions 1 and 2.
     */
    public void disable() {
        this.activate = false;
        notifyChanged();
    }

    public void refresh() {
        notifyChanged();
    }

    public void setAdvancedSettingsActionsListener(AdvancedSettingsActionsListener advancedSettingsActionsListener) {
        this.advancedSettingsActionsListener = advancedSettingsActionsListener;
    }
}
