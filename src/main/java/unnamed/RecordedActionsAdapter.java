package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.model.Action;

import java.util.ArrayList;

/**
 * The tutorial's list of recorded test actions: one row with each action's text. owner is the
 * fragment that fills items.
 */
public final class RecordedActionsAdapter extends RecyclerView.Adapter<RecordedActionsAdapter.Row> {
    public final ArrayList<Action> items = new ArrayList<>();
    public final Object owner;

    public RecordedActionsAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ((TextView) row.itemView).setText(this.items.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(View itemView) {
            super(itemView);
        }
    }
}
