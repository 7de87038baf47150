/*
 * Serves one pager page per entry in the activity's requests list, and titles each page with that
 * entry's key. Each page reuses the fragment held by its entry. The unlocked flag and preference
 * key are written into that fragment's arguments every time the page is fetched.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

public final class ChooseActionPagerAdapter extends PagerAdapterBase {
    public final ActivitySettingsChooseAction action;
    public final String preferenceKey;
    public final boolean unlocked;

    public ChooseActionPagerAdapter(final ActivitySettingsChooseAction action, final FragmentManager fragmentManager, final String keyString, final boolean unlocked) {
        super(fragmentManager);
        this.action = action;
        this.preferenceKey = keyString;
        this.unlocked = unlocked;
    }

    @Override
    public final int getCount() {
        return this.action.requests.size();
    }

    @Override
    public final CharSequence getPageTitle(final int position) {
        return this.action.requests.get(position).key;
    }

    @Override
    public final Fragment getItem(final int position) {
        final Fragment fragment = this.action.requests.get(position).fragment;
        // The fragment must already carry an arguments bundle, or this call throws. Repeated
        // fetches overwrite the same two extras on the same fragment instance.
        fragment.getArguments().putBoolean("eu.galsano.ubktouch.INTENT_EXTRA_UNLOCKED", this.unlocked);
        fragment.getArguments().putString("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", this.preferenceKey);
        return fragment;
    }
}
