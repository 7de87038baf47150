package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.model.RecentAppsApp;

import java.util.List;

/**
 * The recent apps grid: one icon per RecentAppsApp, at most maxItems of them. Taps go to the
 * controller held in sharedCache.
 */
public final class RecentAppsAdapter extends RecyclerView.Adapter<TaggedItemViewHolder> {
    public static MultiTypeListener sharedCache;
    public List apps;
    public Context context;
    public int iconSize;
    public int maxItems;
    /**
     * With a double-click action the holders wait for a second tap before reporting a click.
     */
    public final boolean doubleClickEnabled;

    public RecentAppsAdapter(List apps, int iconSize, int maxItems, boolean doubleClickEnabled) {
        this.apps = apps;
        this.iconSize = iconSize;
        this.maxItems = maxItems;
        this.doubleClickEnabled = doubleClickEnabled;
    }

    @Override
    public int getItemCount() {
        return Math.min(apps.size(), maxItems);
    }

    @Override
    public TaggedItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ViewRecentAppsItemBinding binding = (ViewRecentAppsItemBinding) ViewDataBinding.inflate(
                LayoutInflater.from(parent.getContext()), LayoutResources.view_recent_apps_item, parent, false, null);
        return new TaggedItemViewHolder(binding, doubleClickEnabled);
    }

    @Override
    public void onBindViewHolder(TaggedItemViewHolder holder, int position) {
        ViewGroup.LayoutParams params = holder.imageView.getLayoutParams();
        params.width = iconSize;
        params.height = iconSize;
        holder.imageView.setLayoutParams(params);
        holder.imageView.setImageDrawable(((RecentAppsApp) apps.get(position)).drawable);
    }
}
