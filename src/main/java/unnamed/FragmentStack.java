package unnamed;

import androidx.fragment.app.h;
import androidx.fragment.app.r;
import androidx.fragment.app.xwzp;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.util.ArrayList;

/**
 * Keeps its own list of fragment tags with the top last. Index 0 is the root, and pop() and
 * popToRoot() never remove it.
 */
public final class FragmentStack {

    public final ArrayList<String> tags = new ArrayList<>();
    public final int containerId;
    public final r fragmentManager;

    public ActivitySettingsMain activity;
    public int tagCounter = 0;
    public int enterAnim = 0;
    public int popAnim = 0;

    public FragmentStack(r fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void updatePermissionState() {
        if (activity == null) {
            return;
        }

        h current = currentFragment();
        activity.updateTitle();

        if (current instanceof PermissionSettingsFragment) {
            PreferencesUtil.writePreference(null, "FRAGMENT_SETTINGS_PERMISSION", true, false);
        } else {
            PreferencesUtil.writePreference(null, "FRAGMENT_SETTINGS_PERMISSION", false, false);
        }
    }

    public void pop() {
        // With one tag or none there is nothing above the root to pop.
        if (tags.size() <= 1) {
            return;
        }

        xwzp ft = beginTransaction(popAnim);

        h current = currentFragment();
        if (current != null) {
            ft.f(current);
        }

        // The tag is dropped only after the old top was queued, so currentFragment() now yields
        // the fragment underneath.
        tags.remove(tags.size() - 1);

        h resume = currentFragment();
        if (resume != null) {
            ft.rqym(new LifecycleOperation(resume, 7));
        }
        ft.tfhs();
        updatePermissionState();
    }

    public void push(TipsFragment fragment) {
        xwzp ft = beginTransaction(enterAnim);

        h current = currentFragment();
        if (current != null) {
            ft.bgdu(current);
        }

        String tag = nextTag();
        ft.cjea(containerId, fragment, tag, 1);
        ft.tfhs();

        // Appended after the transaction, so currentFragment() earlier in this method still
        // returned the previous top.
        tags.add(tag);
        updatePermissionState();
    }

    public xwzp beginTransaction(int animationType) {
        r fm = fragmentManager;
        xwzp ft = new xwzp(fm);

        // Zero leaves the transaction's animation fields at their defaults.
        if (animationType != 0) {
            ft.rqym = animationType;
            ft.nvkl = 0;
            ft.tfhs = 0;
            ft.bgdu = 0;
        }

        return ft;
    }

    public h currentFragment() {
        if (tags.isEmpty()) {
            return null;
        }
        String tag = tags.get(tags.size() - 1);
        return fragmentManager.v(tag);
    }

    public String nextTag() {
        // Tags run "fsn_0", "fsn_1", and so on. The counter is never reset, so a tag is never
        // reused after a pop.
        return "fsn_" + tagCounter++;
    }

    public void popToRoot() {
        if (tags.size() <= 1) {
            return;
        }

        xwzp ft = beginTransaction(popAnim);

        while (tags.size() > 1) {
            String tag = tags.remove(tags.size() - 1);
            h frag = fragmentManager.v(tag);
            if (frag != null) {
                ft.f(frag);
            }
        }

        h root = currentFragment();
        if (root != null) {
            ft.rqym(new LifecycleOperation(root, 7));
        }
        ft.tfhs();
        updatePermissionState();
    }
}
