/*
 * Backs a RecyclerView of app tiles for a blacklist that is stored in preferences as a string set
 * under key. Items that are ActionSource show their name and icon and carry their package name as
 * the view tag; any other item becomes an "add application" tile with a null tag. Tapping a tagged
 * tile removes it from the list and its package from the stored set, sends
 * ACTION_REFRESH_BLACKLIST to AccessibleService and then reports the removal to the listener.
 * Tapping the add tile calls the listener's onClick once, until setClickable(true) allows it
 * again.
 */
package eu.galsano.preference;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ItemInfo;
import unnamed.ActionSource;
import unnamed.AppUtil;
import unnamed.PreferencesUtil;
import unnamed.ToastUtils;

public class BlackListAppsAdapter extends RecyclerView.Adapter {

    /**
     * BlackListAppsPreference passes in its own list and inserts into that same list in restore,
     * so removals here and inserts there change one shared list.
     */
    private List<ItemInfo> apps;
    private String key;
    private final AddBlacklistAppListener addBlacklistAppListener;
    /**
     * This gate covers only the add tile; removing app tiles never checks it.
     */
    private boolean isClickable = true;

    public BlackListAppsAdapter(AddBlacklistAppListener addBlacklistAppListener, List<ItemInfo> apps, String key){
        this.apps = apps;
        this.addBlacklistAppListener = addBlacklistAppListener;
        this.key = key;
    }

    public static class BlackListAppsViewHolder extends RecyclerView.ViewHolder {
        final TextView appTitle;
        final ImageView appIcon, removeIcon;

        public BlackListAppsViewHolder(View itemView) {
            super(itemView);
            appTitle = itemView.findViewById(R.id.app_title);
            appIcon = itemView.findViewById(R.id.app_icon);
            removeIcon = itemView.findViewById(R.id.remove_icon);
        }
    }

    @Override
    public BlackListAppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A flex grow of 1 lets each tile stretch into the space left on its row in the flexbox
        // layout.
        FlexboxLayoutManager.LayoutParams params = new FlexboxLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setFlexGrow(1.0f);

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.black_list_apps_item, parent, false);
        v.setLayoutParams(params);

        return new BlackListAppsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes BlackListAppsViewHolder
        // instances.
        onBindViewHolder((BlackListAppsViewHolder)holder, position);
    }

    public void onBindViewHolder(@NonNull BlackListAppsViewHolder holder, int position) {


        if(apps.get(position) instanceof ActionSource) {
            holder.appTitle.setText(apps.get(position).getName());
            holder.appIcon.setImageDrawable(((ActionSource) apps.get(position)).icon);
            // The package name in the tag is what the click listener uses both to tell app tiles
            // from the add tile and to know which package to remove.
            holder.itemView.setTag(((ActionSource) apps.get(position)).componentName.getPackageName());
            holder.removeIcon.setVisibility(View.VISIBLE);
        } else {
            holder.appTitle.setText(R.string.add_application);
            holder.appIcon.setImageResource(R.drawable.ic_add_circle_outline_24dp);
            holder.itemView.setTag(null);
            holder.removeIcon.setVisibility(View.GONE);
        }

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Long press shows the tile's title in a toast. Returning true consumes the event,
                // so a plain click does not also fire.
                ToastUtils.show(
                        1,
                        v.getContext(),
                        ((TextView)v.findViewById(R.id.app_title)).getText().toString());

                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(v.getTag()!=null) {
                    try {
                        // The list entry is removed and the RecyclerView notified before
                        // preferences are changed. An IndexOutOfBoundsException stops the rest of
                        // this block.
                        apps.remove(position);
                        notifyItemRemoved(position);
                        // This rebinds every tile from the removed position onward, so their click
                        // listeners capture their new positions.
                        notifyItemRangeChanged(position, getItemCount());

                        Context c = v.getContext();
                        String packageName = (String)v.getTag();

                        String key = BlackListAppsAdapter.this.key;
                        Set<String> metaValues = PreferencesUtil.readStringSet(
                                key,
                                new HashSet<>()
                        );

                        // The removal is done on a copy, so the set returned by readStringSet is
                        // never modified in place.
                        Set<String> updatedMetaValues = new HashSet(metaValues);
                        updatedMetaValues.remove(packageName);
                        PreferencesUtil.writePreference(null, key, updatedMetaValues,false);

                        // The blacklist key goes along as an extra on the service intent.
                        Intent refreshBlacklist = new Intent(
                                c,
                                AccessibleService.class)
                                .putExtra(
                                        "eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE",
                                        key)
                                .setAction("eu.galsano.accessibilityservice.action.ACTION_REFRESH_BLACKLIST");

                        AppUtil.startServiceWrapper(c, refreshBlacklist);

                        if(addBlacklistAppListener!=null) {



                            // The listener receives the position the tile was removed from, its
                            // displayed title and its package name.
                            addBlacklistAppListener.onRemove(
                                    position,
                                    ((TextView)v.findViewById(R.id.app_title)).getText().toString(),
                                    (String)v.getTag()
                            );

                        }

                    } catch (IndexOutOfBoundsException e) {

                    }

                } else {

                    // Disabling right after the first call makes repeated taps on the add tile
                    // call onClick only once, until setClickable(true).
                    if (addBlacklistAppListener != null && isClickable) {
                        addBlacklistAppListener.onClick();
                        disableClickable();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public void setClickable(boolean clickable) {
        this.isClickable = clickable;
    }

    public void setApps(List<ItemInfo> apps) {
        this.apps = apps;
    }

    public void disableClickable() {
        this.isClickable = false;
    }

}
