/*
 * Reads and writes the app's settings through one funnel, writePreference, which can stage a value
 * on a SharedPreferences editor and also always stores it in the memory-backed key-value store
 * reached through Prefs. Reads go to MMKV first; a key still held only in Paper is copied into
 * MMKV, then deleted from Paper and from Prefs.allKeys, so each key is moved once. Per-trigger
 * settings are kept under keys built from a base key plus a trigger id, and the "TRIGGERS" set
 * lists which ids exist. A backup is a Java-serialized map whose keys are encrypted, and importing
 * one clears both stores, writes the entries back and runs migratePreferences to bring older
 * layouts up to the current version. initStore must run before any read or write, and methods that
 * take an editor leave applying it to the caller unless they get an apply flag.
 */
package unnamed;

import eu.galsano.ubktouch.action.model.MenuActionNative;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.util.Base64;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvetor.model.Action;
import com.tencent.mmkv.MMKV;

import eu.galsano.preference.AppSettings;
import eu.galsano.preference.PreferenceConstants;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.model.preferences.MenuPref;
import eu.galsano.ubktouch.service.AccessibleService;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Holds only static members, so it is used without an instance; shared state lives in Prefs, in
 * Paper and in the SharedPreferences file that getPrefs opens.
 */
public abstract class PreferencesUtil {
    /**
     * Returns the MMKV copy when one exists; otherwise a set found in Paper is moved into MMKV and
     * returned. When neither store has the key, when Paper holds null, or when any step throws,
     * defValue itself is returned unchanged.
     */
    public static Set<String> readStringSet(String key, HashSet<String> defValue) {
        MMKV mmkv = Prefs.store;
        if (mmkv.contains(key)) return mmkv.decodeStringSet(key, defValue);
        try {
            if (Prefs.loadKeys().contains(key)) {
                Set<String> value = Paper.book().read(key);
                if (value != null){
                    // The value is encoded into MMKV before it is deleted from Paper, so if the
                    // delete throws the set is already in MMKV and the next call finds it there,
                    // even though this call then returns defValue.
                    mmkv.encode(key, value);
                    Paper.book().delete(key);
                    Prefs.allKeys.remove(key);
                    return value;
                }
            }
        } catch (Exception e) {
            Logger2.tag("MMKVUtil").error(e, "readStringSet");
        }
        return defValue;
    }
    /**
     * MMKV holds the trigger ids as a JSON string under "TRIGGERS", which Gson parses into a set
     * of Integers. A stored string that fails to parse is logged and gives defValue; Paper is not
     * consulted in that case.
     */
    public static Set<Integer> readTriggers(HashSet<Integer> defValue) {
        Gson serializer = Prefs.serializer;
        MMKV mmkv = Prefs.store;
        String json = mmkv.decodeString("TRIGGERS", null);
        if (json != null) {
            try {
                Type type = new IntSetTypeToken().getType();
                return (Set<Integer>) serializer.fromJson(json, TypeToken.get(type));
            } catch (Exception e) {
                Logger2.tag("MMKVUtil").error(e, "readIntSet Exception");
                return defValue;
            }
        }
        else{
            try {
                if (Prefs.loadKeys().contains("TRIGGERS")) {
                    Set<Integer> value = Paper.book().read("TRIGGERS");
                    if (value != null){
                        // Migrate
                        Type type = new IntSetJsonTypeToken().getType();
                        // A set found in Paper is turned into JSON, stored in MMKV and removed
                        // from Paper and from allKeys, so later calls take the JSON branch above.
                        json = serializer.toJson(value, type);
                        mmkv.encode("TRIGGERS", json);
                        Paper.book().delete("TRIGGERS");
                        Prefs.allKeys.remove("TRIGGERS");
                        return value;
                    }
                }
            } catch (Exception e) {
                Logger2.tag("MMKVUtil").error(e, "readIntSet ignored");
            }
        }
        return defValue;
    }

    /**
     * The setting's default is cast to String, so this only works for settings whose default is a
     * String or null.
     */
    public static String getStringSetting(AppSettings settingsValue) {
        return Prefs.readString(settingsValue.getKey(), (String) settingsValue.getDefaultValue());
    }

    /**
     * Log tag for the messages this class writes itself; the migration readers log under
     * "MMKVUtil".
     */
    private static final String TAG = "PreferencesUtil";
    /**
     * volatile makes the true written inside the lock visible to the unlocked first check in
     * initStore on other threads.
     */
    public static volatile boolean initialized = false;

    /**
     * Double-checked locking: concurrent callers block on the class lock and only the first one
     * initializes MMKV and Paper; later calls return after one volatile read.
     */
    public static void initStore(Context context) {
        if (!initialized) {
            synchronized (PreferencesUtil.class) {
                if (!initialized) {
                    // The application context is passed so the libraries keep no reference to a
                    // shorter-lived component that might have been handed in.
                    MMKV.initialize(context.getApplicationContext());
                    // Values not yet moved to MMKV are still read from Paper (see MmkvUtil).
                    Paper.init(context.getApplicationContext());
                    initialized = true;
                }
            }
        }
    }

    /**
     * String.matches must match the whole key, hence the trailing ".*": a key made of one to nine
     * digits, then the click identifier's key, then any text passes, and a key without leading
     * digits fails. The identifier is inserted into the pattern as it is, without quoting.
     */
    public static boolean isClickKey(String key) {
        return key.matches("^\\d{1,9}"+ PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getKey()+".*");
    }

    /**
     * Fresh arrays are built on every call, so a caller may change the result without affecting
     * later calls. Preset 2 gives {90, 70, 25, 15}, preset 1 gives {50, 25, 7, 7}, and 0 or any
     * other number gives {60, 45, 15, 10}.
     */
    public static int[] getDefaultSizes(int preset) {
        int[]sizes0 = new int[]{60, 45, 15, 10};
        int[]sizes1 = new int[]{50, 25, 7, 7};
        int[]sizes2 = new int[]{90, 70, 25, 15};
        switch (preset) {
            case 2:
                return sizes2;
            case 1:
                return sizes1;
            case 0:
            default:
                return sizes0;
        }
    }

