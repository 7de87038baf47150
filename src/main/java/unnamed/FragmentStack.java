/*
 * Keeps a back stack of fragments in one container, using the tags list as the stack with its top
 * at the end. push detaches the current top and adds the new fragment under a fresh tag. pop
 * removes the top and reattaches the one below, and popToRoot removes everything above the first
 * entry in one transaction. Each change commits synchronously, then refreshes the activity title
 * and a permission-screen preference.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

public final class FragmentStack {

    /**
     * Tags in push order; the last names the visible fragment and the first the root, which pop
     * and popToRoot never remove.
     */
    public final ArrayList<String> tags = new ArrayList<>();
    public final int containerId;
    public final FragmentManager fragmentManager;

    public ActivitySettingsMain activity;
    public int tagCounter = 0;
    public int enterAnim = 0;
    public int popAnim = 0;

    public FragmentStack(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    /**
     * Writes true for FRAGMENT_SETTINGS_PERMISSION only while the top is a
     * PermissionSettingsFragment. Does nothing until an activity is set.
     */
    public void updatePermissionState() {
        if (activity == null) {
            return;
        }

        Fragment current = currentFragment();
        activity.updateTitle();

        if (current instanceof PermissionSettingsFragment) {
            PreferencesUtil.writePreference(null, "FRAGMENT_SETTINGS_PERMISSION", true, false);
        } else {
            PreferencesUtil.writePreference(null, "FRAGMENT_SETTINGS_PERMISSION", false, false);
        }
    }

    public void pop() {
        if (tags.size() <= 1) {
            return;
        }

        FragmentTransaction ft = beginTransaction(popAnim);

        Fragment current = currentFragment();
        if (current != null) {
            ft.remove(current);
        }

        tags.remove(tags.size() - 1);

        Fragment resume = currentFragment();
        if (resume != null) {
            ft.attach(resume);
        }
        ft.commitNow();
        updatePermissionState();
    }

    public void push(TipsFragment fragment) {
        FragmentTransaction ft = beginTransaction(enterAnim);

        Fragment current = currentFragment();
        if (current != null) {
            ft.detach(current);
        }

        String tag = nextTag();
        ft.add(containerId, fragment, tag);
        ft.commitNow();

        // The tag is added only after the commit, so currentFragment above still returned the old
        // top to detach.
        tags.add(tag);
        updatePermissionState();
    }

    public FragmentTransaction beginTransaction(int animationType) {
        FragmentTransaction ft = fragmentManager.beginTransaction();

        // 0 means no custom animation; otherwise only the enter animation is set.
        if (animationType != 0) {
            ft.setCustomAnimations(animationType, 0, 0, 0);
        }

        return ft;
    }

    public Fragment currentFragment() {
        if (tags.isEmpty()) {
            return null;
        }
        String tag = tags.get(tags.size() - 1);
        return fragmentManager.findFragmentByTag(tag);
    }

    public String nextTag() {
        // Tags run fsn_0, fsn_1 and so on, and the counter never resets, so no tag repeats within
        // one stack.
        return "fsn_" + tagCounter++;
    }

    public void popToRoot() {
        if (tags.size() <= 1) {
            return;
        }

        FragmentTransaction ft = beginTransaction(popAnim);

        // Example: tags [fsn_0, fsn_2, fsn_3] lose fsn_3 and then fsn_2 in this transaction, and
        // fsn_0 is reattached.
        while (tags.size() > 1) {
            String tag = tags.remove(tags.size() - 1);
            Fragment frag = fragmentManager.findFragmentByTag(tag);
            if (frag != null) {
                ft.remove(frag);
            }
        }

        Fragment root = currentFragment();
        if (root != null) {
            ft.attach(root);
        }
        ft.commitNow();
        updatePermissionState();
    }
}
