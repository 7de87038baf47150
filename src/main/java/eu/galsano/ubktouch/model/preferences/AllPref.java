/*
 * Central holder for the settings objects: one MainPref, one ActionPref created on first request,
 * and a MenuPref for each trigger gravity, kept in a TreeMap ordered by gravity. The menu map is
 * built from the gravities in PreferencesUtil.getTriggerGravities, each with the default icon
 * size. Per-gravity setters and resets forward to the matching MenuPref. They do nothing when that
 * gravity has no menu or when resetMenusPref has dropped the map; only getMenuPref and
 * getMenusPref rebuild it. The static val helpers read the single value extra carried by a
 * settings intent.
 */
package eu.galsano.ubktouch.model.preferences;

import android.content.Intent;

import eu.galsano.preference.AppSettings;

import java.util.Map;
import java.util.TreeMap;

import unnamed.PreferencesUtil;

public class AllPref {
    private ActionPref actionPref;
    private TreeMap<Integer, MenuPref> menusPref;
    private MainPref mainPref;
    private int iconSizeDefault;

    public AllPref(int iconSizeDefault) {
        menusPref = new TreeMap<>();
        this.iconSizeDefault = iconSizeDefault;
        // mainPref is still null here, so this call creates the MainPref.
        mainPref = getMainPref();
        // Initialize Menu(S)
        Map<Integer, ?> mapGravInt = PreferencesUtil.getTriggerGravities();
        for (Integer grav : mapGravInt.keySet()) {
            menusPref.put(grav, new MenuPref(grav, iconSizeDefault));
        }
    }

    /**
     * Rebuilds the map from the current gravities, keeping any existing MainPref.
     */
    private void loadMenusPref() {
        menusPref = new TreeMap<>();
        mainPref = getMainPref();
        // Initialize Menu(S)
        Map<Integer, ?> mapGravInt = PreferencesUtil.getTriggerGravities();
        for (Integer grav : mapGravInt.keySet()) {
            menusPref.put(grav, new MenuPref(grav, iconSizeDefault));
        }
    }

    public static String val(Intent intent) {
        return intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
    }

    /**
     * Falls back to def only when the string extra is absent or null.
     */
    public static String val(Intent intent, String def) {
        String val = intent.getStringExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
        return (val == null) ? def : val;
    }

    public static int val(Intent intent, int def) {
        return intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", def);
    }

    public static boolean val(Intent intent, boolean def) {
        return intent.getBooleanExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", def);
    }

    public ActionPref getActionPref() {
        if (actionPref == null) {
            actionPref = new ActionPref();
        }
        return actionPref;
    }

    /**
     * Returns the menu's EDGE_GRAVITY setting, or -1 when there is no map or no menu for that
     * gravity.
     */
    public int getGravity(int GRAV) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(GRAV);
            if (menuPref != null)
                return menuPref.getInt(AppSettings.EDGE_GRAVITY);
        }
        return -1;
    }

    public int getIconSizeDefault() {
        return iconSizeDefault;
    }

    public MainPref getMainPref() {
        if (mainPref == null) {
            mainPref = new MainPref();
        }
        return mainPref;
    }

    /**
     * Rebuilds the map if resetMenusPref dropped it, then returns null for a gravity that had no
     * trigger entry.
     */
    public MenuPref getMenuPref(int GRAV) {
        if (menusPref == null) {
            loadMenusPref();
        }
        if (menusPref.containsKey(GRAV)) {
            MenuPref menuPref = menusPref.get(GRAV);
            return menuPref != null ? menuPref : null;
        }
        return null;
    }

    public TreeMap<Integer, MenuPref> getMenusPref() {
        if (menusPref == null) {
            loadMenusPref();
        }
        return menusPref;
    }

    public void resetActions(int gravity) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null) {
                menuPref.resetActions();
            }
        }
    }

    //resetAll
    public void resetAll() {
        // Resets each object that already exists; none are created here, and the menu map itself
        // stays in place.
        if (mainPref != null) {
            mainPref.resetAll();
        }
        if (actionPref != null) {
            actionPref.resetAll();
        }
        if (menusPref != null) {
            for (Map.Entry<Integer, MenuPref> entry : menusPref.entrySet()) {
                menusPref.get(entry.getKey()).resetAll();
            }
        }
    }

    public void resetAllMenusPref(int gravity) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.resetAll();
        }
    }

    // Custom reset menuPrefs for re-generation
    public void resetMenusPref() {
        // Clears the reference only. The next getMenuPref or getMenusPref call rebuilds the map,
        // and per-gravity calls made before that are ignored.
        menusPref = null;
    }

    public void resetPrefAnimationPreset(int gravity) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.resetPrefAnimationPreset();
        }
    }

    public void resetPrefSizePreset(int gravity) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.resetPrefSizePreset();
        }
    }

    public void resetTriggerActions(int gravity) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.resetTriggerActions();
        }
    }

    /**
     * Despite the name, this form calls the menu's remove with the key instead of storing a value.
     */
    public void setPref(int gravity, String key) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.remove(key);
        }
    }

    public void setPref(int gravity, String key, int value) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.setPref(key, value);
        }
    }

    /**
     * Passes the whole intent on to that menu's setPref.
     */
    public void setPref(int gravity, String key, Intent intent) {
        if (menusPref != null) {
            MenuPref menuPref = menusPref.get(gravity);
            if (menuPref != null)
                menuPref.setPref(key, intent);
        }
    }
}
