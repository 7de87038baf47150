/*
 * Background job that loads the app cache, sorts its values by their natural order and builds an
 * ActionChooserAdapter from them with the given direction and sort mode. It then posts a
 * DispatchRunnable2 to the UI thread.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

public final class ChooseAppsLoadTask implements Runnable {
    public final ActivitySettingsChooseAppsDefaultAction activity;
    public final RecyclerView recyclerView;
    public final boolean ascending;
    public final int sortMode;

    public ChooseAppsLoadTask(ActivitySettingsChooseAppsDefaultAction activity, boolean ascending, int sortMode, RecyclerView recyclerView) {
        this.activity = activity;
        this.ascending = ascending;
        this.sortMode = sortMode;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        int filterMode = ActivitySettingsChooseAppsDefaultAction.FILTER_MODE;
        ActivitySettingsChooseAppsDefaultAction activity = this.activity;
        WeakHashMap cache = AppUtil.loadAppsCache(activity, true);
        ArrayList sorted = new ArrayList<>(cache.values());
        Collections.sort(sorted);
        ArrayList apps = new ArrayList<>(sorted);
        // The adapter is stored on the activity before the post, so the UI-thread runnable sees
        // it; an empty cache yields an adapter over an empty list.
        activity.adapter = new ActionChooserAdapter(activity, apps, ascending, sortMode);
        activity.runOnUiThread(new DispatchRunnable2(activity, recyclerView, 2));
    }
}
