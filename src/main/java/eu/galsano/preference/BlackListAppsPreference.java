/*
 * Shows a blacklist of apps, stored as a string set of package names under the preference key, as
 * a wrapping list of tiles. Each bind rebuilds the list from preferences: an add entry comes
 * first, followed by the packages that resolve to app info, sorted. The list goes to a new
 * BlackListAppsAdapter with the current listener. restore puts a removed app back at its old index
 * and adds it to preferences again, and refresh forces a rebind.
 */
package eu.galsano.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import eu.galsano.ubktouch.model.CustomApplicationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ItemInfo;
import unnamed.ActionSource;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import unnamed.AppUtil;
import unnamed.AppInfoLoader;
import unnamed.GraphicUtil;
import androidx.preference.PreferenceViewHolder;
import unnamed.PreferencesUtil;

public class BlackListAppsPreference extends AdvancedPreference {

    private AddBlacklistAppListener addBlacklistAppListener;
    private ArrayList<ItemInfo> blackListedAppsList = null;
    private BlackListAppsAdapter mAdapter;

    public BlackListAppsPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context,attrs,defStyleAttr, defStyleRes);
    }

    public BlackListAppsPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context,attrs,defStyleAttr, 0);
    }

    public BlackListAppsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context,attrs,0, 0);
    }

    public BlackListAppsPreference(Context context) {
        super(context);

        init(context,null,0, 0);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Layout selection is the only setup; everything else happens on bind.
        setLayoutResource(R.layout.black_list_apps_layout);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder view) {
        super.onBindViewHolder(view);

        View itemView = view.itemView;
        // The row itself takes no clicks or focus, so taps reach the tiles inside the
        // RecyclerView.
        itemView.setClickable(false);
        itemView.setFocusable(false);

        RecyclerView mRecyclerView = itemView.findViewById(R.id.list_edges);

        Set<String> appBlacklist = PreferencesUtil.readStringSet(getKey(), new HashSet<>());

        blackListedAppsList = new ArrayList<>();
        blackListedAppsList.add(MenuActionNative.ADD_APP);

        List<ActionSource> tempList = new ArrayList<>();

        // Packages for which getCustomApplicationInfo returns null are left out of the shown list
        // but stay in the stored set.
        for(String appPackageName : appBlacklist) {
            CustomApplicationInfo info = AppUtil.getCustomApplicationInfo(getContext(), appPackageName);

            if(info!=null) {
                ActionSource ac = AppInfoLoader.toPieActionApp(
                        getContext(), info, AppUtil.dpToPixels(36), false);
                tempList.add(ac);
            }
        }

        // Only the app entries are sorted, using ActionSource's natural order. The add entry was
        // added first and stays at index 0.
        Collections.sort(tempList);

        blackListedAppsList.addAll(tempList);

        // use a flexbox layout manager
        FlexboxLayoutManager mLayoutManager = new FlexboxLayoutManager(getContext());
        mLayoutManager.setFlexDirection(0);
        mLayoutManager.setJustifyContent(0);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        mAdapter = new BlackListAppsAdapter(addBlacklistAppListener, blackListedAppsList, getKey());

        mRecyclerView.setAdapter(mAdapter);

    }

    public void setAddBlacklistAppListener(AddBlacklistAppListener listener) {
        addBlacklistAppListener = listener;
    }

    /**
     * A position of -1 does nothing. Because the adapter shares this list, the index counts the
     * add entry at 0, like the adapter's positions; for example, 1 means right after the add tile.
     */
    public void restore(int position, String packageName, String key) {

        if(position == -1) { return; }

        CustomApplicationInfo info = AppUtil.getCustomApplicationInfo(getContext(), packageName);
        ActionSource ac = AppInfoLoader.toPieActionApp(
                getContext(), info, AppUtil.dpToPixels(36), false);

        blackListedAppsList.add(position, ac);
        mAdapter.notifyItemInserted(position);
        PreferencesUtil.addToBlacklist(getContext(), packageName, key);
    }

    public void setClickable(boolean clickable) {
        // Before the first bind there is no adapter and nothing happens, and the next bind
        // replaces the adapter with a new one.
        if(mAdapter!=null) mAdapter.setClickable(clickable);
    }

    public void refresh() {
        notifyChanged();
    }
}
