/*
 * Keeps lazy in-memory caches of action preferences: the full action list, per-app default actions
 * keyed by package and number, and custom default actions keyed by number. The two default-action
 * lists are built by scanning every stored preference key for a fixed prefix. Package and number
 * are parsed out of the key name, and the value stored under that key is the action. Each getter
 * loads its list when it is empty, and the reset methods clear lists so the next getter reads the
 * preferences again.
 */
package eu.galsano.ubktouch.model.preferences;

import com.syvetor.model.Action;

import java.util.ArrayList;
import java.util.List;

import unnamed.Prefs;
import unnamed.PreferencesUtil;

public class ActionPref {
    private static final String TAG = "ActionPref";
    private final List<AppActionDefaultAction> listAppActionDefaultAction;
    private final List<CustomActionDefault> listCustomActionDefault;
    private final List<Action> allActions;

    // Custom Manager Category
    public static final String CUSTOM_ACTION_MANAGER_CATEGORY = "CUSTOM_ACTION_MANAGER_CATEGORY";
            
    public static final String CUSTOM_ACTION_DEFAULT_ACTION = "CUSTOM_ACTION_DEFAULT_ACTION";
    public static final String CUSTOM_ACTION_DEFAULT_PREFIX = CUSTOM_ACTION_DEFAULT_ACTION + "_";
    public static final String APP_ACTION_DEFAULT_ACTION = "APP_ACTION_DEFAULT_ACTION";
    public static final String APP_ACTION_DEFAULT_ACTION_PREFIX = APP_ACTION_DEFAULT_ACTION + "_";
    public static final String APP_ACTION_DEFAULT_ACTION_SUFFIX = "_NUM_";

    public ActionPref() {
        listAppActionDefaultAction = new ArrayList<>();
        listCustomActionDefault = new ArrayList<>();
        allActions = new ArrayList<>();
    }

    /**
     * Reads the stored list once and keeps it until resetActions or resetAll. Because an empty
     * list means not loaded, an empty stored list is read again on every call.
     */
    public synchronized List<Action> getAllActions() {
        if (allActions.isEmpty())
            allActions.addAll(PreferencesUtil.readActionList("PAPER_BOOK_ACTIONS"));
        return allActions;
    }

    /**
     * Appends to the list without clearing it, so callers run it only while the list is empty.
     */
    private synchronized void loadAppActionDefaultAction() {
        for (String key : (List<String>) PreferencesUtil.getAllKeys()) {
            if (key == null) {
                continue;
            }
            // The key layout is prefix, package, _NUM_, number:
            // APP_ACTION_DEFAULT_ACTION_com.example_NUM_3 yields package com.example and number 3.
            // A matching key must contain _NUM_ followed by an integer; otherwise substring or
            // parseInt throws and the scan stops.
            if (key.contains(APP_ACTION_DEFAULT_ACTION_PREFIX)) {
                String pkg = key.substring(
                        key.indexOf(APP_ACTION_DEFAULT_ACTION_PREFIX) + APP_ACTION_DEFAULT_ACTION_PREFIX.length(),
                        key.indexOf(APP_ACTION_DEFAULT_ACTION_SUFFIX));
                int num = Integer.parseInt(key.substring(key.indexOf(APP_ACTION_DEFAULT_ACTION_SUFFIX) + APP_ACTION_DEFAULT_ACTION_SUFFIX.length()));
                String action = Prefs.readString(key, "");
                // Keys whose value reads as empty are left out, so an unset action counts as no
                // entry.
                if (!action.isEmpty()) {
                    listAppActionDefaultAction.add(new AppActionDefaultAction(pkg, num, action));
                }
            }
        }
    }

    private synchronized void loadCustomActionDefault() {
        for (String key : (List<String>) PreferencesUtil.getAllKeys()) {
            if (key == null) {
                continue;
            }
            if (key.contains(CUSTOM_ACTION_DEFAULT_PREFIX)) {
                // Everything after the prefix must be an integer: CUSTOM_ACTION_DEFAULT_ACTION_5
                // yields number 5.
                int num = Integer.parseInt(key.substring(key.indexOf(CUSTOM_ACTION_DEFAULT_PREFIX) + CUSTOM_ACTION_DEFAULT_PREFIX.length()));
                String action = Prefs.readString(key, "");
                if (!action.isEmpty()) {
                    listCustomActionDefault.add(new CustomActionDefault(num, action));
                }
            }
        }
    }

