/*
 * Holds the root of the preference model: a main, a cursor and an action preference object, plus
 * one MenuPref per menu id, kept sorted by id in a TreeMap. The constructor creates the main
 * preferences first, because the menu ids come from PrefUtils.getMenus with its getPro() value.
 * Only the keys of that map are used, and each becomes a MenuPref built with the shared icon size.
 * Per-menu methods other than getMenuPref forward to the matching MenuPref and do nothing when the
 * map is null or the id is absent. resetAll clears every cached child and drops the menu map,
 * which getMenusPref or getMenuPref rebuilds on the next call.
 */
package eu.galsano.ubktouch.model;

import unnamed.Prefs;

import android.content.Intent;

import java.util.Map;
import java.util.TreeMap;

import unnamed.PreferencesUtil;

public class AllPref {
    private ActionPref actionPref;
    private CursorPref cursorPref;
    private int iconSize;
    private MainPref mainPref;
    /**
     * Public and set to null by resetAll and resetMenusPref, so direct readers must expect null.
     */
    public TreeMap<Integer, MenuPref> menusPref = new TreeMap<>();

    public AllPref(int dev_iconSize) {
        this.iconSize = dev_iconSize;
        mainPref = new MainPref();
        Map<Integer, ?> allMenus = PrefUtils.getMenus(mainPref.getPro());
        for (Map.Entry<Integer, ?> e : allMenus.entrySet()) {
            MenuPref mp = new MenuPref(e.getKey(), iconSize);
            menusPref.put(e.getKey(), mp);
        }
    }

    /**
     * Repeats the constructor's menu build, using whatever mainPref currently holds, and replaces
     * the map with fresh MenuPref objects.
     */
    private void loadMenusPref() {
        menusPref = new TreeMap<>();
        Map<Integer, ?> allMenus = PrefUtils.getMenus(mainPref.getPro());
        for (Map.Entry<Integer, ?> e : allMenus.entrySet()) {
            MenuPref mp = new MenuPref(e.getKey(), iconSize);
            menusPref.put(e.getKey(), mp);
        }
    }

    /**
     * All three val overloads read the same extra key with a typed getter; the int and boolean
     * forms return defValue when the extra is absent.
     */
    public static int val(Intent mIntent, int defValue) {
        return mIntent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", defValue);
    }

    public static String val(Intent mIntent) {
        return mIntent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
    }

    public static boolean val(Intent mIntent, boolean defValue) {
        return mIntent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", defValue);
    }

    public ActionPref getActionPref() {
        if (actionPref == null) {
            actionPref = new ActionPref();
        }
        return actionPref;
    }

    public CursorPref getCursorPref() {
        if (cursorPref == null) {
            cursorPref = new CursorPref();
        }
        return cursorPref;
    }

    /**
     * Returns -1 for an unknown id and also while the map is null, since this method does not
     * trigger a reload.
     */
    public int getGravity(int menuId) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                return mp.getGravity();
            }
        }
        return -1;
    }

    public int getIconSize() {
        return iconSize;
    }

    public MainPref getMainPref() {
        if (mainPref == null) {
            mainPref = new MainPref();
        }
        return mainPref;
    }

    public MenuPref getMenuPref(int menuId) {
        if (menusPref == null) {
            loadMenusPref();
        }
        // Yields null both for an id that getMenus did not list and for a key mapped to null.
        if (menusPref.containsKey(menuId)) {
            MenuPref menuPref = menusPref.get(menuId);
            if (menuPref != null) {
                return menuPref;
            }
        }
        return null;
    }

    public TreeMap<Integer, MenuPref> getMenusPref() {
        if (menusPref == null) {
            loadMenusPref();
        }
        return menusPref;
    }

    public void resetActions(int menuId) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.resetActions();
            }
        }
    }

    public void resetAll() {
        if (cursorPref != null) {
            cursorPref.resetAll();
        }
        if (mainPref != null) {
            mainPref.resetAll();
        }
        if (actionPref != null) {
            actionPref.resetAll();
        }
        if (menusPref != null) {
            // Every MenuPref is reset before the map is discarded; the next load builds new
            // objects rather than reusing these.
            for (Map.Entry<Integer, MenuPref> e : menusPref.entrySet()) {
                menusPref.get(e.getKey()).resetAll();
            }
            menusPref = null;
        }
    }

    public void resetAll(int menuId) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.resetAll();
            }
        }
    }

    /**
     * Unlike resetAll, drops the map without resetting the MenuPref objects in it.
     */
    public void resetMenusPref() {
        menusPref = null;
    }

    public void resetPrefAnimationPreset(int menuId) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.resetPrefAnimationPreset();
            }
        }
    }

    public void resetPrefSizePreset(int menuId) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.resetPrefSizePreset();
            }
        }
    }

    public void resetTriggerActions(int menuId) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.resetTriggerActions();
            }
        }
    }

    /**
     * Silently does nothing while the map is null, for example right after resetAll until a getter
     * rebuilds it.
     */
    public void setPref(int menuId, String key, int value) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.setPref(key, value);
            }
        }
    }

    public void setPref(int menuId, String key, Intent intent) {
        if (menusPref != null) {
            MenuPref mp = menusPref.get(menuId);
            if (mp != null) {
                mp.setPref(key, intent);
            }
        }
    }
}
