/*
 * Feeds a RecyclerView from a PreferenceGroup tree. updateList walks the whole tree into
 * allPreferences and registers this adapter as each preference's change listener. It then builds
 * visiblePreferences, the rows actually shown, with flattenVisible, which can hold back items past
 * a group's initial expanded count and append an expand button in their place. Row view types are
 * indexes into viewTypes, a list of layout keys that only grows, so onCreateViewHolder can recover
 * a key from its type number.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

/**
 * An adapter that connects a RecyclerView to the Preferences contained in a PreferenceGroup.
 */
public final class PreferenceGroupAdapter extends RecyclerView.Adapter implements PreferenceChangeListener {

  public final PreferenceGroup root;
  public final Handler handler;
  public final DeferredRunnable changeObserver = new DeferredRunnable(1, this);
  public ArrayList visiblePreferences;
  public ArrayList allPreferences;
  /**
   * Layout keys in first-seen order. A row's view type is its key's index in this list, so entries
   * must not be removed or reordered while views of those types exist.
   */
  public final ArrayList viewTypes;

  public PreferenceGroupAdapter(PreferenceGroup preferenceGroup) {
    root = preferenceGroup;
    handler = new Handler(Looper.getMainLooper());
    // The root also gets this adapter as its change listener, in addition to the descendants
    // registered in addPreferencesRecursive.
    root.setOnPreferenceChangeInternalListener(this);
    allPreferences = new ArrayList();
    visiblePreferences = new ArrayList();
    viewTypes = new ArrayList();
    // A PreferenceScreen decides stable ids through its generated-id flag, and any other group
    // always uses stable ids. RecyclerView rejects a change to this once observers are registered,
    // so it is set here before any can attach.
    if (preferenceGroup instanceof PreferenceScreen) {
      setHasStableIds(((PreferenceScreen) preferenceGroup).mShouldUseGeneratedIds);
    } else {
      setHasStableIds(true);
    }
    updateList();
  }

  public final void updateList() {
    // Old entries are unhooked first, so preferences no longer in the tree stop reporting to this
    // adapter. The ones still present are hooked again during the walk.
    for (Object pref : allPreferences) {
      ((Preference) pref).setOnPreferenceChangeInternalListener(null);
    }
    allPreferences = new ArrayList(allPreferences.size());
    addPreferencesRecursive(allPreferences, root);
    PreferenceGroup group = root;
    visiblePreferences = flattenVisible(group);
    group.getPreferenceManager();
    notifyDataSetChanged();
    for (Object pref : allPreferences) {
      ((Preference) pref).clearWasDetached();
    }
  }

  @Override
  public final int getItemCount() {
    return visiblePreferences.size();
  }

  @Override
  public final long getItemId(int position) {
    // Without stable ids, -1 (RecyclerView's NO_ID) is returned.
    if (!hasStableIds()) {
      return -1L;
    }
    return getPreferenceAt(position).getId();
  }

  @Override
  public final int getItemViewType(int position) {
    // A layout key seen for the first time is appended, so its type is the next index; for
    // example, a third distinct layout gets type 2. Lookup relies on PreferenceLayoutKey equality,
    // so preferences with equal keys share view types.
    Preference preference = getPreferenceAt(position);
    PreferenceLayoutKey key = new PreferenceLayoutKey(preference);
    int index = viewTypes.indexOf(key);
    if (index != -1) {
      return index;
    }

    int type = viewTypes.size();
    viewTypes.add(key);
    return type;
  }

