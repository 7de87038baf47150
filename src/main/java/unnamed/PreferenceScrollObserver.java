/*
 * Waits for the next change to a PreferenceListAdapter's data and then scrolls a RecyclerView to a
 * given preference. Every observer callback funnels into scrollToPreference. That method
 * unregisters the observer first, so it acts on one change at most.
 */
package unnamed;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceScrollObserver extends RecyclerView.AdapterDataObserver {

    public final PreferenceListAdapter adapter;
    public final RecyclerView recyclerView;
    public final Preference preference;

    public PreferenceScrollObserver(PreferenceListAdapter adapter, RecyclerView recyclerView, Preference preference) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.preference = preference;
    }

    @Override
    public final void onChanged() {
        scrollToPreference();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        scrollToPreference();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        scrollToPreference();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        scrollToPreference();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        scrollToPreference();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        scrollToPreference();
    }

    public final void scrollToPreference() {
        // Unregistering before the lookup makes this a one-shot observer, so it must be registered
        // on this same adapter. If the preference is not in the list, the observer is still
        // removed, but no scroll happens.
        adapter.unregisterAdapterDataObserver(this);
        int position = adapter.indexOfPreference(preference);
        if (position != -1) {
            recyclerView.d0(position);
        }

    }
}
