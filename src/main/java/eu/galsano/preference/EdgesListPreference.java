/*
 * Builds the trigger overview from the stored menu preferences on each bind, using
 * EdgesListAdapter for the cells. Up to three triggers share one three-column grid in the icon
 * design. With more, they are split by edge into labelled left, right and bottom rows, each with
 * one column per trigger. An add button is shown only while some edge gravity has no trigger, and
 * its clicks and every cell's clicks go to the AddEdgesListener. disable clears the inherited
 * activate flag and rebinds, so the add button is dimmed.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.ArrayList;

import unnamed.AppUtil;
import androidx.preference.PreferenceViewHolder;
import unnamed.PreferencesUtil;

public class EdgesListPreference extends AdvancedPreference {
    /**
     * Cell designs understood by EdgesListAdapter: 0 uses the grid cell layout with long titles,
     * while 1 and 2 use the list cell layout with short titles.
     */
    public static final int DESIGN_ICON = 0;
    public static final int DESIGN_SMALL_ICON = 1;
    public static final int DESIGN_LIST = 2;

    /**
     * Handed to each adapter when it is created at bind time, so a listener set later reaches the
     * cells only after the next bind. The add button instead reads this field at click time.
     */
    private AddEdgesListener addEdgesListener;
    private View addTrigger;


    public EdgesListPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public EdgesListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public EdgesListPreference(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public EdgesListPreference(Context context, AttributeSet attrs,
                               int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        //set layout
        setLayoutResource(R.layout.edges_list_edge_layout_alt);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        View view = holder.itemView;
        view.setClickable(false);
        view.setFocusable(false);

        // Read fresh on every bind, so refresh or any notifyChanged picks up added or removed
        // triggers.
        ArrayList<MenuPref> triggers = PreferencesUtil.getMenuPrefs(true);
        // Counts edge gravities that have no trigger; any nonzero count keeps the add button
        // visible.
        int missingEdges = AppUtil.getMissingEdgeGravities(triggers).size();

        // With four or more triggers the split layout is used. For example, two left, one right
        // and one bottom give a two-column left row and one-column right and bottom rows, all in
        // DESIGN_LIST.
        if (triggers.size() > 3) {
            ArrayList<MenuPref> leftTriggers = new ArrayList<>();
            ArrayList<MenuPref> rightTriggers = new ArrayList<>();
            ArrayList<MenuPref> bottomTriggers = new ArrayList<>();

            for (MenuPref item : triggers) {
                // A trigger whose gravity is not left, right or bottom lands in no row and is not
                // shown in this layout.
                switch (item.getInt(AppSettings.EDGE_GRAVITY)) {
                    case Gravity.LEFT:
                        leftTriggers.add(item);
                        break;
                    case Gravity.RIGHT:
                        rightTriggers.add(item);
                        break;
                    case Gravity.BOTTOM:
                        bottomTriggers.add(item);
                        break;
                }
            }

            view.findViewById(R.id.label_left).setVisibility(View.VISIBLE);
            view.findViewById(R.id.label_right).setVisibility(View.VISIBLE);
            view.findViewById(R.id.label_bottom).setVisibility(View.VISIBLE);

            RecyclerView triggersList = view.findViewById(R.id.list_edges_left);
            if (!leftTriggers.isEmpty()) {
                // Five or more triggers on one side switch to the small icon design, as the row
                // then holds that many columns.
                int design = leftTriggers.size() >= 5 ? DESIGN_SMALL_ICON : DESIGN_LIST;
                GridLayoutManager manager = new GridLayoutManager(getContext(), leftTriggers.size());
                triggersList.setVisibility(View.VISIBLE);
                triggersList.setLayoutManager(manager);
                triggersList.setAdapter(new EdgesListAdapter(addEdgesListener, leftTriggers, design, true));
            } else {
                // Only the empty side's list is hidden; its label stays visible.
                triggersList.setVisibility(View.GONE);
            }

            triggersList = view.findViewById(R.id.list_edges_right);
            if (!rightTriggers.isEmpty()) {
                int design = rightTriggers.size() >= 5 ? DESIGN_SMALL_ICON : DESIGN_LIST;
                GridLayoutManager manager = new GridLayoutManager(getContext(), rightTriggers.size());
                triggersList.setVisibility(View.VISIBLE);
                triggersList.setLayoutManager(manager);
                triggersList.setAdapter(new EdgesListAdapter(addEdgesListener, rightTriggers, design, true));
            } else {
                triggersList.setVisibility(View.GONE);
            }

            triggersList = view.findViewById(R.id.list_edges_bottom);
            if (!bottomTriggers.isEmpty()) {
                int design = bottomTriggers.size() >= 5 ? DESIGN_SMALL_ICON : DESIGN_LIST;
                GridLayoutManager manager = new GridLayoutManager(getContext(), bottomTriggers.size());
                triggersList.setVisibility(View.VISIBLE);
                triggersList.setLayoutManager(manager);
                triggersList.setAdapter(new EdgesListAdapter(addEdgesListener, bottomTriggers, design, true));
            } else {
                triggersList.setVisibility(View.GONE);
            }

        } else {

            view.findViewById(R.id.label_left).setVisibility(View.GONE);
            view.findViewById(R.id.label_right).setVisibility(View.GONE);
            view.findViewById(R.id.label_bottom).setVisibility(View.GONE);

            view.findViewById(R.id.list_edges_right).setVisibility(View.GONE);
            view.findViewById(R.id.list_edges_bottom).setVisibility(View.GONE);

            // The left list is reused as the only grid here, holding triggers from every edge.
            RecyclerView triggersList = view.findViewById(R.id.list_edges_left);
            triggersList.setVisibility(View.VISIBLE);

            GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
            triggersList.setLayoutManager(manager);
            // multiTriggerMode is false only in this single-grid layout.
            triggersList.setAdapter(new EdgesListAdapter(addEdgesListener, triggers, DESIGN_ICON, false));

        }

        // Looked up on each bind so manageAddTrigger works on the current row view; until the
        // first bind it stays null.
        addTrigger = view.findViewById(R.id.actions_add_trigger);

        manageAddTrigger(missingEdges > 0);
    }

    public void setAddEdgesListener(AddEdgesListener addEdgesListener) {
        this.addEdgesListener = addEdgesListener;
    }

    private void manageAddTrigger(boolean visible) {
        // Returns early before the first bind, when no view has been found yet.
        if (addTrigger == null) {
            return;
        }

        if (visible) {
            addTrigger.setVisibility(View.VISIBLE);
            // The click listener is set even when inactive. Only the alpha marks the button as
            // disabled: 0.3 when inactive and fully opaque otherwise.
            addTrigger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addEdgesListener != null) {
                        addEdgesListener.onClickAdd();
                    }
                }
            });

            if (!activate) {
                addTrigger.setAlpha(0.3f);
            } else {
                addTrigger.setAlpha(1f);
            }
        } else {
            addTrigger.setVisibility(View.GONE);
        }
    }


    /**
     * Disable the preference from user interference.
     */
    public void disable() {
        activate = false;
        // notifyChanged causes a rebind, which applies the dimmed add button.
        notifyChanged();
    }

    public void refresh() {
        notifyChanged();
    }

    public void restore(int id, String prefName) {
    }

    public static AddEdgesListener getAddEdgesListener(EdgesListPreference edgesListPreference) {
        return edgesListPreference.addEdgesListener;
    }
}
