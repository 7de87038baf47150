/*
 * Adapts a list of MenuPref triggers to RecyclerView cells. Each cell shows a title and an edge
 * icon, and, depending on the layout, a summary of the chosen UI and a bar marking where on the
 * edge the trigger sits. The design value picks the cell layout in onCreateViewHolder and the
 * title format in onBindViewHolder. Each bound cell stores its trigger id as the container's tag.
 * Its click and long-click handlers read that tag to report onClick or onRemove to the
 * AddEdgesListener.
 */
package eu.galsano.preference;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.model.preferences.MenuPref;

import java.util.List;

import unnamed.DrawableResources;
import unnamed.ExperimentBuckets;
import unnamed.StringResources;

public class EdgesListAdapter extends RecyclerView.Adapter<EdgesListAdapter.EdgesListViewHolder> {

    /**
     * The caller's list is held as given; item count and bound items are read from it directly.
     */
    private List<MenuPref> triggers;
    private final AddEdgesListener addEdgesListener;
    /**
     * One of the EdgesListPreference DESIGN_ constants. 0 (DESIGN_ICON) gives the long localized
     * titles, and any other value gives the short "#n" form.
     */
    private final int design;
    private final boolean multiTriggerMode;


    public EdgesListAdapter(AddEdgesListener addFreeEdgesListener, List<MenuPref> triggers, int design, boolean multiTriggerMode) {
        this.triggers = triggers;
        this.addEdgesListener = addFreeEdgesListener;
        this.design = design;
        this.multiTriggerMode = multiTriggerMode;
    }


    @Override
    public int getItemCount() {
        return triggers.size();
    }

