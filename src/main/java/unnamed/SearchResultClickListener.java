/*
 * Handles clicks on rows in two kinds of lists. kind 0 routes an app selection through
 * ExperimentBuckets, and any other kind handles a row in the settings search. A search history row
 * copies its query into the search field. Any other search row clears the results, sets the query
 * to that row's title and opens the matching preference through the hosting settings activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

public final class SearchResultClickListener implements View.OnClickListener {

    /**
     * Adapter that owns the clicked row. For kind 0 it is an AppActionSelector; otherwise it is a
     * SearchFragmentHolder.
     */
    public final RecyclerView.Adapter holder;
    public final Object data;
    /**
     * For kind 0 this is a String type; otherwise it is the row's AbstractViewHolder, read for the
     * click position.
     */
    public final Object extra;
    public final int kind;


    public SearchResultClickListener(RecyclerView.Adapter accsibilitynode, Object item, Object o1, int type){
        this.kind = type;
        this.holder = accsibilitynode;
        this.data = item;
        this.extra = o1;
    }

    @Override
    public void onClick(View v) {
        // The default branch is written first, but Java still sends kind 0 to case 0; every other
        // value runs the search branch.
        switch (this.kind){
            default:
                BaseItem item = (BaseItem) this.data;
                AbstractViewHolder tabbarholder = (AbstractViewHolder) this.extra;
                SearchFragmentHolder fact = (SearchFragmentHolder) this.holder;

                SearchPreferenceFragment searchFragment = fact.fragment;
                // The holder may not yet have a fragment, in which case the click is ignored.
                if (searchFragment == null) {
                    return;
                }

                int position = tabbarholder.getAdapterPosition();

                // An item type of 1 is a history entry: its query goes into the search EditText,
                // with the cursor placed after the last character.
                if (item.getItemType() == 1) {
                    String text = ((SearchHistoryItem) item).query;
                    ((EditText) searchFragment.views.third).setText(text);
                    ((EditText) searchFragment.views.third).setSelection(text.length());
                } else {
                    searchFragment.clearResults();

                    try {
                        ActivitySettingsMain activity = (ActivitySettingsMain) searchFragment.getActivity();

                        // The adapter position indexes straight into the fragment's results list,
                        // which must still match the rows on screen.
                        PreferenceItem clickedItem = (PreferenceItem) searchFragment.results.get(position);
                        if (clickedItem.title != null) searchFragment.setQuery(clickedItem.title);

                        if (!clickedItem.items.isEmpty()) {
                            String firstPartsKey = (String) clickedItem.items.get(clickedItem.items.size() - 1);
                        }

                        String resourceTitle = clickedItem.key;
                        int resourceId = clickedItem.priority;
                        int resourceOrder = clickedItem.rank;
                        int order = clickedItem.order;
                        int scroll = clickedItem.depth;

                        // Packs the item's priority, rank, order and depth, along with its key,
                        // into the request the activity uses to open the matching preference.
                        SearchResult result = new SearchResult(resourceId, resourceOrder, order, scroll, resourceTitle);

                        if (activity != null) activity.openSearchResult(result);

                    } catch (ClassCastException e) {
                        // Turns a wrong activity type into a ClassCastException that names the
                        // activity, so the failure says which host was used.
                        throw new ClassCastException(searchFragment.getActivity().toString()
                                + " must implement SearchPreferenceResultListener");
                    }
                }
                return;
            case 0:
                AppActionSelector selectorfact = (AppActionSelector) this.holder;
                ItemInfo userapp = (ItemInfo) this.data;
                String type = (String) this.extra;

                // Apps whose type is -2 are skipped, and the click does nothing. For all others,
                // runChoice receives a pending task bound to the selector, type and app, plus a
                // kind 3 runnable for the selector.
                if (userapp.getType() != -2) {
                    ExperimentBuckets.runChoice(userapp, new PendingTask2(selectorfact, type, userapp), new DispatchRunnable(3, selectorfact));
                    return;
                }
        }
    }
}
