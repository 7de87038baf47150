/*
 * Pager adapter that reads its pages straight from the activity's fragments list, so the page
 * count and the pages follow whatever that list holds at the moment.
 */
package unnamed;

import eu.galsano.ubktouch.ui.adb.ActivityAdb;

public final class ActionPagerAdapter extends FragmentPagesAdapter {

    public final ActivityAdb activity;

    public ActionPagerAdapter(ActivityAdb activity, androidx.fragment.app.s fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.fragments.size();
    }

    @Override
    public final androidx.fragment.app.i getItem(int index) {
        return (androidx.fragment.app.i) activity.fragments.get(index);
    }

    @Override
    public final CharSequence getPageTitle(int index) {
        return "TODO";
    }

}
