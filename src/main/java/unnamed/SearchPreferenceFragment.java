/*
 * Preference search screen. onCreate turns each XML resource named in the arguments into
 * PreferenceItem entries in searchIndex and loads saved history. onCreateView wires the query box,
 * buttons, list and adapter, and onResume runs search on the current text. search shows history
 * for an empty query; otherwise it shows up to ten ranked matches, with summary placeholders
 * filled and, on API 30 and later, ignoredKeys removed. onCreateView and search depend on fields
 * set by earlier steps: searchConfig in onCreate, views and adapter in onCreateView.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchPreferenceFragment extends Fragment {
    /**
     * Built in onCreate from the argument bundle; it drives fuzzy matching, history, hint,
     * no-results text, the search bar and the reveal animation.
     */
    public SearchPreference searchConfig;
    /**
     * Holds the inflated views by slot: first and second are buttons, third is the query EditText,
     * fourth the result list, fifth the no-results text, and sixth the search bar card.
     */
    public SettingsHelper views;
    /**
     * SearchHistoryItem list with the newest entry at index 0; saveHistory persists it as
     * history_size plus one query per index.
     */
    public ArrayList history;
    /**
     * The last ranked matches before ignoredKeys filtering: at most ten items, the same objects as
     * those in searchIndex.entries.
     */
    public List results;

    public SharedPreferences prefs;
    public SearchFragmentHolder adapter;
    public SearchIndex searchIndex;

    // Constant
    public final List ignoredKeys =
            Arrays.asList(
                    "MENU_NAVBAR_PREF",
                    "SHOW_NAVBAR_FOR_BLACKLISTED_APPS_PREF",
                    "SHOW_NAVBAR_KEYBOARD_PREF",
                    "NAVBAR_MODE_PREF");
    /**
     * Created with mode 0 and this fragment, then attached to the query EditText in onCreateView.
     */
    public final SearchTextWatcher textWatcher = new SearchTextWatcher(0, this);

    /**
     * Rebuilds the adapter list from query: history for an empty query, otherwise matches from
     * searchIndex.entries. updateEmptyView then chooses between the list and the no-results text.
     */
    public final void search(final String query) {
        List<PreferenceItem> filtered;

        if (TextUtils.isEmpty(query)) {
            // Build History
            ((TextView) this.views.fifth).setVisibility(View.GONE);
            ((RecyclerView) this.views.fourth).setVisibility(View.VISIBLE);
            // The adapter gets its own copy, so later setQuery changes to history show only on the
            // next search.
            List<SearchHistoryItem> copy = new ArrayList<>(this.history);
            adapter.getClass();
            adapter.items = new ArrayList(copy);
            adapter.notifyDataSetChanged();
            updateEmptyView(this.history.isEmpty());
            return;
        }

        boolean fuzzyEnabled = this.searchConfig.fuzzyEnabled;
        searchIndex.getClass();

        // Search
        if (TextUtils.isEmpty(query)) {
            filtered = new ArrayList();
        } else {
            ArrayList<PreferenceItem> results = new ArrayList<>();
            ArrayList<PreferenceItem> entries = searchIndex.entries;
            int entriesSize = entries.size();
            int entriesIdx = 0;

            while (entriesIdx < entriesSize) {

                final PreferenceItem item = entries.get(entriesIdx);
                entriesIdx++;

                // Fuzzy mode keeps items that score strictly above 0.3. Otherwise the test is a
                // case-insensitive substring match, so search text "Show WiFi icon" matches query
                // "wifi".
                if (fuzzyEnabled && item.fuzzyScore(query) > 0.3
                        || !fuzzyEnabled && item.buildSearchText().toLowerCase().contains(query.toLowerCase())) {
                    results.add(item);
                }
            }
            // Sorted by a ScoreComparator built with 2 and the query, then cut to the first ten
            // through a subList view of results: 14 matches leave 10.
            Collections.sort(results, new ScoreComparator(2, query));
            if (results.size() > 10) {
                filtered = results.subList(0, 10);
            } else {
                filtered = results;
            }
        }

        this.results = filtered;

        // Replace the %1$ placeholders with the last character of the title
        for (PreferenceItem item : (List<PreferenceItem>) this.results) {
            // Each title must be non-null and non-empty here, or charAt throws. str always holds
            // exactly one character, so the digit loop alone decides.
            String str = "" + item.title.charAt(item.title.length() - 1);
            boolean special = TextUtils.isEmpty(str);
            if (!special) {
                boolean even = true;
                for (char c : str.toCharArray()) {
                    if (!Character.isDigit(c)) {
                        even = false;
                        break;
                    }
                }
                // str is kept only when it is a digit; otherwise it becomes "x". E.g. a title ending in 'd' gives "x".
                special = !even;
            }
            if (special) {
                str = "x";
            }
            if (item.summary != null) {
                // Edits the PreferenceItem in place, and it is the same object held in
                // searchIndex.entries, so a later search sees the filled text. For example,
                // summary "Every %1$d min" becomes "Every 5 min" for a title ending in '5' and
                // "Every x min" for one ending in 'y'.
                String summary = item.summary.replace("%1$d", str);
                item.summary = summary;
                item.summary = summary.replace("%1$s", "");
            }
            if (item.note != null) {
                String summary = item.note.replace("%1$d", str);
                item.note = summary;
                item.note = summary.replace("%1$s", "");
            }
        }

        List<PreferenceItem> results2;

        // Remove ignored preferences

        boolean isPost30 =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        if (!isPost30) {
            results2 = new ArrayList<>(this.results);
        } else {
            // isPost30 è true; possiamo usare ignoredKeys
            List<PreferenceItem> filter = new ArrayList<>();
            for (PreferenceItem item : (List<PreferenceItem>) this.results) {
                // Items without a key always stay; only exact matches against ignoredKeys are
                // dropped.
                if (item.key == null || !this.ignoredKeys.contains(item.key)) {
                    filter.add(item);
                }
            }
            results2 = filter;
        }

        // Build Results
        // The adapter receives a fresh copy, independent of this.results.
        ArrayList<PreferenceItem> list = new ArrayList<>(results2);
        adapter.getClass();
        adapter.items = new ArrayList(list);
        adapter.notifyDataSetChanged();
        // Decided from the filtered list, so when the only match is NAVBAR_MODE_PREF on API 30,
        // the no-results text is shown.
        updateEmptyView(results2.isEmpty());
    }

    /**
     * Writes history_size, then one entry per index. onCreate reads them back as "history_" plus
     * the index, so that key form must match. Entries left beyond a smaller size stay stored but
     * are never read.
     */
    public final void saveHistory() {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt("history_size", this.history.size());

        for (int i = 0; i < this.history.size(); i++) {
            SearchHistoryItem historyItem = (SearchHistoryItem) this.history.get(i);
            edit.putString(MiscUtils.concatIntPrefix(i, "history_"), historyItem.query);
        }

        // apply commits asynchronously, without blocking the caller.
        edit.apply();
    }

    public final void updateEmptyView(boolean isEmpty) {

        // Exactly one of the list and the no-results text is visible after each call.
        if (isEmpty) {
            ((TextView) this.views.fifth).setVisibility(View.VISIBLE);
            ((RecyclerView) this.views.fourth).setVisibility(View.GONE);
        } else {
            ((TextView) this.views.fifth).setVisibility(View.GONE);
            ((RecyclerView) this.views.fourth).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // History lives in a private preferences file, and every instance of this fragment uses
        // the same one.
        this.prefs = requireContext().getSharedPreferences("preferenceSearch", Context.MODE_PRIVATE);
        // Created before the arguments are read; the loop below appends to its entries.
        this.searchIndex = new SearchIndex(getContext());
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            SearchPreference searchPreference = new SearchPreference();
            searchPreference.items = bundle.getParcelableArrayList("items");
            searchPreference.historyEnabled = bundle.getBoolean("history_enabled");
            searchPreference.revealAnimSetting = bundle.getParcelable("reveal_anim_setting");
            searchPreference.fuzzyEnabled = bundle.getBoolean("fuzzy");
            searchPreference.breadcrumbsEnabled = bundle.getBoolean("breadcrumbs_enabled");
            searchPreference.searchBarEnabled = bundle.getBoolean("search_bar_enabled");
            searchPreference.textHint = bundle.getString("text_hint");
            searchPreference.textClearHistory = bundle.getString("text_clear_history");
            searchPreference.textNoResults = bundle.getString("text_no_results");
            this.searchConfig = searchPreference;

            // Each config item names one XML resource. position is the resource id and also each
            // item's priority, and label starts the breadcrumbs. title, maximum, value and minimum
            // are copied onto every item parsed from it.
            ArrayList<ParcelableSliderData> items = this.searchConfig.items;
            int size = items.size();
            int i2 = 0;
            while (i2 < size) {

                final ParcelableSliderData parcelableSliderData = items.get(i2);
                i2++;

                ArrayList<PreferenceItem> entries = searchIndex.entries;
                final List containerTags = SearchIndex.CONTAINER_TAGS;

                ArrayList<PreferenceItem> indexedItems = new ArrayList<>();
                Context context = searchIndex.context;

                Resources resources = context.getResources();
                int xmlRes = parcelableSliderData.position;
                String screenTitle = parcelableSliderData.label;
                final XmlResourceParser xml = resources.getXml(xmlRes);
                try {
                    // Namespace processing lets readNamespacedAttribute find the ignore attribute
                    // by its namespace URI.
                    xml.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", true);
                    xml.setFeature("http://xmlpull.org/v1/doc/features.html#report-namespace-prefixes", true);
                    ArrayList breadcrumbs = new ArrayList();
                    ArrayList screenKeys = new ArrayList();
                    if (!TextUtils.isEmpty(screenTitle)) {
                        breadcrumbs.add(screenTitle);
                    }
                    // Visits every parser event until END_DOCUMENT; the next call at the bottom of
                    // the loop advances after each one.
                    while (xml.getEventType() != XmlPullParser.END_DOCUMENT) {
                        if (xml.getEventType() == XmlPullParser.START_TAG) {
                            // Every start tag yields a PreferenceItem. Only those whose tag is
                            // outside SKIP_TAGS, that have a summary or note, and that are not
                            // marked ignore true get indexed.
                            PreferenceItem preferenceItem = searchIndex.createPreference(xml);

                            preferenceItem.priority = parcelableSliderData.position;
                            preferenceItem.title = parcelableSliderData.title;
                            preferenceItem.depth = parcelableSliderData.maximum;
                            preferenceItem.rank = parcelableSliderData.value;
                            preferenceItem.order = parcelableSliderData.minimum;
                            if (!SearchIndex.SKIP_TAGS.contains(xml.getName())
                                    && (preferenceItem.summary != null || preferenceItem.note != null)) {
                                // Carica le breadcrumbs
                                int currentSize = breadcrumbs.size();
                                // Joins non-empty crumbs with " > ": ["Settings", "", "Display"]
                                // gives "Settings > Display".
                                String result = "";
                                int idx2 = 0;
                                while (idx2 < currentSize) {

                                    final String str = (String) breadcrumbs.get(idx2);
                                    idx2++;

                                    if (!TextUtils.isEmpty(str)) {

                                        // Aggiungi "str" ad un risultato solo se non è vuoto
                                        if (TextUtils.isEmpty(result)) {
                                            result = str;
                                        } else {
                                            result = result + " > " + str;
                                        }
                                    }
                                }
                                preferenceItem.extra = result;

                                // Carica le screenKeys (le chiavi dei PreferenceScreen)
                                ArrayList keysList = new ArrayList();
                                int screenKeysSize = screenKeys.size();
                                int idx3 = 0;
                                while (idx3 < screenKeysSize) {

                                    final String value = (String) screenKeys.get(idx3);
                                    idx3++;

                                    // Screens without a key push null, which is dropped here.
                                    if (value != null) {
                                        keysList.add(value);
                                    }
                                }
                                preferenceItem.items = keysList;
                                final String shouldIgnore =
                                        SearchIndex.readNamespacedAttribute(
                                                xml,
                                                "http://schemas.android.com/apk/com.bytehamster.lib.preferencesearch",
                                                "ignore");
                                // Only the exact string "true" excludes the item; a missing
                                // attribute keeps it.
                                if (!"true".equals(shouldIgnore)) {
                                    indexedItems.add(preferenceItem);
                                }
                            }
                            // A container pushes its summary, or an empty string, only after the
                            // item itself was indexed. So a container's own breadcrumb lists its
                            // ancestors but not itself.
                            if (containerTags.contains(xml.getName())) {
                                String summary = preferenceItem.summary;
                                if (summary == null) {
                                    summary = "";
                                }
                                breadcrumbs.add(summary);
                            }
                            if (xml.getName().equals("PreferenceScreen")) {
                                screenKeys.add(SearchIndex.readAttribute(xml, "key"));
                            }
                        } else {
                            // Each container end tag pops the crumb pushed by its start tag, so
                            // for well-formed XML the breadcrumbs follow the currently open
                            // containers. The screen key is popped only inside this branch, so
                            // pushes and pops pair up only while CONTAINER_TAGS includes
                            // PreferenceScreen.
                            if (xml.getEventType() == XmlPullParser.END_TAG && containerTags.contains(xml.getName())) {
                                breadcrumbs.remove(breadcrumbs.size() - 1);
                                if (xml.getName().equals("PreferenceScreen")) {
                                    screenKeys.remove(screenKeys.size() - 1);
                                }
                            }
                        }
                        xml.next();
                    }
                } catch (Exception e) {
                    // A parse failure is printed and ends this resource early. Items collected so
                    // far are still added to entries below, and the parser is closed either way.
                    e.printStackTrace();
                } finally {
                    xml.close();
                }
                entries.addAll(indexedItems);
            }
        }

        // history is replaced on each onCreate and filled only when history is enabled; a missing
        // stored entry becomes an item with a null query.
        ArrayList<SearchHistoryItem> historyList = new ArrayList<>();
        this.history = historyList;
        if (this.searchConfig.historyEnabled) {
            int i = this.prefs.getInt("history_size", 0);
            for (int i2 = 0; i2 < i; i2++) {
                String string = this.prefs.getString("history_" + i2, null);
                this.history.add(new SearchHistoryItem(string));
            }
        }
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            ViewGroup container,
            final Bundle savedInstanceState) {
        int layoutId = LayoutIds2.searchpreference_fragment;
        View inflate = inflater.inflate(layoutId, container, false);
        // Later code reaches the views only through this helper, so onCreateView must run before
        // search or updateEmptyView.
        this.views = new SettingsHelper(inflate);
        ((ImageView) this.views.first).setOnClickListener(new SearchClickListener(this, 0));
        // The history button is only ever made visible here; otherwise it keeps the layout's own
        // visibility.
        if (this.searchConfig.historyEnabled) {
            ((ImageView) this.views.second).setVisibility(View.VISIBLE);
        }
        if (this.searchConfig.textHint != null) {
            ((EditText) this.views.third).setHint(this.searchConfig.textHint);
        }
        if (this.searchConfig.textNoResults != null) {
            ((TextView) this.views.fifth).setText(this.searchConfig.textNoResults);
        }
        ((ImageView) this.views.second).setOnClickListener(new SearchClickListener(this, 1));
        getContext();
        ((RecyclerView) this.views.fourth).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // The list uses a vertical, non-reversed LinearLayoutManager (orientation 1). The adapter
        // starts empty, and onResume fills it through search.
        SearchFragmentHolder adapter = new SearchFragmentHolder();
        adapter.items = new ArrayList<>();
        this.adapter = adapter;
        adapter.searchConfig = this.searchConfig;
        adapter.fragment = this;
        ((RecyclerView) this.views.fourth).setAdapter(adapter);
        ((EditText) this.views.third).addTextChangedListener(
                this.textWatcher); // Avvia onTextChange quando cambia testo
        if (!this.searchConfig.searchBarEnabled) {
            ((CardView) this.views.sixth).setVisibility(View.GONE);
        }
        // The reveal listener runs on layout changes; the background color is passed only for a
        // ColorDrawable, and 0 otherwise.
        PresetValues presetValues = this.searchConfig.revealAnimSetting;
        if (presetValues != null) {
            Context context = getContext();
            int width = presetValues.duration;
            Drawable background = inflate.getBackground();
            int color =
                    background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
            final View revealView = inflate;
            CircularRevealListener reveal = new CircularRevealListener(inflate, presetValues, context, width, color);
            revealView.addOnLayoutChangeListener(reveal);
        }
        return inflate;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshing on each resume shows current history, or matches for the text already in the
        // box.
        search(((EditText) this.views.third).getText().toString());
        if (this.searchConfig.searchBarEnabled) {
            EditText searchText = (EditText) this.views.third;
            // Posting runs FocusSearchRunnable later on the view's message queue rather than
            // during onResume.
            searchText.post(new FocusSearchRunnable(0, this));
        }
    }

    /** Hides the keyboard once a found preference is opened. */
    public final void clearResults() {
        View searchText = (View) this.views.third;
        InputMethodManager imm = (InputMethodManager) searchText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
        }
    }

    /** Keeps query first in the search history, when the history is on. */
    public final void setQuery(String query) {
        if (this.searchConfig.historyEnabled && !TextUtils.isEmpty(query)) {
            // Walks backwards so that removals don't shift unvisited indexes. Every duplicate
            // goes: history [a, b, a] with query a becomes [a, b].
            for (int i = this.history.size() - 1; i >= 0; i--) {
                if (query.equals(((SearchHistoryItem) this.history.get(i)).query)) {
                    this.history.remove(i);
                }
            }
            this.history.add(0, new SearchHistoryItem(query));
            // Persists right away; the list has no size limit.
            saveHistory();
        }
    }
}
