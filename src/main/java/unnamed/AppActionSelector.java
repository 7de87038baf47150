package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import eu.galsano.ubktouch.model.preferences.ActionPref;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;

/**
 * The apps of the chooser of per-app default actions, for action number position: each row shows
 * the app and the action stored for it; a tap picks that action (SearchResultClickListener, kind
 * 0). The search bar filters the rows (SearchFilter, mode 1).
 */
public final class AppActionSelector extends RecyclerView.Adapter<AppActionSelector.AppHolder> implements Filterable {
    public final ActivitySettingsChooseAppsDefaultAction activity;
    public final Context context;
    public final ArrayList allItems;
    public final ArrayList filteredItems;
    public final int position;

    public static final class AppHolder extends RecyclerView.ViewHolder {
        public final ItemAppDefaultActionBinding binding;

        public AppHolder(ItemAppDefaultActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public AppActionSelector(ActivitySettingsChooseAppsDefaultAction activity, List<ItemInfo> items, int position) {
        this.activity = activity;
        this.context = activity;
        this.allItems = new ArrayList<>(items);
        this.filteredItems = new ArrayList<>(items);
        this.position = position;
    }

    /** The key of the default action of the app packageName for this action number. */
    public String actionKey(String packageName) {
        return ActionPref.APP_ACTION_DEFAULT_ACTION_PREFIX + packageName + ActionPref.APP_ACTION_DEFAULT_ACTION_SUFFIX + position;
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_app_default_action, parent, false);
        return new AppHolder(new ItemAppDefaultActionBinding(view));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int index) {
        ItemInfo item = (ItemInfo) filteredItems.get(index);
        ItemAppDefaultActionBinding binding = holder.binding;
        binding.label.setText(item.getType() == 101 ? item.getName() : context.getString(item.getLabel()));
        binding.appIcon.setImageDrawable(AppInfoLoader.getActionIcon(context, item));
        String key = null;
        if (item instanceof ActionSource && ((ActionSource) item).componentName != null) {
            key = actionKey(((ActionSource) item).componentName.getPackageName());
            binding.summary.setText(Prefs.readString(key, ""));
        } else {
            binding.summary.setText(null);
        }
        binding.getRoot().setOnClickListener(new SearchResultClickListener(this, item, key, 0));
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new SearchFilter(this, 1);
    }
}
