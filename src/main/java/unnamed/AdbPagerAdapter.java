/*
 * Supplies a view pager with pages taken straight from the activity's tabFragments list. The page
 * count and each page's fragment follow that list, and the adapter keeps no list of its own.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import eu.galsano.ubktouch.ui.adb.ActivityAdb;

public final class AdbPagerAdapter extends FragmentPagerAdapter {
    public final ActivityAdb activity;

    public AdbPagerAdapter(ActivityAdb act, FragmentManager fm) {
        super(fm);

        activity = act;
    }

    @Override
    public final int getCount() {
        // Read afresh on every call, because the list belongs to the activity and is not copied
        // here.
        return activity.tabFragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // position must be below getCount(); the element is cast to Fragment.
        return (Fragment) activity.tabFragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return "TODO";
    }
}
