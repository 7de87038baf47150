package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list of the settings search: past queries (a tap searches again) or found preferences (a
 * tap opens their page in the hub); taps go to SearchResultClickListener.
 */
public final class SearchFragmentHolder extends RecyclerView.Adapter<SearchFragmentHolder.ItemHolder> {
    public ArrayList items;
    public SearchPreference searchConfig;
    public SearchPreferenceFragment fragment;

    public static final class ItemHolder extends AbstractViewHolder {
        public final TextView title;
        public final TextView summary;

        public ItemHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            summary = view.findViewById(android.R.id.text2);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ((BaseItem) items.get(position)).getItemType();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BaseItem item = (BaseItem) items.get(position);
        if (item instanceof SearchHistoryItem) {
            holder.title.setText(((SearchHistoryItem) item).query);
            holder.summary.setText(null);
        } else {
            PreferenceItem found = (PreferenceItem) item;
            holder.title.setText(found.note != null ? found.note : found.title);
            holder.summary.setText(searchConfig.breadcrumbsEnabled && !TextUtils.isEmpty(found.extra) ? found.extra : found.summary);
        }
        holder.itemView.setOnClickListener(new SearchResultClickListener(this, item, holder, 1));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