  public final Preference getPreferenceAt(int position) {
    // A position outside the visible list gives null instead of throwing.
    if (position >= 0 && position < visiblePreferences.size()) {
      return (Preference) visiblePreferences.get(position);
    }
    return null;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    var h = (PreferenceHolder) holder;
    Preference pref = getPreferenceAt(position);
    ColorStateList titleColors = h.titleColors;
    // The holder keeps its original background. It is put back whenever the view currently shows a
    // different drawable.
    if (h.itemView.getBackground() != h.itemBackground) {
      View view = h.itemView;
      Drawable background = h.itemBackground;
      WeakHashMap weakhashmap = ViewCompat2.backgroundTags;
      view.setBackground(background);
    }

    TextView titleView = (TextView) h.findViewById(android.R.id.title);
    // The title color is reset to the holder's saved colors only when they differ, which avoids a
    // needless setTextColor.
    if (titleView != null && titleColors != null && !titleView.getTextColors().equals(titleColors)) {
      titleView.setTextColor(titleColors);
    }

    // The preference's own binding runs last, so it can override the background and title color
    // reset above.
    pref.onBindViewHolder(h);
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // viewType is an index that getItemViewType or addPreferencesRecursive placed into viewTypes.
    PreferenceLayoutKey key = (PreferenceLayoutKey) viewTypes.get(viewType);
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    TypedArray ta = parent.getContext().obtainStyledAttributes(null, StyleResources.BackgroundStyle);
    // The theme's selectableItemBackground is used if present, with the platform list selector as
    // the fallback. The TypedArray is recycled once it has been read.
    Drawable background = ta.getDrawable(StyleResources.BackgroundStyle_android_selectableItemBackground);
    if (background == null) {
      background = ContextCompat.getDrawable(parent.getContext(), android.R.drawable.list_selector_background);
    }
    ta.recycle();
    View layoutInflater = inflater.inflate(key.layoutResId, parent, false);
    // Only layouts that define no background of their own get the selector.
    if (layoutInflater.getBackground() == null) {
      WeakHashMap weakhashmap1 = ViewCompat2.backgroundTags;
      layoutInflater.setBackground(background);
    }

    ViewGroup widgetContainer = (ViewGroup) layoutInflater.findViewById(android.R.id.widget_frame);
    if (widgetContainer != null) {
      int widgetLayoutResId = key.widgetLayoutResId;
      if (widgetLayoutResId != 0) {
        inflater.inflate(widgetLayoutResId, widgetContainer);
      } else {
        // 8 is View.GONE, so a preference without a widget layout leaves no empty space for the
        // frame.
        widgetContainer.setVisibility(8);
      }
    }

    return new PreferenceHolder(layoutInflater);
  }

  public final void addPreferencesRecursive(ArrayList container, PreferenceGroup group) {
    // The children are sorted by their natural ordering, under the group's lock, before they are
    // listed.
    synchronized (group) {
      Collections.sort(group.mPreferences);
    }
    int i0 = 0;
    // Depth-first pre-order: a nested group is added before its contents, so A holding B and C,
    // followed by D, yields A, B, C, D. Nested PreferenceScreens are listed but not entered. Each
    // layout key is registered here so its view type exists before any row is bound.
    for (int c = group.mPreferences.size(); i0 < c; i0++) {
      Preference preference = group.getPreference(i0);
      container.add(preference);
      var layoutKey = new PreferenceLayoutKey(preference);
      if (!viewTypes.contains(layoutKey)) {
        viewTypes.add(layoutKey);
      }

      if (preference instanceof PreferenceGroup p2) {
        if (!(p2 instanceof PreferenceScreen)) {
          addPreferencesRecursive(container, p2);
        }
      }

      preference.setOnPreferenceChangeInternalListener(this);
    }
  }

  /**
   * Linear search by equals over the visible rows, returning -1 when the preference is not there.
   */
  public final int indexOfPreference(Preference preference) {
    int i0 = 0;
    for (int c = visiblePreferences.size(); i0 < c; i0++) {
      Preference preference1 = (Preference) visiblePreferences.get(i0);
      if (preference1 != null && preference1.equals(preference)) {
        return i0;
      }
    }
    return -1;
  }

