/*
 * Caches preference data read from the Paper book: the full action list, per-app default actions
 * keyed by package and number, and custom default actions keyed by number. Each cache field stays
 * null until a getter or lookup first needs it; it is then filled by one read or by one scan of
 * every key in the book. The reset methods set fields back to null, so the next access reads
 * storage again. Lookups scan the loaded list linearly and return the first match, or null when
 * nothing matches.
 */
package eu.galsano.ubktouch.model;

import unnamed.Prefs;

import com.syvetor.model.Action;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferencesUtil;

public class ActionPref {
    /**
     * Null means not loaded yet; it is rebuilt whole by loadAppActionDefaultAction, never updated
     * entry by entry.
     */
    private List<AppActionDefaultAction> listAppActionDefaultAction;
    public static final String APP_ACTION_DEFAULT_ACTION_PREFIX = "APP_ACTION_DEFAULT_ACTION_";
    public static final String APP_ACTION_DEFAULT_ACTION = "APP_ACTION_DEFAULT_ACTION";
    public static final String APP_ACTION_DEFAULT_ACTION_SUFFIX = "_NUM_";

    private List<CustomActionDefault> listCustomActionDefault;
    public static final String CUSTOM_ACTION_DEFAULT_PREFIX = "CUSTOM_ACTION_DEFAULT_ACTION_";
    public static final String CUSTOM_ACTION_DEFAULT_ACTION = "CUSTOM_ACTION_DEFAULT_ACTION";
    public static final String CUSTOM_ACTION_MANAGER_CATEGORY = "CUSTOM_ACTION_MANAGER_CATEGORY";
    private List<Action> allActions;

    /**
     * Reads the list stored under "PAPER_BOOK_ACTIONS" only on first use, or after resetActions or
     * resetAll cleared it.
     */
    public List<Action> getAllActions() {
        if (allActions == null) {
            allActions = PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS");
        }
        return allActions;
    }

    public String getAppActionDefaultAction(String pkg, int num) {
        if (listAppActionDefaultAction == null) {
            loadAppActionDefaultAction();
        }
        // If two keys parse to the same package and number, the one met first in the book's key
        // order wins.
        for (AppActionDefaultAction aada : listAppActionDefaultAction)
            if (aada.pkg.equals(pkg) && aada.num == num) {
                return aada.action;
            }
        return null;
    }

    public String getCustomActionDefault(int num) {
        if (listCustomActionDefault == null) {
            loadCustomActionDefault();
        }
        for (CustomActionDefault cad : listCustomActionDefault)
            if (cad.num == num) {
                return cad.action;
            }
        return null;
    }

    public List<AppActionDefaultAction> getListAppActionDefaultAction() {
        if (listAppActionDefaultAction == null) {
            loadAppActionDefaultAction();
        }
        return listAppActionDefaultAction;
    }

    public List<CustomActionDefault> getListCustomActionDefault() {
        if (listCustomActionDefault == null) {
            loadCustomActionDefault();
        }
        return listCustomActionDefault;
    }

    // Keys have the form APP_ACTION_DEFAULT_ACTION_<package>_NUM_<number>
    public void loadAppActionDefaultAction() {
        listAppActionDefaultAction = new ArrayList<>();
        List<String> keys = Paper.book().getAllKeys();
        for (String key : keys)
            if (key.contains(APP_ACTION_DEFAULT_ACTION_PREFIX)) {
                // The package is the text between the end of the prefix and the first "_NUM_"; for
                // example, "APP_ACTION_DEFAULT_ACTION_com.example_NUM_3" gives package
                // "com.example". A key holding the prefix but no "_NUM_" makes indexOf return -1,
                // and substring then throws StringIndexOutOfBoundsException.
                String pkg = key.substring(key.indexOf(APP_ACTION_DEFAULT_ACTION_PREFIX) + APP_ACTION_DEFAULT_ACTION_PREFIX.length(), key.indexOf(APP_ACTION_DEFAULT_ACTION_SUFFIX));
                // Everything after "_NUM_" must parse as an int ("...NUM_3" gives 3), otherwise
                // Integer.parseInt throws NumberFormatException and loading stops.
                int num = Integer.parseInt(key.substring(key.indexOf(APP_ACTION_DEFAULT_ACTION_SUFFIX) + APP_ACTION_DEFAULT_ACTION_SUFFIX.length()));
                String action = Prefs.readString(key, null);
                listAppActionDefaultAction.add(new AppActionDefaultAction(pkg, num, action));
            }
    }

    // Keys have the form CUSTOM_ACTION_DEFAULT_ACTION_<number>
    public void loadCustomActionDefault() {
        listCustomActionDefault = new ArrayList<>();
        List<String> keys = Paper.book().getAllKeys();
        for (String key : keys)
            if (key.contains(CUSTOM_ACTION_DEFAULT_PREFIX)) {
                // The rest of the key after the prefix must be a plain integer; for example,
                // "CUSTOM_ACTION_DEFAULT_ACTION_4" gives 4. Because the test is contains, text
                // before the prefix is ignored.
                int num = Integer.parseInt(key.substring(key.indexOf(CUSTOM_ACTION_DEFAULT_PREFIX) + CUSTOM_ACTION_DEFAULT_PREFIX.length()));
                String action = Prefs.readString(key, null);
                listCustomActionDefault.add(new CustomActionDefault(num, action));
            }
    }

    /**
     * Clears only the cached action list; both default-action lists stay loaded.
     */
    public void resetActions() {
        allActions = null;
    }

    public void resetAll() {
        listAppActionDefaultAction = null;
        listCustomActionDefault = null;
        allActions = null;
    }

    public void resetAppActionDefaultActions() {
        listAppActionDefaultAction = null;
    }

    public void resetCustomActions() {
        listCustomActionDefault = null;
    }

    /**
     * An inner, non-static class, so each instance is tied to an ActionPref; the outer class reads
     * its private fields directly in the lookups.
     */
    public class AppActionDefaultAction {
        private String action;
        private int num;
        private String pkg;

        public AppActionDefaultAction(String pkg, int num, String action) {
            this.pkg = pkg;
            this.num = num;
            this.action = action;
        }
    }

    public class CustomActionDefault {
        private String action;
        private int num;

        public CustomActionDefault(int num, String action) {
            this.num = num;
            this.action = action;
        }
    }
}
