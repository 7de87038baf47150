/*
 * Shows three fixed actions, numbered 0 to 2, each with a title and an icon, in a RecyclerView,
 * and passes taps to an AdvancedSettingsActionsListener as an action number. The activate flag is
 * fixed when the adapter is built, so changing it needs a new adapter. When it is false, every
 * icon except action 0 is dimmed. The holder looks up the container, title and icon views once for
 * each inflated item.
 */
package eu.galsano.preference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.model.CustomActionPref;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

public class ActionsListAdapter extends RecyclerView.Adapter<ActionsListAdapter.EdgesListViewHolder> {
    /**
     * List order is the adapter position. Each entry's number is what a tap reports, so position 1
     * here maps to number 1.
     */
    private final List<CustomActionPref> actions = new ArrayList<CustomActionPref>() {{
        add(new CustomActionPref(0, R.string.add_panel, R.drawable.ic_add));
        add(new CustomActionPref(1, R.string.edit_panel, R.drawable.ic_edit));
        add(new CustomActionPref(2, R.string.remove_panel, R.drawable.ic_delete));
    }};
    /**
     * When false, only action 0 keeps full opacity; actions 1 and 2 are drawn with image alpha 100
     * out of 255.
     */
    private final boolean activate;
    private final AdvancedSettingsActionsListener advancedSettingsActionsListener;

    public ActionsListAdapter(AdvancedSettingsActionsListener advancedSettingsActionsListener, boolean activate) {
        this.activate = activate;
        this.advancedSettingsActionsListener = advancedSettingsActionsListener;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @Override
    public void onBindViewHolder(EdgesListViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        if (actions.get(position) != null) {
            CustomActionPref v = actions.get(position);

            holder.menuTitle.setText(v.getTitle());
            holder.menuIcon.setImageDrawable(context.getDrawable(v.getIcon()));
            holder.itemView.setTag(v.getNum());
            // Action 0 stays bright even when inactive. For example, with activate false,
            // positions 1 and 2 get alpha 100 and position 0 keeps its icon as loaded.
            if (!activate && v.getNum() != 0) {
                holder.menuIcon.setImageAlpha(100);
            }
        }
        // A fresh listener is attached on every bind. It reads the integer tag of the tapped
        // container view and does nothing if no listener was given.
        holder.menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (advancedSettingsActionsListener != null) {
                    advancedSettingsActionsListener.onClick(((int) v.getTag()));
                }
            }
        });
    }

    @Override
    public EdgesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(NPFog.d(2132366833), parent, false);
        return new EdgesListViewHolder(view);
    }

    public static class EdgesListViewHolder extends RecyclerView.ViewHolder {
        final ConstraintLayout menuContainer;
        final TextView menuTitle;
        final ImageView menuIcon;

        public EdgesListViewHolder(View itemView) {
            super(itemView);
            menuContainer = itemView.findViewById(NPFog.d(2132695011));
            menuTitle = itemView.findViewById(NPFog.d(2132695010));
            menuIcon = itemView.findViewById(NPFog.d(2132695008));
        }
    }
}
