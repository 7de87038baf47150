package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;

/**
 * One page per tab of the choose-action screen, in the order of its tabs; each page's fragment is
 * told the preference key being chosen for.
 */
public final class ActionsPagerAdapter extends FragmentPagerAdapter {
    public final ActivitySettingsChooseAction activity;
    public final String preferenceKey;

    public ActionsPagerAdapter(ActivitySettingsChooseAction activity, FragmentManager fragmentManager, String preferenceKey) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = activity.tabs.get(position).fragment;
        fragment.getArguments().putString("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", preferenceKey);
        return fragment;
    }

    @Override
    public final int getCount() {
        return activity.tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return activity.tabs.get(position).tag;
    }
}
