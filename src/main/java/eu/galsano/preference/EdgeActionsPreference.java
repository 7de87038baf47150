/*
 * Binds a row of three action slots, for single click, long click and double click, on one screen
 * edge whose index comes from the preference key. Each slot's container, icon and label views are
 * looked up by resource name at bind time. Taps and the binding itself are forwarded to a
 * MenuActionsListener, which gets the edge index and a preference name built from that index. The
 * inherited activate flag, cleared by disable, fades the long-click and double-click slots. hide
 * removes this preference from whichever group in a given screen holds it.
 */
package eu.galsano.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import unnamed.Logger4;
import androidx.preference.PreferenceViewHolder;

public class EdgeActionsPreference extends AdvancedPreference {

    private MenuActionsListener menuEdgeMenusListener;
    private int indexEdge = 0;

    public EdgeActionsPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public EdgeActionsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public EdgeActionsPreference(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public EdgeActionsPreference(Context context, AttributeSet attrs,
                                 int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Get values from xml
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GalsanoPreference, defStyleAttr, defStyleRes);

        //set layout
        setLayoutResource(R.layout.menu_edges_menus_view_layout);

        typedArray.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // Taken from the key on every bind; used both to build the preference names passed to the
        // listener and as the first argument of each callback.
        indexEdge = UbikiTouchUtil.getIndexAtEnd(getKey());

        View view = holder.itemView;
        // The row itself takes no clicks or focus; only the slot containers and icons wired below
        // react to taps.
        view.setClickable(false);
        view.setFocusable(false);

        // Each call wires one slot. The prefix picks the views, and the last argument is the edge
        // index joined with that action's identifier: index 2 gives "2" followed by the click
        // identifier key.
        setListeners(view, "click_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getKey());
        setListeners(view, "long_click_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getKey());
        setListeners(view, "double_click_", indexEdge, indexEdge + PreferenceConstants.PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getKey());
    }

    private void setListeners(View holder, String accessibilityActionString, int indexEdge, String pref) {
        String packageName = holder.getContext().getString(R.string.app_package);
        // Ids are resolved by name with slot number 0 fixed, so the prefix "long_click_" yields
        // long_click_0_container, long_click_0 and long_click_0_label. The container is looked up
        // in the package named by the app_package string, and the icon and label in the context's
        // package.
        int containerId = holder.getResources().getIdentifier(accessibilityActionString + 0 + "_container", "id", packageName);
        int iconId = holder.getResources().getIdentifier(accessibilityActionString + 0, "id", getContext().getPackageName());
        int titleId = holder.getResources().getIdentifier(accessibilityActionString + 0 + "_label", "id", getContext().getPackageName());

        View container = holder.findViewById(containerId);
        ImageView icon = holder.findViewById(iconId);
        // The handlers read menuEdgeMenusListener when tapped, so a listener set after binding
        // still gets taps. Both handlers pass pref with "0" appended.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuEdgeMenusListener != null) {
                    menuEdgeMenusListener.onClickContainer(indexEdge, pref + 0);
                }
            }
        });

        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuEdgeMenusListener != null) {
                    menuEdgeMenusListener.onClickIcon(indexEdge, pref + 0);
                }
            }
        });
        TextView title = holder.findViewById(titleId);

        // onBind runs only if a listener was set before this bind; it is handed this slot's icon
        // and label so it can fill them.
        if (menuEdgeMenusListener != null) {
            menuEdgeMenusListener.onBind(pref + 0, indexEdge, icon, title);
        }

        // Image alpha runs from 0 to 255, so a disabled preference shows its icons at about 40
        // percent.
        if (!isEnabled()) {
            icon.setImageAlpha(100);
        } else {
            icon.setImageAlpha(255);
        }

        // When not active, the long-click and double-click containers are dimmed to 30 percent
        // opacity.
        if(!activate){
            CardView cardView = holder.findViewById(R.id.long_click_0_container);
            cardView.setAlpha(0.3f);

            cardView = holder.findViewById(R.id.double_click_0_container);
            cardView.setAlpha(0.3f);
        }

    }

    public void setMenuEdgeMenusListener(MenuActionsListener menuEdgeMenusListener) {
        this.menuEdgeMenusListener = menuEdgeMenusListener;
    }

    /**
     * Disable the preference from user interference.
     */
    public void disable() {
        activate = false;
        // notifyChanged triggers a rebind, so the dimming in setListeners takes effect.
        notifyChanged();
    }

    /**
     * Hide the preference from the preferences.
     *
     * @param prefScreen the parent the preferences is found under.
     */
    public void hide(PreferenceScreen prefScreen) {
        // If no group under prefScreen holds this preference, nothing is removed and only a log
        // line is written.
        PreferenceGroup ps = getParent(prefScreen);
        if (ps != null)
            ps.removePreference(this);
        else {
            Logger4.log("Couldn't find preference");
        }
    }

    /**
     * Finds the group that contains this preference.
     *
     * @param p the group (recursively) searched looking for the parent.
     * @return the parent <code>PreferenceGroup</code> or null if can't find
     */
    private PreferenceGroup getParent(PreferenceGroup p) {
        // The search is depth-first. A nested group is searched in full before its later siblings,
        // so the first group found that holds this instance is returned.
        for (int i = 0; i < p.getPreferenceCount(); i++) {
            Preference child = p.getPreference(i);
            // Compared by identity, not by key, so another preference with the same key does not
            // match.
            if (child == this) {
                return p;
            }
            if (child instanceof PreferenceGroup) {
                PreferenceGroup possibleParent = getParent((PreferenceGroup) child);
                if (possibleParent != null)
                    return possibleParent;
            }
        }
        return null;
    }

    public void refresh() {
        notifyChanged();
    }

    public static MenuActionsListener getMenuEdgeMenusListener(EdgeActionsPreference edgeActionsPreference) {
        return edgeActionsPreference.menuEdgeMenusListener;
    }
}