    @Override
    public void onBindViewHolder(final EdgesListViewHolder holder, int position) {

        Context context = holder.itemView.getContext();

        // Handlers are set on every bind but read the tag only when fired, so a recycled cell
        // reports the id it was last tagged with. A long click always consumes the event by
        // returning true.
        holder.menuContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (addEdgesListener != null && v.getTag() != null) {
                    addEdgesListener.onRemove((int) v.getTag());
                }
                return true;
            }
        });

        holder.menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addEdgesListener != null && v.getTag() != null) {
                    addEdgesListener.onClick((int) v.getTag());
                }
            }
        });

        // The bounds check and try block leave a missing item as null, in which case no view in
        // the cell is changed.
        if(position < triggers.size()) {
            MenuPref item = null;
            try {
                if (triggers.get(position) instanceof MenuPref) {
                    item = triggers.get(position);
                }
            } catch (IndexOutOfBoundsException e) {
                //ignore
            }


            if (item != null) {
                //set title by edge
                switch (item.getInt(AppSettings.EDGE_GRAVITY)) {
                    case Gravity.LEFT:
                        if (design == 0) {
                            holder.menuTitle.setText(String.format(context.getString(StringResources.menu_x_left), item.getNum()));
                        } else {
                            holder.menuTitle.setText("#" + item.getNum());
                        }
                        break;
                    case Gravity.RIGHT:
                        if (design == 0) {
                            holder.menuTitle.setText(String.format(context.getString(StringResources.menu_x_right), item.getNum()));
                        } else {
                            holder.menuTitle.setText("#" + item.getNum());
                        }
                        break;
                    case Gravity.BOTTOM:
                        if (design == 0) {
                            holder.menuTitle.setText(String.format(context.getString(StringResources.menu_x_bottom), item.getNum()));
                        } else {
                            holder.menuTitle.setText("#" + item.getNum());
                        }
                        break;
                }

                switch (item.getInt(AppSettings.EDGE_GRAVITY)) {
                    case Gravity.LEFT:
                        holder.menuIcon.setImageDrawable(context.getDrawable(DrawableResources.ic_trigger_left_36dp));
                        break;
                    case Gravity.RIGHT:
                        holder.menuIcon.setImageDrawable(context.getDrawable(DrawableResources.ic_trigger_right_36dp));
                        break;
                    case Gravity.BOTTOM:
                        holder.menuIcon.setImageDrawable(context.getDrawable(DrawableResources.ic_trigger_bottom_36dp));
                        break;
                }

                if (holder.menuSummary != null) {
                    //show ui summary
                    if (getItemCount() < 5) {
                        holder.menuSummary.setVisibility(View.VISIBLE);
                        // Order matters because chooseUi indexes this array: 0 is pie, 1 curve, 2
                        // wave and 3 cursor. Any other value shows "Unknown UI".
                        String[] uisName = {
                                context.getString(R.string.pie),
                                context.getString(R.string.curve),
                                context.getString(R.string.wave),
                                context.getString(R.string.cursor)};

                        if (item.getBoolean(AppSettings.EDGE_SWITCH)) {
                            // The pro flag is passed to getChooseUi. A trigger whose switch is off
                            // shows the disabled text instead.
                            int chooseUi = item.getChooseUi(ExperimentBuckets.isPro());

                            if (chooseUi >= 0 && chooseUi < uisName.length) {
                                holder.menuSummary.setText(uisName[chooseUi]);
                            } else {
                                holder.menuSummary.setText("Unknown UI");
                            }

                        } else {
                            holder.menuSummary.setText(R.string.disabled);
                        }
                    } else {
                        holder.menuSummary.setVisibility(View.GONE);
                    }
                }

                // Both indicator views must be present. The stored height ratio and position are
                // whole percentages, turned into fractions here.
                if (holder.indicatorVertical != null && holder.indicatorHorizontal != null) {
                    //position indicator
                    float heightRatio = item.getInt(AppSettings.EDGE_HEIGHT_RATIO) / 100f;
                    float edgePosition = item.getInt(AppSettings.EDGE_POSITION) / 100f;

                    ConstraintLayout container = holder.menuContainer;

                    ConstraintSet constraintBuilder = new ConstraintSet();
                    constraintBuilder.clone(holder.menuContainer);
                    // For a bottom trigger, the horizontal bar's bias is edgePosition when below
                    // 0.2, edgePosition + heightRatio when that sum passes 0.8, and edgePosition +
                    // heightRatio * edgePosition otherwise. With position 50 and height 20 the sum
                    // 0.7 is not above 0.8, giving 0.5 + 0.2 * 0.5 = 0.6, and the bar width is 20
                    // percent.
                    if (item.getInt(AppSettings.EDGE_GRAVITY) == Gravity.BOTTOM) {
                        if (edgePosition < 0.2) {
                            constraintBuilder.setHorizontalBias(R.id.indicator_horizontal, edgePosition);
                        } else {
                            if (edgePosition + heightRatio > 0.8) {
                                constraintBuilder.setHorizontalBias(R.id.indicator_horizontal, edgePosition + heightRatio);
                            } else {
                                constraintBuilder.setHorizontalBias(R.id.indicator_horizontal, edgePosition + heightRatio * edgePosition);
                            }
                        }
                        constraintBuilder.getConstraint(R.id.indicator_horizontal).layout.widthPercent = heightRatio;
                    } else {
                        // A side trigger's bar is placed by the centre of its span, counted from
                        // the bottom. ConstraintLayout bias 0 is the top, so position 50 and
                        // height 20 give 1 - (0.5 + 0.1) = 0.4.
                        constraintBuilder.getConstraint(R.id.indicator_vertical).layout.verticalBias = 1 - ((edgePosition + (heightRatio / 2)));
                        constraintBuilder.getConstraint(R.id.indicator_vertical).layout.heightPercent = heightRatio;
                    }
                    // The set was cloned from this same container, so constraints not edited above
                    // are written back unchanged.
                    constraintBuilder.applyTo(container);
                    container.setConstraintSet(null);
                    container.requestLayout();

                    // set indicator color based on state
                    if (item.getBoolean(AppSettings.EDGE_SWITCH)) {
                        holder.indicatorVertical.setBackgroundColor(context.getColor(android.R.color.holo_green_light));
                        holder.indicatorHorizontal.setBackgroundColor(context.getColor(android.R.color.holo_green_light));
                    } else {
                        holder.indicatorVertical.setBackgroundColor(context.getColor(android.R.color.holo_orange_light));
                        holder.indicatorHorizontal.setBackgroundColor(context.getColor(android.R.color.holo_orange_light));
                    }
                }

                // This is the value the click handlers above cast to int and report.
                holder.menuContainer.setTag(item.getIdTrigger());
            }

        }else if(multiTriggerMode){
            // Reached for a position at or past the list end in multi-trigger mode. It shows an
            // empty title with a close icon and clears the tag, so taps report nothing.
            holder.menuTitle.setText("");
            holder.menuIcon.setImageResource(R.drawable.ic_close_36dp);
            holder.menuContainer.setTag(null);
        }
    }

    @Override
    public EdgesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // DESIGN_ICON gets the grid cell layout, while DESIGN_SMALL_ICON and DESIGN_LIST share the
        // list cell layout; any other design leaves view null.
        View view = null;
        switch (design) {
            case EdgesListPreference.DESIGN_ICON:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.edges_list_edge_item, parent, false);
                break;
            case EdgesListPreference.DESIGN_SMALL_ICON:
            case EdgesListPreference.DESIGN_LIST:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.edges_list_edge_item_list, parent, false);
                break;
        }

        return new EdgesListViewHolder(view);
    }

    /**
     * Looks up each cell view once per holder. Views a layout does not contain come back null,
     * which is why bind checks the summary and both indicators.
     */
    public static class EdgesListViewHolder extends RecyclerView.ViewHolder {
        final ConstraintLayout menuContainer;
        final TextView menuTitle;
        final TextView menuSummary;
        final ImageView menuIcon;
        final View indicatorVertical;
        final View indicatorHorizontal;

        public EdgesListViewHolder(View itemView) {
            super(itemView);
            menuContainer = itemView.findViewById(R.id.menu_container);
            menuTitle = itemView.findViewById(R.id.menu_title);
            menuSummary = itemView.findViewById(R.id.menu_summary);
            menuIcon = itemView.findViewById(R.id.menu_icon);
            indicatorVertical = itemView.findViewById(R.id.indicator_vertical);
            indicatorHorizontal = itemView.findViewById(R.id.indicator_horizontal);
        }
    }

    public static AddEdgesListener getAddEdgesListener(EdgesListAdapter edgesListAdapter) {
        return edgesListAdapter.addEdgesListener;
    }
}