    /**
     * The first entry matching both package and number wins; null when none matches. The whole
     * lookup, including the load it triggers, is synchronized.
     */
    public synchronized String getAppActionDefaultAction(String pkg, int num) {
        // When no key matched during a load the list stays empty, so each lookup rescans all keys.
        if (listAppActionDefaultAction.isEmpty()) {
            loadAppActionDefaultAction();
        }
        for (AppActionDefaultAction aada : listAppActionDefaultAction) {
            if (AppActionDefaultAction.getPkg(aada).equals(pkg) && AppActionDefaultAction.getNum(aada) == num) {
                return AppActionDefaultAction.getAction(aada);
            }
        }
        return null;
    }

    public synchronized String getCustomActionDefault(int num) {
        if (listCustomActionDefault.isEmpty()) {
            loadCustomActionDefault();
        }
        for (CustomActionDefault cad : listCustomActionDefault) {
            if (cad == null)
                continue;
            if (CustomActionDefault.getNum(cad) == num) {
                return CustomActionDefault.getAction(cad);
            }
        }
        return null;
    }

    /**
     * Returns the cached list itself, so a later reset clears what the caller holds. Unlike the
     * lookups, this method is not synchronized apart from the load it triggers.
     */
    public List<AppActionDefaultAction> getListAppActionDefaultAction() {
        if (listAppActionDefaultAction.isEmpty()) {
            loadAppActionDefaultAction();
        }
        return listAppActionDefaultAction;
    }

    /**
     * Collects the action strings in list order, loading the entries first if needed.
     */
    public List<String> getListAppActionDefaultActionString() {
        List<String> list = new ArrayList<>();
        for (AppActionDefaultAction aada : getListAppActionDefaultAction()) {
            list.add(AppActionDefaultAction.getAction(aada));
        }
        return list;
    }

    public List<CustomActionDefault> getListCustomActionDefault() {
        if (listCustomActionDefault.isEmpty()) {
            loadCustomActionDefault();
        }
        return listCustomActionDefault;
    }

    public List<String> getListCustomActionDefaultString() {
        List<String> list = new ArrayList<>();
        for (CustomActionDefault aada : getListCustomActionDefault()) {
            list.add(CustomActionDefault.getAction(aada));
        }
        return list;
    }

    /**
     * Matches on number only, so an entry for any package counts.
     */
    public synchronized boolean hasAppActionDefaultAction(int indexSegment) {
        if (listAppActionDefaultAction.isEmpty()) {
            loadAppActionDefaultAction();
        }
        for (AppActionDefaultAction aada : listAppActionDefaultAction) {
            if (AppActionDefaultAction.getNum(aada) == indexSegment) {
                return true;
            }
        }
        return false;
    }

    // Reset
    public synchronized void resetAll() {
        listAppActionDefaultAction.clear();
        listCustomActionDefault.clear();
        allActions.clear();
    }

    public synchronized void resetActions() {
        allActions.clear();
    }

    public synchronized void resetCustomActions() {
        listCustomActionDefault.clear();
    }

    public synchronized void resetAppActionDefaultActions() {
        listAppActionDefaultAction.clear();
    }

    /**
     * Holds one parsed key; its fields are read through static accessors that take the instance.
     */
    public static class AppActionDefaultAction {
        private String pkg;
        private int num;
        private String action;

        public AppActionDefaultAction(String pkg, int num, String action) {
            super();
            this.pkg = pkg;
            this.num = num;
            this.action = action;
        }

        public static String getPkg(AppActionDefaultAction aada) {
            return aada.pkg;
        }

        public static int getNum(AppActionDefaultAction aada) {
            return aada.num;
        }

        public static String getAction(AppActionDefaultAction aada) {
            return aada.action;
        }
    }

    /**
     * The same kind of holder for custom defaults, with the number taken from the key.
     */
    public static class CustomActionDefault {
        private int num;
        private String action;

        public CustomActionDefault(int num, String action) {
            super();
            this.num = num;
            this.action = action;
        }

        public static int getNum(CustomActionDefault cad) {
            return cad.num;
        }

        public static String getAction(CustomActionDefault cad) {
            return cad.action;
        }

        @Override
        public String toString() {
            return "CustomActionDefault{" + "num=" + num + ", action='" + action + '\'' + '}';
        }
    }
}