    /**
     * Only the single last character is read: "menu12" gives 2 and "abc" gives -1. A null text
     * makes the matcher throw, which is logged and also gives -1.
     */
    public static int parseTrailingDigit(String text) {
        try {
            Pattern pattern = Pattern.compile("\\d$");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) return Integer.parseInt(matcher.group());
        }
        catch (Exception e) {Logger2.tag(TAG).error(e);}
        return -1;
    }

    /**
     * At most nine leading digits are taken, so the value stays below 1,000,000,000 and
     * Integer.parseInt cannot overflow; "1234567890x" gives 123456789 and "x12" gives -1.
     */
    public static int parseLeadingNumber(String text) {
        try {
            Pattern pattern = Pattern.compile("^\\d{1,9}");
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) return Integer.parseInt(matcher.group());
        }
        catch (Exception e) {Logger2.tag(TAG).error(e);}
        return -1;
    }

    /**
     * The write runs on the background executor, so a read that follows right away may still see
     * the old value.
     */
    public static void saveNumberInBackground(String key, Number value) {
        ThreadPoolManager.runTask(new DispatchTask2(key, 3, value), ExecutorType.BACKGROUND);
    }

    /**
     * Return codes of getSetType, switched on in writePreference; -2 means an empty set and -1
     * means not a set, or a set whose first element is neither Integer nor String.
     */
    private static final int INVALID_SET = -1;
    private static final int INVALID_SET_EMPTY = -2;
    private static final int INTEGER_SET = 1;
    private static final int STRING_SET = 0;

    /**
     * A value stored as a String makes Prefs.readInt throw ClassCastException; the String is then
     * read and parsed, so a stored "25" gives 25.
     */
    public static int readIntPref(int defValue, String key) {
        try {
            return Prefs.readInt(defValue, key);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(Prefs.readString(key, String.valueOf(defValue)));
            } catch (ClassCastException ex) { }
        }
        return defValue;
    }

    /**
     * Counts calls in "CLICK_COUNT" and returns true only after more than 250 of them, when
     * userChoice is not 0 and the stored wait in minutes has passed since the popup was last
     * shown.
     */
    public static boolean shouldShowRatingPopup(int userChoice) {
        int click = readIntPref(0, "CLICK_COUNT") + 1;
        saveNumberInBackground("CLICK_COUNT", click);
        if (click > 250 && userChoice != 0) {
            long popupLastTime = Prefs.readLong("LAST_TIME_POPUP_ENJOY_APP_SHOWN", 0L);
            int delay = readIntPref(20, "MINUTE_WAIT_TO_SHOW_POPUP_ENJOY_APP_SHOWN");
            Date now = new Date();
            // Elapsed milliseconds divided by 60000 and truncated, so 30 minutes 59 seconds counts
            // as 30; with no recorded time the start value 0 makes the gap very large and the wait
            // is always met.
            int mins = (int) ((now.getTime()-popupLastTime)/60000);
            if (mins >= delay) {
                // show Popup
                Random rand = new Random();
                saveNumberInBackground("LAST_TIME_POPUP_ENJOY_APP_SHOWN", now.getTime());
                // nextInt(20) yields 0 to 19, so the next wait is 2 to 21 minutes; the default
                // wait before any popup has been recorded is 20.
                saveNumberInBackground("MINUTE_WAIT_TO_SHOW_POPUP_ENJOY_APP_SHOWN", rand.nextInt(20) + 2);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the stored settings of every listed trigger with an id above 3, then stores an empty
     * trigger set; settings of ids 0 to 3 stay in the file.
     */
    public static void resetTriggers(Context context) {
        TreeMap<Integer, Integer> triggersGravity = getTriggerGravities();
        SharedPreferences.Editor editor = getEditor(context);
        for (Integer id : triggersGravity.keySet()) {
            // Only ids below the limit used by getTriggerGravities appear in this map, so listed
            // ids at or above that limit keep their settings.
            if (id > 3) removeMenuPrefs(editor, id);
        }
        // getSetType reports an empty set as INVALID_SET_EMPTY, which writePreference stores as an
        // empty string set in the file and an empty set in memory.
        writePreference(editor, "TRIGGERS", new HashSet<>(), false);
        editor.apply();
    }

    /**
     * The id's settings are removed and the id is dropped from the trigger set on the same editor,
     * which is applied before the service is told to remove the trigger.
     */
    public static void removeTrigger(Context context, int id) {
        SharedPreferences.Editor editor = getEditor(context);
        removeMenuPrefs(editor, id);
        // remove from list for each edge
        Set<Integer> triggers = readTriggers(new HashSet<>());
        // Works on a new HashSet, so the set returned by readTriggers is never modified.
        Set<Integer> elements = new HashSet<>(triggers);
        elements.remove(id);
        writePreference(editor, "TRIGGERS", elements, false);
        editor.apply();
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_REMOVE_TRIGGER"));
    }

    /**
     * The edgeGravity argument is used as the trigger index in every key built here; both callers
     * shown pass a trigger id. Menu and sub-menu keys are removed for slots 0 to 3, the click keys
     * for slot 0 only.
     */
    public static void removeMenuPrefs(SharedPreferences.Editor editor, int edgeGravity) {
        removePref(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(edgeGravity, 0));
        removePref(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(edgeGravity, 1));
        removePref(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(edgeGravity, 2));
        removePref(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(edgeGravity, 3));

        removePref(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(edgeGravity, 0));
        removePref(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(edgeGravity, 1));
        removePref(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(edgeGravity, 2));
        removePref(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(edgeGravity, 3));

        removePref(editor, PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getPrefKey(edgeGravity, 0));
        removePref(editor, PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(edgeGravity, 0));
        removePref(editor, PreferenceConstants.PreferenceKey.DOUBLE_CLICK_IDENTIFIER.getPrefKey(edgeGravity, 0));
        // each call removes one indexed key and hands over the builder for the next one
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_INITIALIZED, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.ANIMATION_CONFIGURATION_PRESET, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.ANIMATION_FOLLOW_TOUCH, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.PIE_ANIMATION_PERIOD, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.CHOOSE_UI, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.CURVE_NORMAL_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.CURVE_SUB_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.DRAG_FRICTION, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.DRAG_TENSION, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_GRAVITY, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_HEIGHT_RATIO, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_POSITION, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_SWIPE_ACTION_DISTANCE, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_SWITCH, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.EDGE_THICKNESS, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.ICON_SIZE, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.MENU_ICONS_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.MENU_WAVE_SHOW_UNSELECTED_WAVE, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.ORIGIN_POINT, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.PIE_INNER_RADIUS, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.PIE_NORMAL_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.PIE_OUTER_RADIUS, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.PIE_SELECTED_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.PIE_SUB_COLOR, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.RELEASE_FRICTION, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.RELEASE_TENSION, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.SECONDARY_ACTION_AUTO_TRIGGER, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.SECONDARY_ACTION_DISTANCE, stringBuilder, edgeGravity, editor);
        stringBuilder = PrefKeyChain.removeNext(AppSettings.SIZE_CONFIGURATION_PRESET, stringBuilder, edgeGravity, editor);
        // The last removeNext result gets the key of SECONDARY_ACTION_WAITING_TIME and the index
        // appended, and that key is removed directly through removePref.
        removePref(editor, PrefKeyChain.removeNext(AppSettings.USE_SPRING, stringBuilder, edgeGravity, editor)
                .append(AppSettings.SECONDARY_ACTION_WAITING_TIME.getKey()).append(edgeGravity).toString());
    }

    /**
     * deleteKey hands the store removal to a background task, while the file removal only takes
     * effect when the caller applies or commits the editor.
     */
    public static void removePref (SharedPreferences.Editor editor, String key) {
        deleteKey(key);
        editor.remove(key);
    }

    /**
     * A null context gives a null editor; writePreference then updates only the memory store.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        if(context==null)return null;
        return getPrefs(context).edit();
    }

    /**
     * The store takes again every value of the preferences file, converted as writePreference
     * converts it; used after an editor of that file has been applied.
     */
    public static void reload(Context context) {
        // A null editor is passed, so the file is not rewritten; values pass through the same
        // per-key conversions, so for example a uiPrefKeys String such as "12" is stored in memory
        // as the Integer 12.
        for (Map.Entry<String, ?> entry : getPrefs(context).getAll().entrySet()) {
            writePreference(null, entry.getKey(), entry.getValue(), false);
        }
    }

    /**
     * Creates triggers 0, 1 and 2 on the left, right and bottom edges, sets the side edges' height
     * ratio on Android 10 and later, and then tells the service about the triggers.
     */
    public static void setupDefaults(Context context) {
        HashSet<Integer> triggers = new HashSet<>();
        triggers.add(0);
        triggers.add(1);
        triggers.add(2);
        // putPreference and each putIndexedSettingValue below use their own editor and apply it at
        // once.
        putPreference(context, "TRIGGERS", triggers);
        // left
        putIndexedSettingValue(context, AppSettings.EDGE_GRAVITY, 0, Gravity.LEFT);
        // right
        putIndexedSettingValue(context, AppSettings.EDGE_GRAVITY, 1, Gravity.RIGHT);
        // bottom
        putIndexedSettingValue(context, AppSettings.EDGE_GRAVITY, 2, Gravity.BOTTOM);
        // From API 30 the display comes from the context itself; on API 29 it comes from
        // WindowManager. getRealSize gives the full height, including system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // get full screen height
            Point size = new Point();
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R )
                context.getDisplay().getRealSize(size);
            else
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
            //height ratio
            int navigationBarSize = AppUtil.dpToPixels(200);
            // The height ratio is 200dp as a percentage of the full screen height, using integer
            // division: if 200dp converts to 550 pixels on a 2400-pixel-high screen, 550*100/2400
            // = 22.
            int convertedHeight = navigationBarSize*100/size.y;
            putIndexedSettingValue(context, AppSettings.EDGE_HEIGHT_RATIO, 0, convertedHeight);
            putIndexedSettingValue(context, AppSettings.EDGE_HEIGHT_RATIO, 1, convertedHeight);
        }

        AccessibilityUtils.sendAddTrigger(context);
    }

    /**
     * Writes the gravity, adds the id to the trigger set, and sets position 90 and height ratio
     * 10, all on one editor; the service is then told about the new trigger.
     */
    public static void addTrigger(Context context, int id, int gravity) {
        SharedPreferences.Editor editor = getEditor(context);
        // gravity
        putIndexedSetting(editor, AppSettings.EDGE_GRAVITY, id, gravity, false);
        // add trigger
        Set<Integer> triggers = readTriggers(new HashSet<>());
        Set<Integer> elements = new HashSet<>(triggers);
        elements.add(id);
        writePreference(editor, "TRIGGERS", elements, false);

        putIndexedSetting(editor, AppSettings.EDGE_POSITION, id, 90, false);
        // Only this last write passes apply=true, which applies every change staged on the editor
        // by the calls above.
        putIndexedSetting(editor, AppSettings.EDGE_HEIGHT_RATIO, id, 10, true);

        AccessibilityUtils.sendAddTrigger(context);
    }

    /**
     * Returns the smallest non-negative id not in the trigger set, walking the sorted ids: for {0,
     * 1, 3}, free goes 0, then 1, then 3 differs from 2, so 2 is returned; {2, 4} returns 0 at
     * once.
     */
    public static int findFreeTriggerIndex() {
        Set<Integer> triggers = readTriggers(new HashSet<>());
        List<Integer> triggersCurrent = new ArrayList<>();
        for(Integer trigger : triggers) {
            triggersCurrent.add(trigger);
        }
        Collections.sort(triggersCurrent);
        int free = -1;
        for(Integer trigger : triggersCurrent) {
            if(free == -1) {
                if (trigger > 0) return 0;
                else free=trigger;
            }
            else {
                if (trigger != free+1) return free+1;
                free=trigger;
            }
        }
        // After a run with no gap the next id is returned, so {0, 1, 2} gives 3 and an empty set
        // gives -1 + 1 = 0.
        return free+1;
    }

    /**
     * Return the type of the elements of a set
     * @param set the object to check
     * @return INVALID_SET       not a set, or the element is neither an integer nor a string
     *         INVALID_SET_EMPTY the set has no element
     *         INTEGER_SET       the element of set is a integer
     *         STRING_SET        the element of set is a string
     */
    public static int getSetType(Object set){
        // Only the element the iterator returns first is inspected, so a set holding both Integers
        // and Strings is classified by whichever one that is.
        if (set instanceof Set<?>) {
            Set<?> tmp = (Set<?>)set;
            //no element
            if(tmp.size() == 0){
                return INVALID_SET_EMPTY;
            }

            Object element = tmp.iterator().next();
            if (element instanceof Integer) {
                return INTEGER_SET;
            }
            else if (element instanceof String) {
                return STRING_SET;
            }
        }
        //set is invalid set
        return INVALID_SET;
    }

    /**
     * Writes the setting's default under its indexed key without applying the editor. Each branch
     * passes the same default object, and a default whose class differs from the declared type
     * makes the cast throw ClassCastException.
     */
    public static void resetSetting(SharedPreferences.Editor editor, AppSettings value, int index) {
        Type type = value.getType();
        if (type == Integer.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), index), (Integer) value.getDefaultValue(), false);
        } else if (type == Boolean.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), index), (Boolean) value.getDefaultValue(), false);
        } else if (type == String.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), index), (String) value.getDefaultValue(), false);
        } else {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), index), value.getDefaultValue(), false);
        }
    }

    /**
     * Writes the value and applies the context's editor at once; a null context skips the file and
     * updates the memory store only.
     */
    public static void putPreference(Context context, String key, Object value) {
        writePreference(getEditor(context), key, value, true);
    }


    /**
     * With no editor, the value reaches the memory store alone and the SharedPreferences file is
     * left unchanged.
     */
    public static void putSettingDirect(AppSettings value, Object o) {
        Type type = value.getType();
        if (type == Integer.class) {
            writePreference(null, value.getKey(), (Integer) o, false);
        } else if (type == Boolean.class) {
            writePreference(null, value.getKey(), (Boolean) o, false);
        } else if (type == String.class) {
            writePreference(null, value.getKey(), (String) o, false);
        } else {
            writePreference(null, value.getKey(), o, false);
        }
    }

    /**
     * Writes under the setting's unindexed key; the caller decides through apply whether the
     * editor is applied now.
     */
    public static void putSettingValue(SharedPreferences.Editor editor, AppSettings value, Boolean o, boolean apply) {
        Type type = value.getType();
        if (type == Integer.class) {
            writePreference(editor, value.getKey(), (Integer) (Object) o, apply);
        } else if (type == Boolean.class) {
            writePreference(editor, value.getKey(), o, apply);
        } else if (type == String.class) {
            writePreference(editor, value.getKey(), (String) (Object) o, apply);
        } else {
            writePreference(editor, value.getKey(), o, apply);
        }
    }

    /**
     * Builds the indexed key from the setting and id, then writes and applies a fresh editor from
     * the context straight away.
     */
    public static void putIndexedSettingValue(Context context, AppSettings value, int id, Object o) {
        SharedPreferences.Editor editor = getEditor(context);
        Type type = value.getType();
        if (type == Integer.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), (Integer) o, true);
        } else if (type == Boolean.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), (Boolean) o, true);
        } else if (type == String.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), (String) o, true);
        } else {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), o, true);
        }
    }

    /**
     * Same key building as putIndexedSettingValue, but on the caller's editor; apply=false lets
     * several writes share a single apply.
     */
    public static void putIndexedSetting(SharedPreferences.Editor editor, AppSettings value, int id, Object o, boolean apply) {
        Type type = value.getType();
        if (type == Integer.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), (Integer) o, apply);
        } else if (type == Boolean.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), (Boolean) o, apply);
        } else if (type == String.class) {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), (String) o, apply);
        } else {
            writePreference(editor, AppUtils.appendKeyAndIndex( value, new StringBuilder(), id), o, apply);
        }
    }

    /**
     * Writes under the unindexed key and applies a fresh editor from the context at once.
     */
    public static void setPreference(Context context, AppSettings value, Object o) {
        SharedPreferences.Editor editor = getEditor(context);
        if (value.getType() == Integer.class) {
            writePreference(editor, value.getKey(), (Integer) o, true);
        } else if (value.getType() == Boolean.class) {
            writePreference(editor, value.getKey(), (Boolean) o, true);
        } else if (value.getType() == String.class) {
            writePreference(editor, value.getKey(), (String) o, true);
        } else {
            writePreference(editor, value.getKey(), o, true);
        }
    }

    /**
     * Each write may go to two places: the editor, when one is given, and the memory store,
     * always. Each place picks a storage type from the base key, so the same key can be held
     * differently in each; uiPrefKeys values, for example, are Strings in the file and Integers in
     * memory.
     */
    public static void writePreference(SharedPreferences.Editor editor, String key, Object o, boolean apply) {
        // Up to nine trailing digits are stripped to find the base key, so "KEY12" and "KEY" fall
        // in the same category; keys of ten or more trailing digits keep their leading extra
        // digits.
        String cleanedString = key.replaceAll("\\d{1,9}$", "");

        if(editor!=null) {
            // uiPrefKeys entries are always written to the file as Strings; an Integer 5 is stored
            // as "5".
            if(PreferenceKeys.uiPrefKeys.contains(cleanedString)){
                if (o instanceof String) editor.putString(key, (String) o);
                else editor.putString(key, String.valueOf(o));
            }
            else if (PreferenceKeys.chooseUiKeys.contains(cleanedString)) {
                // chooseUiKeys entries are written as ints; a String such as "2" is parsed, and a
                // String that is not a number is logged and not staged.
                if (o instanceof Integer) editor.putInt(key, (int) o);
                else try {
                    editor.putInt(key, Integer.valueOf((String) o));
                } catch (NumberFormatException ne1) {
                    Logger2.tag(TAG).error(ne1, "INTEGER_TYPE_PREFERENCES 1");
                }
            } else if (key.equals("TRIGGERS")) {
                Object set = o;
                switch (getSetType(set)) {
                    case STRING_SET:
                        editor.putStringSet(key, (Set<String>) set);
                        break;
                    case INTEGER_SET:
                        HashSet<String> newValues = new HashSet<>();
                        for (Integer i : (Set<Integer>) set)
                            newValues.add(String.valueOf(i));
                        editor.putStringSet("TRIGGERS", newValues);
                        break;
                    // A value getSetType reports as INVALID_SET has no case here or in the memory
                    // switch below, so nothing is written for it in either place.
                    case INVALID_SET_EMPTY:
                        editor.putStringSet("TRIGGERS", Collections.emptySet());
                        break;
                }
            } else {
                // Other keys are stored by the runtime type of the value; a HashSet is passed on
                // as a set of Strings, and any other type is reported through a printed stack
                // trace and not staged.
                if (o instanceof Boolean) editor.putBoolean(key, (boolean) o);
                else if (o instanceof String) editor.putString(key, (String) o);
                else if (o instanceof Integer) editor.putInt(key, (int) o);
                else if (o instanceof Float) editor.putFloat(key, (float) o);
                else if (o instanceof Long) editor.putLong(key, (long) o);
                else if (o instanceof HashSet)
                    editor.putStringSet(key, (HashSet<String>) o);
                else try {
                        throw new Exception("write type not set " + key + " " + o);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }
            // apply only matters when an editor is given; without apply the caller must apply or
            // commit it later.
            if (apply) editor.apply();
        }

        // write on memory
        if(PreferenceKeys.uiPrefKeys.contains(cleanedString))
            if (o instanceof Integer) writeToStore(o, key);
            else{
                try {
                    writeToStore(Integer.valueOf((String) o), key);
                } catch (NumberFormatException ne2) {
                    Logger2.tag(TAG).error(ne2, "write MIXED_TYPE_PREFERENCES key:%s value:%s", key, o);
                }
            }
        else if (PreferenceKeys.chooseUiKeys.contains(cleanedString)) {
            if (o instanceof Integer) writeToStore(o, key);
            else try {
                writeToStore(Integer.valueOf((String) o), key);
            } catch (NumberFormatException ne2) {
                Logger2.tag(TAG).error(ne2, "INTEGER_TYPE_PREFERENCES 2");
            }
        }
        else if (key.equals("TRIGGERS")) {
            Object set = o;
            switch (getSetType(set)) {
                case STRING_SET:
                    Set<Integer> newValues = new HashSet<>();
                    for (String i : (Set<String>) set)
                        try {
                            newValues.add(Integer.valueOf(i));
                        } catch (NumberFormatException e) {
                            Logger2.tag(TAG).error(e, "STRING_SET");
                        }
                    writeToStore(newValues, key);
                    break;
                case INTEGER_SET:
                    writeToStore(o, key);
                    break;
                case INVALID_SET_EMPTY:
                    writeToStore(Collections.emptySet(), key);
                    break;
            }
        }
        else
            writeToStore(o, key);
    }

    /**
     * Failures of Prefs.write are logged and swallowed, so a caller cannot tell that a memory
     * write failed.
     */
    public static void writeToStore(Object o, String key) {
        try {
            Prefs.write(o, key);
        } catch (Exception e) {
            Logger2.tag(TAG).error(e);
        }
    }

    /**
     * Reads from the memory store under the unindexed key; the default must be a Boolean for the
     * cast to succeed.
     */
    public static boolean getBooleanSetting(AppSettings value) {
        return Prefs.readBoolean(value.getKey(), (Boolean) value.getDefaultValue());
    }

    /**
     * Reads from the memory store under the unindexed key; the cast to int requires an Integer
     * default.
     */
    public static int getIntSetting(AppSettings value) {
        String key = value.getKey();
        return Prefs.readInt((int) value.getDefaultValue(), key);
    }

    /**
     * Records the preset number under the trigger's index, then writes the four spring values from
     * the chosen table; nothing is applied here. For preset 1 and version 2 it writes and returns
     * {300, 25, 300, 10}.
     */
    public static int[] applyAnimationPreset(int id, int preset, SharedPreferences.Editor editor, int version) {
        int[] result;
        putIndexedSetting(editor, AppSettings.ANIMATION_CONFIGURATION_PRESET, id, preset, false);
        // tension friction
        result = getPresetValues(preset, version);
        putIndexedSetting(editor, AppSettings.RELEASE_TENSION, id, result[0], false);
        putIndexedSetting(editor, AppSettings.RELEASE_FRICTION, id, result[1], false);
        putIndexedSetting(editor, AppSettings.DRAG_TENSION, id, result[2], false);
        putIndexedSetting(editor, AppSettings.DRAG_FRICTION, id, result[3], false);
        return result;
    }

    // int[4] 0=release_tension 1=release_friction 2=drag_tension 3=drag_friction
    public static int[] getPresetValues(int preset, int version) {
        int[] preset0, preset1, preset2;
        switch (version) {
            case 0:
                preset0 = new int[]{1000, 30, 100, 10};
                preset1 = new int[]{2000, 60, 600, 10};
                preset2 = new int[]{4000, 120, 4000, 500};
                break;
            case 1:
                preset0 = new int[]{200, 20, 200, 10};
                preset1 = new int[]{300, 20, 500, 10};
                preset2 = new int[]{500, 20, 200, 25};
                break;
            case 2:
            default:
                preset0 = new int[]{200, 20, 200, 10};
                preset1 = new int[]{300, 25, 300, 10};
                preset2 = new int[]{200, 60, 200, 25};
                break;
        }
        switch (preset) {
            case 2:
                return preset2;
            case 1:
                return preset1;
            case 0:
            default:
                return preset0;
        }
    }

    /**
     * Runs only while TUTO_DONE reads false. It marks the tutorial done and gives triggers 0 to 2
     * a CHOOSE_UI value where they have none; the editor is applied at the end.
     */
    public static void applyTutorialDefaults(SharedPreferences.Editor editor) {
        AppSettings tutoDone = AppSettings.TUTO_DONE;
        if (getBooleanSetting(tutoDone)) return;
        putSettingValue(editor, tutoDone, Boolean.TRUE, false);
        // Index -1 produces the key followed by "-1"; when a value is stored there it is copied to
        // each of ids 0 to 2 that still read -1, otherwise those ids get the setting's default.
        int chooseUi = getIndexedIntWithDefault(AppSettings.CHOOSE_UI, -1, -1);
        if (chooseUi != -1) {
            for (int id = 0; id < 3; id++) {
                if (getIndexedIntWithDefault(AppSettings.CHOOSE_UI, id, -1) == -1)
                    putIndexedSetting(editor, AppSettings.CHOOSE_UI, id, chooseUi, false);
            }
        } else {
            for (int id = 0; id < 3; id++) {
                if (getIndexedIntWithDefault(AppSettings.CHOOSE_UI, id, -1) == -1)
                    putIndexedSetting(editor, AppSettings.CHOOSE_UI, id, (Integer) AppSettings.CHOOSE_UI.getDefaultValue(), false);
            }
        }
        // enable left and right edges when no edge is enabled
        boolean anyEdgeEnabled = false;
        // Reads go to the memory store, which already holds the writes made above because
        // writePreference updates it at once.
        for (int id = 0; id < 3; id++) {
            if (getIndexedBoolean(AppSettings.EDGE_SWITCH, id)) {
                anyEdgeEnabled = true;
                break;
            }
        }
        if (!anyEdgeEnabled) {
            putIndexedSetting(editor, AppSettings.EDGE_SWITCH, 0, Boolean.TRUE, false);
            putIndexedSetting(editor, AppSettings.EDGE_SWITCH, 1, Boolean.TRUE, false);
        }
        // Applies every write staged by this method, including the TUTO_DONE flag.
        editor.apply();
    }

    /**
     * Indexed key built the same way as getIndexedBoolean, but the caller supplies the default
     * instead of the setting's own.
     */
    public static boolean readIndexedBooleanOrDefault(AppSettings value, int id, boolean defValue) {
        return Prefs.readBoolean(AppUtils.appendKeyAndIndex(value, new StringBuilder(), id), defValue);
    }

    /**
     * Reads key with the type of its default: an Integer (also when stored as a String), Boolean,
     * Long, Float or String.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        // The runtime class of defaultValue selects the reader: an Integer default also accepts
        // values stored as Strings, and a null default, like any other class, falls to readString,
        // which makes the cast to String throw for a non-String default.
        Object value;
        if (defaultValue instanceof Integer) value = readIntPref((Integer) defaultValue, key);
        else if (defaultValue instanceof Boolean) value = Prefs.readBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Long) value = Prefs.readLong(key, (Long) defaultValue);
        else if (defaultValue instanceof Float) value = readFloat(key, (Float) defaultValue);
        else value = Prefs.readString(key, (String) defaultValue);
        return (T) value;
    }

    /** Reads a set of strings. */
    public static Set<String> get(String key, Set<String> defaultValue) {
        // The default is copied into a HashSet first, so it must not be null; readStringSet
        // returns that copy when the key is missing.
        return readStringSet(key, new HashSet<>(defaultValue));
    }

    public static String readString(String key, String defValue) {
        return Prefs.readString(key, defValue);
    }

    public static boolean getIndexedBoolean(AppSettings value, int id) {
        String key = AppUtils.appendKeyAndIndex( value, new StringBuilder(), id);
        return Prefs.readBoolean(key, (Boolean) value.getDefaultValue());
    }

    /**
     * Works on a SharedPreferences file directly: a value stored as a String makes getInt throw
     * ClassCastException, and the String is then parsed, so "25" gives 25.
     */
    public static int getIntCompat(SharedPreferences sp, String key, int defValue) {
        try {
            return sp.getInt(key, defValue);
        } catch (ClassCastException e) {
            try {
                return Integer.parseInt(sp.getString(key, String.valueOf(defValue)));
            } catch (ClassCastException ex) {
                return defValue;
            }
        }
    }

    /**
     * Indexed key from AppUtils.appendKeyAndIndex, falling back to the setting's own default.
     */
    public static int getIndexedInt(AppSettings value, int id) {
        String key = AppUtils.appendKeyAndIndex( value, new StringBuilder(), id);
        return Prefs.readInt((int) value.getDefaultValue(), key);
    }

    /**
     * The key is the base key followed by the decimal id, so id 2 reads the key ending in "2"; a
     * negative id adds a minus sign.
     */
    public static int getIndexedIntWithDefault(AppSettings value, int id, int defValue) {
        return Prefs.readInt(defValue, value.getKey() + id);
    }

    /**
     * A JSON list in MMKV is parsed directly; otherwise a list found in Paper is moved into MMKV
     * as JSON and returned. Nothing in either store, or a failure while moving, gives a new empty
     * list.
     */
    public static ArrayList readActionList(String key) {
        Gson serializer = Prefs.serializer;
        TypeToken token = new ActionListTypeToken();
        MMKV mmkv = Prefs.store;
        String json = mmkv.decodeString(key, null);
        if (json != null) {
            Type type = token.getType();
            return (ArrayList) serializer.fromJson(json, TypeToken.get(type));
        }
        else{
            try {
                if (Prefs.loadKeys().contains(key)) {
                    ArrayList<Action> value = Paper.book().read(key);
                    if (value != null){
                        // Migrate
                        json = serializer.toJson(value);
                        mmkv.encode(key, json);
                        Paper.book().delete(key);
                        Prefs.allKeys.remove(key);
                        return value;
                    }
                }
            } catch (Exception e) {
                Logger2.tag("MMKVUtil").warn("readActionList %s", e);
            }
        }
        return new ArrayList<Action>();
    }

    /**
     * Maps each trigger id below the limit to its stored gravity, or -1 when none is stored; the
     * TreeMap keeps ids in ascending order.
     */
    public static TreeMap<Integer, Integer> getTriggerGravities() {
        Set<Integer> triggers = readTriggers(new HashSet<>());
        TreeMap<Integer, Integer> triggersGravity = new TreeMap<>();
        // The limit comes from ExperimentBuckets.pickIntBlend with 3 and 3+9 as arguments; ids at
        // or above it are skipped.
        int max_index = ExperimentBuckets.pickIntBlend("triggers_gravity", 3, 3+9);
        for(Integer id : triggers) {
            if(id >= max_index) continue;
            triggersGravity.put(id, getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, id, -1));
        }
        return triggersGravity;
    }

    /** The gravities of the triggers (LEFT 3, RIGHT 5, BOTTOM 80), in trigger id order. */
    public static ArrayList<Integer> getEdgePositions(boolean includeDisabled) {
        return new ArrayList<>(getTriggerGravities().values());
    }

    /**
     * The title is the preference key of the list. The package is added to a copy of the stored
     * set, the set is written to the memory store only, and the service is told which list to
     * reload.
     */
    public static void addToBlacklist(Context context, String packageName, String title) {
        Set<String> blacklist = readStringSet(title, new HashSet<>());
        Set<String> elements = new HashSet<>(blacklist);
        elements.add(packageName);
        writePreference(null, title, elements, false);
        // send new list to services
        AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
                .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_BLACKLIST_TITLE", title)
                .setAction("eu.galsano.accessibilityservice.action.ACTION_REFRESH_BLACKLIST"));
    }

    /**
     * The int named defValue is the value written; it is staged on the editor without applying it.
     */
    public static void putInt(SharedPreferences.Editor editor, String key, int defValue) {
        writePreference(editor, key, defValue, false);
    }

    /**
     * Clears the "prefs" directory, gathers the SharedPreferences values, the extra entries from
     * BackupFiles, the CoroutineIntrinsicsKt entries and the hash-icon files into one map with
     * encrypted keys, and serializes it to a new file. It returns that file, or null after showing
     * a toast when writing or encryption fails.
     */
    public static File exportPreferences(Context context, String folderName) {
        SharedPreferences sharedPreferences = getPrefs(context);
        try {
            // clean all data from dir
            BitmapWriter.deleteFiles(BitmapWriter.getDirectory(context, "prefs"), null);

            // Copied into a HashMap the method owns, so BackupFiles.addEntries can add to it
            // without touching the SharedPreferences snapshot.
            HashMap<String, Object> sharedPrefsMap = new HashMap<>(sharedPreferences.getAll());
            BackupFiles.addEntries(context, sharedPrefsMap);
            // encode all keys
            HashMap<Object, Object> encodedSharedPrefsMap = new HashMap<>();
            for(Map.Entry<String, Object> entry : sharedPrefsMap.entrySet()) {
                // Entries go in the order shown, so when two encrypted keys are equal the later
                // put replaces the earlier value.
                encodedSharedPrefsMap.put(MultiTypeHolder.encryptString(entry.getKey()), entry.getValue());
            }
            Map<?, ?> prefKeyList = CoroutineIntrinsicsKt.getAll();
            for(Map.Entry<?, ?> entry : prefKeyList.entrySet()) {
                encodedSharedPrefsMap.put(MultiTypeHolder.encryptString((String) entry.getKey()), entry.getValue());
            }

            // icons
            File hashIconDir = AppUtil.getHashIconDir(context);
            HashMap<String, byte[]> iconMap = new HashMap<>();
            // Icon files are collected only when the hash-icon folder exists; their bytes go into
            // the same map as the preferences.
            if(hashIconDir.isDirectory()) BackupFiles.collectFiles(hashIconDir, hashIconDir, iconMap);
            for(Map.Entry<String, byte[]> entry : iconMap.entrySet()) {
                encodedSharedPrefsMap.put(MultiTypeHolder.encryptString(entry.getKey()), entry.getValue());
            }

            // write file
            File file = createBackupFile(context, "_pref", folderName, ".bin");
            // try-with-resources closes both streams even when writeObject throws; the IOException
            // then reaches the catch below.
            try (FileOutputStream fos = new FileOutputStream(file);
                 ObjectOutputStream oos = new ObjectOutputStream(fos)) {
                oos.writeObject(encodedSharedPrefsMap);
            }
            return file;

        } catch (IOException e) {
            UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, StringResources.unable_to_generate_the_file_x), e));
        } catch (GeneralSecurityException e) {
            UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, StringResources.unable_to_generate_the_file_x), e));
        }
        return null;
    }

    /**
     * Names the file folder path, separator, flavor prefix and a "yyyyMMdd_HHmmss" timestamp of 15
     * characters, followed by suffix and extension through appendBoth; two calls in the same
     * second with the same arguments give the same name.
     */
    public static File createBackupFile(Context context, String suffix, String folderName, String extension) {
        File folder = BitmapWriter.getDirectory(context, folderName);
        DateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        Date now = new Date();
        String prefix = UbikiTouchUtil.FLAVOR_CURSOR ? "AutoCursor_" : "UbikiTouch_";
        String fileName = AppUtils.appendBoth(new StringBuilder().append(folder.getPath()).append(File.separator)
                .append(prefix).append(formatter.format(now)), suffix, extension);
        return new File(fileName);
    }

    /**
     * Same lookup-then-migrate order as readActionList, for the list of custom apps; an empty list
     * is returned when nothing is found.
     */
    public static ArrayList readCustomAppList(String key) {
        Gson serializer = Prefs.serializer;
        TypeToken token = new AppInfoListTypeToken();
        MMKV mmkv = Prefs.store;
        String json = mmkv.decodeString(key, null);
        if (json != null) {
            Type type = token.getType();
            return (ArrayList) serializer.fromJson(json, TypeToken.get(type));
        }
        else{
            try {
                if (Prefs.loadKeys().contains(key)) {
                    ArrayList value = Paper.book().read(key);
                    if (value != null){
                        // Migrate
                        json = serializer.toJson(value);
                        mmkv.encode(key, json);
                        Paper.book().delete(key);
                        Prefs.allKeys.remove(key);
                        return value;
                    }
                }
            } catch (Exception e) {
                Logger2.tag("MMKVUtil").warn("readCustomApplicationInfoList %s", e);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Concatenates MMKV's keys with those in Prefs.allKeys after loadKeys has run, so a key held
     * in both appears twice; a null key array from MMKV counts as empty.
     */
    public static List getAllKeys() {
        Prefs.loadKeys();
        MMKV mmkv = Prefs.store;
        List<String> keySet = (List<String>) (mmkv.allKeys()==null? new ArrayList<String>() : Arrays.asList(mmkv.allKeys()));
        return Stream.concat(keySet.stream(), ((List<String>) Prefs.allKeys).stream())
                .collect(Collectors.toList());
    }

    /**
     * MMKV is read first; a Float found in Paper is moved into MMKV and returned. Absent keys, a
     * null Paper value or a failure leave defValue as the result.
     */
    public static float readFloat(String key, float defValue) {
        Float value = defValue;
        MMKV mmkv = Prefs.store;
        if (mmkv.contains(key)) value = mmkv.decodeFloat(key, defValue);
        else {
            try {
                if (Prefs.loadKeys().contains(key)) {
                    Float stored = Paper.book().read(key);
                    if (stored != null){
                        mmkv.encode(key, (float) stored);
                        Paper.book().delete(key);
                        Prefs.allKeys.remove(key);
                        value = stored;
                    }
                }
            } catch (Exception e) {
                Logger2.tag("MMKVUtil").error(e, "readFloat");
            }
        }
        return value;
    }

    /**
     * Builds one MenuPref per trigger id below the same limit as getTriggerGravities, raised by 12
     * when includeAll is set, then sorts the list and numbers the prefs per edge.
     */
    public static ArrayList<MenuPref> getMenuPrefs(boolean includeAll) {
        Set<Integer> triggers = readTriggers(new HashSet<>());
        ArrayList<MenuPref> menuPrefs = new ArrayList<>();
        int max_index = ExperimentBuckets.pickIntBlend("triggers_gravity", 3, 3+9);
        if(includeAll) max_index+=9+3;
        for(Integer id : triggers) {
            if(id >= max_index) continue;
            MenuPref menuPref = new MenuPref(id);
            menuPrefs.add(menuPref);
        }

        // renumberMenuPrefs numbers by position in the list, so it must run after this sort.
        Collections.sort(menuPrefs);
        // set num
        renumberMenuPrefs(menuPrefs);
        return menuPrefs;
    }

    /**
     * Each pref's number is its 1-based position among the prefs with the same gravity: for the
     * list LEFT a, RIGHT b, LEFT c, a gets 1, b gets 1 and c gets 2. This compares every pair, so
     * the cost grows with the square of the count.
     */
    public static void renumberMenuPrefs(ArrayList<MenuPref> menuPrefs) {
        for(MenuPref menuPref : menuPrefs) {
            int num=1;
            for(MenuPref previousMenuPref : menuPrefs) {
                if (previousMenuPref.getInt(AppSettings.EDGE_GRAVITY).equals(menuPref.getInt(AppSettings.EDGE_GRAVITY))) {
                    if (previousMenuPref.getIdTrigger().equals(menuPref.getIdTrigger())) {
                        menuPref.setNum(num);
                        break;
                    }
                    else num++;

                }
            }
        }
    }

    /**
     * Entries under "hash_icons/" are written into the hash-icon folder and the two older icon
     * folders are deleted. Otherwise, when hasEntries reports entries for the empty prefix, the
     * hash folder is emptied, the files are written to the "icons" folder and
     * migrateLegacyHashIcons converts them. An IOException is logged, not thrown.
     */
    public static void restoreIconFiles(Context context, HashMap<String, Object> map) {
        try {
            if (BackupFiles.hasEntries(map, "hash_icons/")) { // current format
                BackupFiles.writeEntries(AppUtil.getHashIconDir(context), map, "hash_icons/");
                BitmapWriter.deleteFolder(context, "icons", null);
                BitmapWriter.deleteFolder(context, "menu_recent_icons", null);
                Logger2.tag(TAG).debug("restoreIconFiles current format");
            }
            else if (BackupFiles.hasEntries(map, "")) { // legacy format
                // delete temp icon dir
                BitmapWriter.deleteFiles(AppUtil.getHashIconDir(context), null);
                BackupFiles.writeEntries(AppUtil.getIconDir(context, "icons"), map, "");
                // convert to content based name
                AppUtil.migrateLegacyHashIcons(context);
                Logger2.tag(TAG).debug("restoreIconFiles legacy format migrated");
            }
        } catch (IOException e) {
            Logger2.tag(TAG).error(e, "restoreIconFiles");
        }
    }

    /**
     * Each zip entry whose name contains "_pref" or "_actions" is copied to a file in the "zip"
     * folder and imported from there. After the first failure later entries are still read but not
     * imported, and the result of the last import is returned when the entries run out.
     */
    public static boolean importFromZip(Context context, InputStream inputStream) throws IOException {
        ZipInputStream zipStream = new ZipInputStream(inputStream);
        byte[] buffer = new byte[2048];
        boolean success = true;
        while (true) {
            ZipEntry entry = zipStream.getNextEntry();
            if (entry == null) return success;
            // Entries are matched by substring, so any name containing "_pref" qualifies.
            if (success && entry.getName().contains("_pref")) {
                File file = createBackupFile(context, "_pref", "zip", ".bin");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    int read;
                    // Copies the current entry through the 2048-byte buffer; read returns -1 at
                    // the end of the entry, which ends the loop.
                    while ((read = zipStream.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    if (out != null) out.close();
                    throw e;
                }
                out.close();
                InputStream in = new FileInputStream(file);
                success = importPreferencesFromBin(context, in);
                in.close();
            }
            if (success && entry.getName().contains("_actions")) {
                File file = createBackupFile(context, "_actions", "zip", ".bin");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(file);
                    int read;
                    while ((read = zipStream.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } catch (Throwable e) {
                    if (out != null) out.close();
                    throw e;
                }
                out.close();
                FileInputStream in = new FileInputStream(file);
                String name = entry.getName();
                boolean imported = false;
                try {
                    // The whole file is read into an array sized from its length and then
                    // decrypted to the JSON text handed to importActions, with toasts turned off.
                    byte[] bytes = new byte[(int) in.getChannel().size()];
                    in.read(bytes);
                    in.close();
                    imported = importActions(context, MultiTypeHolder.decryptString(bytes), name, false);
                } catch (IOException | GeneralSecurityException e) {
                    // an unreadable actions file counts as a failed import
                }
                in.close();
                // An IOException or GeneralSecurityException leaves imported false, which stops
                // the import of later entries.
                success = imported;
            }
            zipStream.closeEntry();
        }
    }

    /**
     * Parses a JSON array of Action objects. A non-empty array replaces the stored
     * "PAPER_BOOK_ACTIONS" list and asks the service to reload; an empty one changes nothing and
     * still returns true. Any exception returns false.
     */
    public static boolean importActions(Context context, String json, String fileName, boolean showToast) {
        Gson serializer = new Gson();
        try {
            Action[] actions = serializer.fromJson(json, Action[].class);
            String message;
            if (actions.length > 0) {
                ArrayList<Action> list = new ArrayList<>(Arrays.asList(actions));
                // The old list is removed before the new one is written to the memory store; no
                // editor is passed, so the SharedPreferences file is not changed.
                Prefs.remove("PAPER_BOOK_ACTIONS");
                writePreference(null, "PAPER_BOOK_ACTIONS", list, false);
                AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class)
                        .setAction("eu.galsano.accessibilityservice.action.RELOAD_ACTIONS"));
                message = fileName != null
                        ? MessageFormat.format(AppUtil.getEscapedString(context, StringResources.file_x_has_been_successfully_imported), fileName)
                        : context.getString(StringResources.file_has_been_successfully_imported);
            } else {
                message = fileName != null
                        ? MessageFormat.format(AppUtil.getEscapedString(context, StringResources.no_action_found_in_file_x), fileName)
                        : context.getString(StringResources.no_action_found_in_the_file);
            }
            if (showToast) UbkUtil.showToast(Toast.LENGTH_LONG, context, message);
            return true;
        } catch (Exception e) {
            // A null or empty json makes Gson return null, and reading length on it throws into
            // this catch, so such input counts as a failed import.
            String message = fileName != null
                    ? MessageFormat.format(AppUtil.getEscapedString(context, StringResources.unable_to_import_the_file_x), fileName)
                    : context.getString(StringResources.unable_to_import_the_file);
            if (showToast) UbkUtil.showToast(Toast.LENGTH_LONG, context, message);
            return false;
        }
    }

    /**
     * Reads a backup map, wipes the stored preferences, writes the decrypted entries back,
     * migrates them and restores lists, files and tips. It returns the result of the final
     * synchronous commit, or false when the file cannot be deserialized, in which case nothing has
     * been cleared yet.
     */
    public static boolean importPreferencesFromBin(Context context, InputStream inputStream) {
        Map<?, ?> allPrefs;
        try {
            ObjectInputStream ois = new ObjectInputStream(inputStream) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Only classes accepted by isBackupClass may be resolved; any other class in
                    // the stream makes readObject throw InvalidClassException, which the catch
                    // below turns into false.
                    if (!isBackupClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName(), "unexpected class in preferences backup");
                    }
                    return super.resolveClass(desc);
                }
            };
            allPrefs = (Map<?, ?>) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            Logger2.tag(TAG).error(e, "importPreferencesFromBinFile Error deserializing preferences");
            return false;
        }

        HashMap<String, Object> tips = new HashMap<>();
        // Read before the stores are wiped so the current choice can be put back after the import.
        boolean prevUserChoice = Prefs.readBoolean("APP_START_USER_CHOICE", false);

        SharedPreferences sharedPreferences = getPrefs(context);
        // The clear below is staged on this editor and only reaches the file when commit runs at
        // the end.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Clear the prefs then add backup
        editor.clear();
        // remove all from memory
        for( String key : ((List<String>) getAllKeys())) {
            // The actions list is kept in memory because preference backups do not replace it;
            // importActions handles it separately.
            if (!key.equals("PAPER_BOOK_ACTIONS"))
                Prefs.remove(key);
        }

        try {
            HashMap<String, Object> decodedPrefs = new HashMap<>();
            HashMap<String, Object> prefKeysMap = new HashMap<>();
            HashMap<String, Object> fileMap = new HashMap<>();
            for (Map.Entry<?, ?> entry : allPrefs.entrySet()) {
                // Backup keys are encrypted byte arrays; each is decrypted to the real preference
                // key.
                decodedPrefs.put(MultiTypeHolder.decryptString((byte[]) entry.getKey()), entry.getValue());
            }
            // Menu defaults are staged before the backup entries, so any value present in the
            // backup replaces its default.
            MenuPrefs.resetMenuDefaults(editor);
            for( Map.Entry<String, Object> entry : decodedPrefs.entrySet()) {
                String s = entry.getKey();
                // keep tips apart, they are restored at the end
                if (s != null && s.startsWith("tip_history::")) {
                    tips.put(entry.getKey(), entry.getValue());
                    continue;
                }
                // ignoredKeys refers to the same list as PreferenceKeys.hiddenPrefKeys, so the
                // name added to it is also checked by the test below.
                ArrayList ignoredKeys = PreferenceKeys.hiddenPrefKeys;
                String decoded;
                try {
                    // The Base64 text is decoded and each byte XORed with 0x5a to build one more
                    // key name to skip; a decoding failure adds the empty string instead.
                    byte[] bytes = Base64.decode("EwkFCg8IGRIbCR8eBQoIHxw=", 0);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : bytes) {
                        builder.append((char) (b ^ 0x5a));
                    }
                    decoded = builder.toString();
                } catch (Exception e) {
                    decoded = "";
                }
                ignoredKeys.add(decoded);
                // ignore restoring keys
                if (PreferenceKeys.hiddenPrefKeys.contains(entry.getKey())) {
                    Logger2.tag(TAG).debug("ignore key:%s value:%s", entry.getKey(), entry.getValue());
                    continue;
                }

                // List keys are restored later through CoroutineIntrinsicsKt, keys starting with
                // "file:" go to the icon restore, and all other keys are written to both stores
                // without applying.
                if(CoroutineIntrinsicsKt.isListKey(s)) {
                    prefKeysMap.put(entry.getKey(), entry.getValue());
                }
                else if (s != null && s.startsWith("file:")) {
                    fileMap.put(s, entry.getValue());
                }
                else {
                    writePreference(editor, s, entry.getValue(), false);
                }
            }
            int defValue = context.getResources().getInteger(IntegerIds.item_size);
            // Runs after the backup values are in the memory store, because migratePreferences
            // reads from there to decide which steps to take.
            migratePreferences(context, sharedPreferences, editor, defValue);
            CoroutineIntrinsicsKt.restoreAll(prefKeysMap);
            restoreIconFiles(context, fileMap);
            // restore Launch user choice
            writePreference(null, "APP_START_USER_CHOICE", prevUserChoice, false);
            // mark that a preference file has been imported
            writePreference(null, "PREFERENCE_FILE_HAS_BEEN_IMPORTED", Boolean.TRUE, false);

            // fix no Triggers
            if(readTriggers(new HashSet<>()).isEmpty()) {
                // When the restored set is empty, triggers 0 to 2 are created on the left, right
                // and bottom edges, as setupDefaults does; these writes use their own editors.
                HashSet<Integer> triggers = new HashSet<>();
                triggers.add(0);
                triggers.add(1);
                triggers.add(2);
                putPreference(context, "TRIGGERS", triggers);
                putIndexedSettingValue(context, AppSettings.EDGE_GRAVITY, 0, Gravity.LEFT);
                putIndexedSettingValue(context, AppSettings.EDGE_GRAVITY, 1, Gravity.RIGHT);
                putIndexedSettingValue(context, AppSettings.EDGE_GRAVITY, 2, Gravity.BOTTOM);
            }
            // restore tips
            BackupFiles.restoreTips(context, tips);
        } catch (GeneralSecurityException e) {
            Logger2.tag(TAG).error(e, "importPreferencesFromBinFile GeneralSecurityException ");
        }
        // commit writes synchronously and reports whether the file was written; a
        // GeneralSecurityException above is only logged and still reaches this commit.
        return editor.commit();
    }

    /**
     * Leading "[" marks are stripped from array names. Primitive arrays pass by their type letter,
     * so "[B" passes; "[Ljava.lang.String;" is cut down to java.lang.String; and otherwise only
     * names starting with "java.lang." or "java.util." pass, such as java.util.HashMap.
     */
    private static boolean isBackupClass(String name) {
        String component = name;
        boolean array = false;
        while (component.startsWith("[")) {
            component = component.substring(1);
            array = true;
        }
        if (array && component.length() == 1) return "ZBCSIJFD".contains(component);
        if (array && component.startsWith("L") && component.endsWith(";"))
            component = component.substring(1, component.length() - 1);
        return component.startsWith("java.lang.") || component.startsWith("java.util.");
    }

    /**
     * Reads the stored PREFERENCES_VERSION and runs every step numbered above it in order, each
     * step ending by writing its own version number, so a version 0 store goes through all of
     * them. Reads use the memory store, which holds each write at once, so later steps see earlier
     * results.
     */
    public static boolean migratePreferences(Context context, SharedPreferences sharedPreferences, SharedPreferences.Editor editor, int defValue) {
        int startVersion = readIntPref(0, "PREFERENCES_VERSION");
        boolean upgraded = false;
        // Copies global values into per-trigger keys for ids 0 to 2 with limits applied: a
        // thickness of 12 becomes 20, a height ratio of 5 becomes 10, radii above 150 become 150
        // and an animation period above 120 becomes 120.
        if(startVersion <2) {
            int edges_thickness = readIntPref(40, "EDGES_THICKNESS_PREF");
            int edges_height_ratio = readIntPref(60, "EDGES_HEIGHT_RATIO_PREF");
            if (edges_thickness < 20) edges_thickness = 20;
            if (edges_height_ratio < 10) edges_height_ratio = 10;
            int icon_size = Prefs.readInt(defValue, AppSettings.ICON_SIZE.getKey());
            int choose_ui = getIntSetting(AppSettings.CHOOSE_UI);
            int pie_inner_radius = getIntSetting(AppSettings.PIE_INNER_RADIUS);
            int pie_outer_radius = getIntSetting(AppSettings.PIE_OUTER_RADIUS);
            if (pie_inner_radius > 150) pie_inner_radius = 150;
            if (pie_outer_radius > 150) pie_outer_radius = 150;
            int pie_animation_period = getIntSetting(AppSettings.PIE_ANIMATION_PERIOD);
            if (pie_animation_period > 120) pie_animation_period = 120;
            int pie_normal_color = getIntSetting(AppSettings.PIE_NORMAL_COLOR);
            int pie_sub_color = getIntSetting(AppSettings.PIE_SUB_COLOR);
            int pie_selected_color = getIntSetting(AppSettings.PIE_SELECTED_COLOR);

            int size_configuration_preset = getIntSetting(AppSettings.SIZE_CONFIGURATION_PRESET);
            int menu_curve_size_length_ratio = getIntSetting(AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO);
            int menu_curve_amplitude_width_ratio = getIntSetting(AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO);
            if (menu_curve_amplitude_width_ratio > 25) menu_curve_amplitude_width_ratio = 25;
            int menu_curve_size_width_ratio = getIntSetting(AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO);
            int menu_curve_amplitude_length_ratio = getIntSetting(AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO);
            if (menu_curve_amplitude_length_ratio > 15) menu_curve_amplitude_length_ratio = 15;

            // global values
            boolean use_spring = getBooleanSetting( AppSettings.USE_SPRING);
            int animation_configuration_preset = getIntSetting(AppSettings.ANIMATION_CONFIGURATION_PRESET);
            int release_tension = getIntSetting( AppSettings.RELEASE_TENSION);
            int release_friction = getIntSetting( AppSettings.RELEASE_FRICTION);
            int drag_tension = getIntSetting( AppSettings.DRAG_TENSION);
            int drag_friction = getIntSetting( AppSettings.DRAG_FRICTION);
            int curve_normal_color = getIntSetting( AppSettings.CURVE_NORMAL_COLOR);
            int curve_sub_color = getIntSetting( AppSettings.CURVE_SUB_COLOR);
            int edges_color = readIntPref( 0x3FCECEFF, "EDGES_COLOR_PREF");

            for(int id=0; id<3; id++) {
                // each call writes one indexed value and hands over the builder for the next one
                StringBuilder builder = new StringBuilder();
                builder = PrefKeyChain.writeNext(edges_thickness, editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_THICKNESS, builder, id), false);
                builder = PrefKeyChain.writeNext(edges_height_ratio, editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_HEIGHT_RATIO, builder, id), false);
                builder = PrefKeyChain.writeNext(choose_ui, editor, AppUtils.appendKeyAndIndex( AppSettings.CHOOSE_UI, builder, id), false);
                builder = PrefKeyChain.writeNext(pie_inner_radius, editor, AppUtils.appendKeyAndIndex( AppSettings.PIE_INNER_RADIUS, builder, id), false);
                builder = PrefKeyChain.writeNext(pie_outer_radius, editor, AppUtils.appendKeyAndIndex( AppSettings.PIE_OUTER_RADIUS, builder, id), false);
                builder = PrefKeyChain.writeNext(pie_animation_period, editor, AppUtils.appendKeyAndIndex( AppSettings.PIE_ANIMATION_PERIOD, builder, id), false);
                builder = PrefKeyChain.writeNext(pie_normal_color, editor, AppUtils.appendKeyAndIndex( AppSettings.PIE_NORMAL_COLOR, builder, id), false);
                builder = PrefKeyChain.writeNext(pie_sub_color, editor, AppUtils.appendKeyAndIndex( AppSettings.PIE_SUB_COLOR, builder, id), false);
                builder = PrefKeyChain.writeNext(pie_selected_color, editor, AppUtils.appendKeyAndIndex( AppSettings.PIE_SELECTED_COLOR, builder, id), false);
                builder = PrefKeyChain.writeNext(icon_size, editor, AppUtils.appendKeyAndIndex( AppSettings.ICON_SIZE, builder, id), false);
                builder = PrefKeyChain.writeNext(size_configuration_preset, editor, AppUtils.appendKeyAndIndex( AppSettings.SIZE_CONFIGURATION_PRESET, builder, id), false);
                builder = PrefKeyChain.writeNext(menu_curve_size_length_ratio, editor, AppUtils.appendKeyAndIndex( AppSettings.MENU_CURVE_SIZE_LENGTH_RATIO, builder, id), false);
                builder = PrefKeyChain.writeNext(menu_curve_amplitude_width_ratio, editor, AppUtils.appendKeyAndIndex( AppSettings.MENU_CURVE_AMPLITUDE_WIDTH_RATIO, builder, id), false);
                builder = PrefKeyChain.writeNext(menu_curve_size_width_ratio, editor, AppUtils.appendKeyAndIndex( AppSettings.MENU_CURVE_SIZE_WIDTH_RATIO, builder, id), false);
                builder = PrefKeyChain.writeNext(menu_curve_amplitude_length_ratio, editor, AppUtils.appendKeyAndIndex( AppSettings.MENU_CURVE_AMPLITUDE_LENGTH_RATIO, builder, id), false);
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.USE_SPRING, builder, id), use_spring, false);

                // global values
                builder = new StringBuilder();
                builder = PrefKeyChain.writeNext(animation_configuration_preset, editor, AppUtils.appendKeyAndIndex( AppSettings.ANIMATION_CONFIGURATION_PRESET, builder, id), false);
                builder = PrefKeyChain.writeNext(release_tension, editor, AppUtils.appendKeyAndIndex( AppSettings.RELEASE_TENSION, builder, id), false);
                builder = PrefKeyChain.writeNext(release_friction, editor, AppUtils.appendKeyAndIndex( AppSettings.RELEASE_FRICTION, builder, id), false);
                builder = PrefKeyChain.writeNext(drag_tension, editor, AppUtils.appendKeyAndIndex( AppSettings.DRAG_TENSION, builder, id), false);
                builder = PrefKeyChain.writeNext(drag_friction, editor, AppUtils.appendKeyAndIndex( AppSettings.DRAG_FRICTION, builder, id), false);
                builder = PrefKeyChain.writeNext(curve_normal_color, editor, AppUtils.appendKeyAndIndex( AppSettings.CURVE_NORMAL_COLOR, builder, id), false);
                builder = PrefKeyChain.writeNext(curve_sub_color, editor, AppUtils.appendKeyAndIndex( AppSettings.CURVE_SUB_COLOR, builder, id), false);
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_COLOR, builder, id), edges_color, false);
            }
            // When the old vibrate flag is off, the long-press vibration period becomes 0.
            if(!Prefs.readBoolean("VIBRATE_FLAG_PREF", true)) {
                writePreference(editor, AppSettings.LONG_PRESS_VIBRATE_PERIOD.getKey(), 0, false);
            }
            int longClickPeriod = readIntPref(700, "LONGPRESS_PERIOD_PREF");
            // A long-press period above 2000 is lowered to 2000; one at or below that is left as
            // it is.
            if(longClickPeriod>2000) {
                writePreference(editor, "LONGPRESS_PERIOD_PREF", 2000, false);
            }
            writePreference(editor, "PREFERENCES_VERSION", 2, false);
            upgraded=true;
        }
        if(startVersion <3) {
            // The waiting time of each of the three triggers starts from the long-press period, or
            // 700 when none is stored.
            int waiting_time = readIntPref(700, "LONGPRESS_PERIOD_PREF");
            for(int id=0; id<3; id++) {
                StringBuilder builder = new StringBuilder();
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.SECONDARY_ACTION_WAITING_TIME, builder, id), waiting_time, false);
            }
            String language = getStringSetting( AppSettings.LANGUAGE);
            // Writing the language back stores its current value, or its default, explicitly in
            // both places.
            writePreference(editor, AppSettings.LANGUAGE.getKey(), language, false);
            writePreference(editor, "PREFERENCES_VERSION", 3, false);
            upgraded=true;
        }
        if(startVersion <4) {
            // new swipe action distance dependent on location
            String key = AppSettings.EDGE_SWIPE_ACTION_DISTANCE.getKey();
            int bottomSwipeDistanceRatio = readIntPref(15, key+2);
            int leftSwipeDistanceRatio = readIntPref(25, key+0);
            int rightSwipeDistanceRatio = readIntPref(25, key+1);
            // A distance still equal to its old default, or missing so that the default was read,
            // becomes 0: 15 for the bottom edge, 25 for the sides.
            if(bottomSwipeDistanceRatio==15){
                StringBuilder builder = new StringBuilder();
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SWIPE_ACTION_DISTANCE, builder, 2), 0, false);
            }
            if(leftSwipeDistanceRatio==25){
                StringBuilder builder = new StringBuilder();
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SWIPE_ACTION_DISTANCE, builder, 0), 0, false);
            }
            if(rightSwipeDistanceRatio==25){
                StringBuilder builder = new StringBuilder();
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SWIPE_ACTION_DISTANCE, builder, 1), 0, false);
            }
            writePreference(editor, "PREFERENCES_VERSION", 4, false);
            upgraded=true;
        }
        if(startVersion <5) {
            // update custom cursor trail
            if(getBooleanSetting( AppSettings.CURSOR_TRAIL_SWITCH)) {
                // The trail effect becomes "1" when the old trail switch is on and "0" otherwise.
                writePreference(editor, AppSettings.CURSOR_TRAIL_EFFECT.getKey(), "1", false);
            }else {
                writePreference(editor, AppSettings.CURSOR_TRAIL_EFFECT.getKey(), "0", false);
            }
            writePreference(editor, "PREFERENCES_VERSION", 5, false);
            upgraded=true;
        }
        if(startVersion <6) {
            // restore animation preset
            for(int id=0; id<3; id++) {
                int release_tension = getIndexedInt( AppSettings.RELEASE_TENSION, id);
                int release_friction = getIndexedInt( AppSettings.RELEASE_FRICTION, id);
                int drag_tension = getIndexedInt( AppSettings.DRAG_TENSION, id);
                int drag_friction = getIndexedInt( AppSettings.DRAG_FRICTION, id);
                // int[4] 0=release_tension 1=release_friction 2=drag_tension 3=drag_friction
                int defValues[], highBounce[], lowBounce[];
                defValues = getPresetValues(0, 0);
                highBounce = getPresetValues(1, 0);
                lowBounce = getPresetValues(2, 0);
                // When all four values equal a row of the version 0 table, the same preset from
                // the version 1 table is applied; {2000, 60, 600, 10} matches preset 1 and becomes
                // {300, 20, 500, 10}.
                if(release_tension == defValues[0] && release_friction == defValues[1] && drag_tension == defValues[2] && drag_friction == defValues[3])  {
                    applyAnimationPreset(id, 0, editor, 1);
                }
                else if(release_tension == highBounce[0] && release_friction == highBounce[1] && drag_tension == highBounce[2] && drag_friction == highBounce[3]) {
                    applyAnimationPreset(id, 1, editor, 1);
                }
                else if(release_tension == lowBounce[0] && release_friction == lowBounce[1] && drag_tension == lowBounce[2] && drag_friction == lowBounce[3]) {
                    applyAnimationPreset(id, 2, editor, 1);
                }
                else{
                    // Values matching no preset are custom and are kept; they also leave upgraded
                    // unchanged.
                    continue;
                }
                upgraded=true;
            }
            // The version is raised even when no trigger matched, and this step alone does not set
            // upgraded.
            writePreference(editor, "PREFERENCES_VERSION", 6, false);
        }
        if(startVersion <7) {
            // restore animation preset
            for(int id=0; id<3; id++) {
                int release_tension = getIndexedInt( AppSettings.RELEASE_TENSION, id);
                int release_friction = getIndexedInt( AppSettings.RELEASE_FRICTION, id);
                int drag_tension = getIndexedInt( AppSettings.DRAG_TENSION, id);
                int drag_friction = getIndexedInt( AppSettings.DRAG_FRICTION, id);
                // int[4] 0=release_tension 1=release_friction 2=drag_tension 3=drag_friction
                int defValues[], highBounce[], lowBounce[];
                defValues = getPresetValues(0, 1);
                highBounce = getPresetValues(1, 1);
                lowBounce = getPresetValues(2, 1);
                // Maps version 1 presets to version 2 the same way. Since step 6 already updated
                // the memory store, a trigger that started at {2000, 60, 600, 10} passes through
                // {300, 20, 500, 10} to {300, 25, 300, 10} in one run.
                if(release_tension == defValues[0] && release_friction == defValues[1] && drag_tension == defValues[2] && drag_friction == defValues[3])  {
                    applyAnimationPreset(id, 0, editor, 2);
                }
                else if(release_tension == highBounce[0] && release_friction == highBounce[1] && drag_tension == highBounce[2] && drag_friction == highBounce[3]) {
                    applyAnimationPreset(id, 1, editor, 2);
                }
                else if(release_tension == lowBounce[0] && release_friction == lowBounce[1] && drag_tension == lowBounce[2] && drag_friction == lowBounce[3]) {
                    applyAnimationPreset(id, 2, editor, 2);
                }
                else{
                    continue;
                }
                upgraded=true;
            }
            writePreference(editor, "PREFERENCES_VERSION", 7, false);
        }
        if(startVersion <8) {
            int cursor_color = getIntSetting( AppSettings.CURSOR_COLOR);
            int cursor_click_color = getIntSetting( AppSettings.CURSOR_CLICK_COLOR);
            int cursor_long_click_color = getIntSetting( AppSettings.CURSOR_LONG_CLICK_COLOR);
            // The three cursor colors are copied into the tracker color settings.
            writePreference(editor, AppSettings.TRACKER_COLOR.getKey(), cursor_color, false);
            writePreference(editor, AppSettings.TRACKER_CLICK_COLOR.getKey(), cursor_click_color, false);
            writePreference(editor, AppSettings.TRACKER_LONG_CLICK_COLOR.getKey(), cursor_long_click_color, false);
            writePreference(editor, "PREFERENCES_VERSION", 8, false);
            upgraded=true;
        }
        // The cursor flavor maps the old menu and sub-menu slot 0 of each edge to its click and
        // long-click keys; the other flavor copies slots 0 to 2 of each edge into the menu and
        // sub-menu keys.
        if(startVersion <9) {
            StringBuilder builder;
            if(UbikiTouchUtil.FLAVOR_CURSOR){
                String leftMenu = Prefs.readString("LEFT_MENU_0", MenuActionNative.NONE.name());
                writePreference(editor, PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getPrefKey(0, 0), leftMenu, false);
                String leftSubMenu = Prefs.readString("LEFT_SUB_MENU_0", "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(0, 0), leftSubMenu, false);
                String rightMenu = Prefs.readString("RIGHT_MENU_0", "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getPrefKey(1, 0), rightMenu, false);
                String rightSubMenu = Prefs.readString("RIGHT_SUB_MENU_0", "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(1, 0), rightSubMenu, false);
                String bottomMenu = Prefs.readString("BOTTOM_MENU_0", "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.CLICK_IDENTIFIER.getPrefKey(2, 0), bottomMenu, false);
                String bottomSubMenu = Prefs.readString("BOTTOM_SUB_MENU_0", "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.LONG_CLICK_IDENTIFIER.getPrefKey(2, 0), bottomSubMenu, false);
            }
            // set previous initialised settings and push progressively to latest version
            else for(int id=0; id<3; id++) {
                String value = Prefs.readString(AppUtils.appendInt(id, "LEFT_MENU_"), MenuActionNative.NONE.name());
                writePreference(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(0, id), value, false);

                value = Prefs.readString("LEFT_SUB_MENU_"+id, "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(0, id), value, false);

                value = Prefs.readString("RIGHT_MENU_"+id, "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(1, id), value, false);

                value =  Prefs.readString("RIGHT_SUB_MENU_"+id, "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(1, id), value, false);

                value = Prefs.readString("BOTTOM_MENU_"+id, "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.MENU_IDENTIFIER.getPrefKey(2, id), value, false);

                value = Prefs.readString("BOTTOM_SUB_MENU_"+id, "NONE");
                writePreference(editor, PreferenceConstants.PreferenceKey.SUB_MENU_IDENTIFIER.getPrefKey(2, id), value, false);
            }
            // for all
            boolean leftSwitch = Prefs.readBoolean("LEFT_EDGE_SWITCH_PREF", true);
            builder = new StringBuilder();
            // The switch value doubles as the apply flag, so the editor is applied at this point
            // whenever that edge is on.
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SWITCH, builder, 0), leftSwitch, leftSwitch);
            boolean rightSwitch = Prefs.readBoolean("RIGHT_EDGE_SWITCH_PREF", true);
            builder = new StringBuilder();
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SWITCH, builder, 1), rightSwitch, rightSwitch);
            boolean bottomSwitch = Prefs.readBoolean("BOTTOM_EDGE_SWITCH_PREF", false);
            builder = new StringBuilder();
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SWITCH, builder, 2), bottomSwitch, bottomSwitch);

            builder = new StringBuilder();
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_GRAVITY, builder, 0), Gravity.LEFT, false);
            builder = new StringBuilder();
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_GRAVITY, builder, 1), Gravity.RIGHT, false);
            builder = new StringBuilder();
            // The builder returned by writeNext is reused to build the EDGE_INITIALIZED key of
            // trigger 0.
            builder = PrefKeyChain.writeNext(Gravity.BOTTOM, editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_GRAVITY, builder, 2), false);
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_INITIALIZED, builder, 0), true, false);
            builder = new StringBuilder();
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_INITIALIZED, builder, 1), true, false);
            builder = new StringBuilder();
            writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_INITIALIZED, builder, 2), true, false);

            // add triggers elements
            Set<Integer> triggers = new HashSet<>();
            triggers.add(0);
            triggers.add(1);
            triggers.add(2);
            // The trigger list becomes exactly {0, 1, 2}, replacing any set restored from the
            // backup.
            writePreference(editor, "TRIGGERS", triggers, false);
            // keep the same screen after import
            Boolean animationTutorialDone = AppSettings.TUTO_DONE.isDefault(sharedPreferences);
            writePreference(editor, AppSettings.TUTO_DONE.getKey(), animationTutorialDone, false);
            Boolean skipTest = AppSettings.SKIP_PROTECTED_APP_CHECK.isDefault(sharedPreferences);
            writePreference(editor, AppSettings.SKIP_PROTECTED_APP_CHECK.getKey(), skipTest, false);

            writePreference(editor, "PREFERENCES_VERSION", 9, false);
            upgraded=true;
        }
        if(startVersion < 10) {
            for(int id=0; id<3; id++) {
                int edge_position = readIntPref(50, AppSettings.EDGE_POSITION.getKey() + id);
                int edge_height_ratio = getIndexedInt( AppSettings.EDGE_HEIGHT_RATIO, id);
                float position = edge_position;
                // The position is scaled by (1 - ratio/100) and truncated: position 50 with ratio
                // 20 gives 50 - 20 * 0.5 = 40.
                int hVertical = (int) (position - edge_height_ratio * (position / 100.0F));
                StringBuilder builder = new StringBuilder();
                writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_POSITION, builder, id), hVertical, false);
            }
            writePreference(editor, "PREFERENCES_VERSION", 10, false);
            upgraded=true;
        }
        if(startVersion < 11) {
            int long_period = getIntSetting(  AppSettings.LONG_PRESS_VIBRATE_PERIOD);
            boolean long_follow_system = getBooleanSetting( AppSettings.LONG_PRESS_VIBRATE_FOLLOW_SYSTEM);
            int long_sound = getIntSetting( AppSettings.LONG_PRESS_SOUND);
            int short_period = getIntSetting( AppSettings.SHORT_PRESS_VIBRATE_PERIOD);
            boolean short_follow_system = getBooleanSetting( AppSettings.SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM);
            int short_sound = getIntSetting( AppSettings.SHORT_PRESS_SOUND);

            // The old feedback values go to the cursor and trigger groups in the cursor flavor,
            // and to the cursor, menu and trigger groups otherwise.
            if( UbikiTouchUtil.FLAVOR_CURSOR) {
                // set previous initialised settings
                writePreference(editor, AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD.getKey(), long_period, false);
                writePreference(editor, AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), long_follow_system, false);
                writePreference(editor, AppSettings.CURSOR_LONG_PRESS_SOUND.getKey(), long_sound, false);
                writePreference(editor, AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD.getKey(), short_period, false);
                writePreference(editor, AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), short_follow_system, false);
                writePreference(editor, AppSettings.CURSOR_SHORT_PRESS_SOUND.getKey(), short_sound, false);
                writePreference(editor, AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD.getKey(), long_period, false);
                writePreference(editor, AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), long_follow_system, false);
                writePreference(editor, AppSettings.TRIGGER_LONG_PRESS_SOUND.getKey(), long_sound, false);
                writePreference(editor, AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD.getKey(), short_period, false);
                writePreference(editor, AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), short_follow_system, false);
                writePreference(editor, AppSettings.TRIGGER_SHORT_PRESS_SOUND.getKey(), short_sound, false);
            }
            else{
                // set previous initialised settings
                writePreference(editor, AppSettings.CURSOR_LONG_PRESS_VIBRATE_PERIOD.getKey(), long_period, false);
                writePreference(editor, AppSettings.CURSOR_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), long_follow_system, false);
                writePreference(editor, AppSettings.CURSOR_LONG_PRESS_SOUND.getKey(), long_sound, false);
                writePreference(editor, AppSettings.CURSOR_SHORT_PRESS_VIBRATE_PERIOD.getKey(), short_period, false);
                writePreference(editor, AppSettings.CURSOR_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), short_follow_system, false);
                writePreference(editor, AppSettings.CURSOR_SHORT_PRESS_SOUND.getKey(), short_sound, false);

                writePreference(editor, AppSettings.MENU_LONG_PRESS_VIBRATE_PERIOD.getKey(), long_period, false);
                writePreference(editor, AppSettings.MENU_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), long_follow_system, false);
                writePreference(editor, AppSettings.MENU_LONG_PRESS_SOUND.getKey(), long_sound, false);
                writePreference(editor, AppSettings.MENU_SHORT_PRESS_VIBRATE_PERIOD.getKey(), short_period, false);
                writePreference(editor, AppSettings.MENU_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), short_follow_system, false);
                writePreference(editor, AppSettings.MENU_SHORT_PRESS_SOUND.getKey(), short_sound, false);

                writePreference(editor, AppSettings.TRIGGER_LONG_PRESS_VIBRATE_PERIOD.getKey(), long_period, false);
                writePreference(editor, AppSettings.TRIGGER_LONG_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), long_follow_system, false);
                writePreference(editor, AppSettings.TRIGGER_LONG_PRESS_SOUND.getKey(), long_sound, false);
                writePreference(editor, AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_PERIOD.getKey(), short_period, false);
                writePreference(editor, AppSettings.TRIGGER_SHORT_PRESS_VIBRATE_FOLLOW_SYSTEM.getKey(), short_follow_system, false);
                writePreference(editor, AppSettings.TRIGGER_SHORT_PRESS_SOUND.getKey(), short_sound, false);
            }
            writePreference(editor, "PREFERENCES_VERSION", 11, false);
            upgraded=true;
        }
        if(startVersion < 12) {
            AppSettings settingsValue = AppSettings.TRACKER_CLICK_OUTSIDE_SECOND_FINGER;
            // The setting is held as a String; values above 1 are replaced by the default, so "3"
            // resets and "1" stays.
            int value = Integer.parseInt(getStringSetting(settingsValue));
            if(value > 1) writePreference(editor, settingsValue.getKey(), settingsValue.getDefaultValue(), false);
            writePreference(editor, "PREFERENCES_VERSION", 12, false);
            upgraded=true;
        }
        if(startVersion < 13) {
            // delete cached icons
            BitmapWriter.deleteFolder(context, "icons", null);
            BitmapWriter.deleteFolder(context, "menu_recent_icons", null);
            Logger2.tag("FileUtils").debug("deleteFromFileFolder files %s %s", "icons", null);
            File oldDir = new File(context.getFilesDir(), "icons");
            // Each old folder is created when missing and then emptied.
            if (!oldDir.exists()) oldDir.mkdirs();
            BitmapWriter.deleteFiles(oldDir, null);

            Logger2.tag("FileUtils").debug("deleteFromFileFolder files %s %s", "menu_recent_icons", null);
            File oldSubmenuIconDir = new File(context.getFilesDir(), "menu_recent_icons");
            if (!oldSubmenuIconDir.exists()) oldSubmenuIconDir.mkdirs();
            BitmapWriter.deleteFiles(oldSubmenuIconDir, null);

            // Starts the runnable with mode 1 on a new thread and then the app's background task,
            // both after the cached icons are removed.
            new Thread(new ContextTaskRunnable(context, 1)).start();
            AppUtil.startBackgroundTask(context);
            writePreference(editor, "PREFERENCES_VERSION", 13, false);
            upgraded=true;
        }
        if(startVersion < 14) {
            for(int id = 0; id<15; id++) {
                StringBuilder builder = new StringBuilder();
                String key = AppUtils.appendKeyAndIndex(AppSettings.EDGE_ROUND_CORNER, builder, id);
                // Only edges whose round-corner value is actually stored and differs from the
                // default get the shape "0"; edges still on the default keep their shape. Ids 0 to
                // 14 are checked.
                if (Prefs.store.contains(key) &&
                        getIndexedBoolean(AppSettings.EDGE_ROUND_CORNER, id) !=
                                (boolean) AppSettings.EDGE_ROUND_CORNER.getDefaultValue())
                    writePreference(editor, AppUtils.appendKeyAndIndex( AppSettings.EDGE_SHAPE, new StringBuilder(), id), "0", false);
            }
            writePreference(editor, "PREFERENCES_VERSION", 14, false);
            upgraded=true;
        }
        if(startVersion < 15) {
            AppUtil.migrateLegacyHashIcons(context);
            writePreference(editor, "PREFERENCES_VERSION", 15, false);
            // This last step returns true directly, whatever upgraded holds.
            return true;
        }
        // Reached only when the stored version is already 15 or more; it is true when any step
        // above changed a value.
        return upgraded;
    }

    /**
     * Every call opens the same named file in private mode, so editors from different calls write
     * to the same preferences.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("eu.galsano.ubktouch.prefs", Context.MODE_PRIVATE);
    }

    /**
     * The removal runs on the background executor, so it may finish after the caller returns.
     */
    public static void deleteKey(String key) {
        ThreadPoolManager.runTask(new TaggedRunnable(8, key), ExecutorType.BACKGROUND);
    }

}