  /**
   * Lists the visible preferences of parent and splices in the flattened contents of nested
   * non-screen groups. When parent has a limit, meaning mInitialExpandedChildrenCount is not
   * MAX_VALUE, visible items past that limit go to childrenToFlatten instead of out.
   */
  public final ArrayList flattenVisible(PreferenceGroup parent) {
    final var out = new ArrayList();
    final var childrenToFlatten = new ArrayList();
    final int c = parent.mPreferences.size();
    CharSequence summary = null;
    int visibleCount = 0;
    for (int index = 0; index < c; index++) {
      Preference preference = parent.getPreference(index);
      if (preference.isVisible()) {

        if (parent.mInitialExpandedChildrenCount != Integer.MAX_VALUE
                && visibleCount >= parent.mInitialExpandedChildrenCount) {
          childrenToFlatten.add(preference);
        } else {
          out.add(preference);
        }

        // A nested group is not counted itself, only its flattened children. With limit 2 and
        // children A, group G holding X and Y, then B: A counts 1, G is shown without counting, X
        // counts 2, and Y and B are held back, leaving the count at 4.
        if (preference instanceof PreferenceGroup p2) {
          if (!(p2 instanceof PreferenceScreen)) {
            if (parent.mInitialExpandedChildrenCount != Integer.MAX_VALUE
                    && p2.mInitialExpandedChildrenCount != Integer.MAX_VALUE) {
              // A limited group nested in a limited group logs an error, and this call returns
              // null instead of a list.
              Logger4.logError("Nesting an expandable group inside of another expandable group is not " + "supported!");
              return null;
            }
            for (Object entry : flattenVisible(p2)) {
              Preference item = (Preference) entry;

              if (parent.mInitialExpandedChildrenCount != Integer.MAX_VALUE
                      && visibleCount >= parent.mInitialExpandedChildrenCount) {
                childrenToFlatten.add(item);
              } else {
                out.add(item);
              }
              visibleCount++;
            }
          }
        } else {
          visibleCount++;
        }
      }
    }

    // The button is added only when more visible items were counted than the limit allows, as with
    // a count of 4 against a limit of 2.
    if (parent.mInitialExpandedChildrenCount != Integer.MAX_VALUE
            && visibleCount > parent.mInitialExpandedChildrenCount) {
      final var context = parent.getContext();
      final var groupId = parent.getId();
      final var expandButton = new ExpandButtonPreference(context, null);
      expandButton.setLayoutResource(LayoutResources2.expand_button);
      expandButton.setIcon(DrawableIds2.ic_arrow_down_24dp);
      expandButton.setTitle(StringResources2.expand_button_title);
      expandButton.setOrder(999);
      final var parentGroups = new ArrayList<PreferenceGroup>();
      // The summary joins the titles of held-back items through the
      // summary_collapsed_preference_list format, in order. An item whose parent is a group
      // already tracked in parentGroups is skipped, so a titled hidden group contributes its own
      // title and not its children's. An untitled group under a tracked parent is tracked as well,
      // so its own children are skipped too.
      for (Object entry : childrenToFlatten) {
        Preference child = (Preference) entry;
        CharSequence innerTitle = child.getTitle();
        boolean isExpandable = child instanceof PreferenceGroup;
        if (isExpandable && !TextUtils.isEmpty(innerTitle)) {
          parentGroups.add((PreferenceGroup) child);
        }

        if (!parentGroups.contains(child.getParent())) {
          if (!TextUtils.isEmpty(innerTitle)) {
            if (summary == null) {
              summary = innerTitle;
            } else {
              summary = expandButton
                      .getContext()
                      .getString(StringResources2.summary_collapsed_preference_list, summary, innerTitle);
            }
          }
        } else if (isExpandable) {
          parentGroups.add((PreferenceGroup) child);
        }
      }
      expandButton.setSummary(summary);
      // Offset keeps the button's id apart from the group's own id
      expandButton.expandId = groupId + 1000000L;
      expandButton.setOnPreferenceClickListener(new MultiHolder2(this, 18, parent));
      out.add(expandButton);
    }
    return out;
  }
}
