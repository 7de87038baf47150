/*
 * Stores key-value settings in an MMKV instance and moves keys over one at a time from an older
 * Paper book. Each read first asks MMKV. On a miss it looks for the key in a cached list of Paper
 * keys. If Paper holds a non-null value, the reader copies it into MMKV, deletes it from Paper and
 * drops it from the cache before returning it. Failures are logged under the MMKVUtil tag and the
 * default is returned. Writes go only to MMKV, and writing null removes the key from both stores.
 */
package unnamed;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Set;

public abstract class Prefs {
    /**
     * Cache of Paper's keys, filled by loadKeys. Readers remove keys here as they move them to
     * MMKV, so later misses do not look in Paper again.
     */
    public static ArrayList allKeys = new ArrayList();
    public static boolean keysLoaded = false;
    public static final Gson serializer = new Gson();
    public static final MMKV store = MMKV.mmkvWithID("ubk_storage");

    public static Long readLong(String key, Long defaultValue) {
        if (store.contains(key)) {
            // decodeLong takes a primitive long, so a null default is passed as 0 here.
            return store.decodeLong(key, defaultValue != null ? defaultValue : 0L);
        }
        try {
            if (loadKeys().contains(key)) {
                // A Paper value of another type throws ClassCastException, and the catch below
                // turns it into the default.
                Long value = (Long) Paper.book().read(key);
                if (value != null) {
                    store.encode(key, value);
                    Paper.book().delete(key);
                    allKeys.remove(key);
                    return value;
                }
            }
            // Reached when the key is in neither store or Paper holds null; in that case the cache
            // entry stays.
            return defaultValue;
        } catch (Exception e) {
            Logger2.tag("MMKVUtil").log(e, "readLong");
            return defaultValue;
        }
    }

    public static String readString(String key, String defaultValue) {
        if (store.contains(key)) {
            return store.decodeString(key, defaultValue);
        }
        try {
            if (loadKeys().contains(key)) {
                String value = (String) Paper.book().read(key);
                if (value != null) {
                    store.encode(key, value);
                    Paper.book().delete(key);
                    allKeys.remove(key);
                    return value;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Logger2.tag("MMKVUtil").log(e, "readString");
            return defaultValue;
        }
    }

    /**
     * The value comes first and the key second.
     */
    public static void write(Object value, String key) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            // The first matching type picks the MMKV encode overload; any type not listed is
            // stored as a Gson JSON string.
            if (value instanceof Integer) {
                store.encode(key, (Integer) value);
            } else if (value instanceof Long) {
                store.encode(key, (Long) value);
            } else if (value instanceof Float) {
                store.encode(key, (Float) value);
            } else if (value instanceof String) {
                store.encode(key, (String) value);
            } else if (value instanceof Double) {
                store.encode(key, (Double) value);
            } else if (value instanceof Boolean) {
                store.encode(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                store.encode(key, (Parcelable) value);
            } else if (value instanceof Set) {
                // Only non-empty sets made of strings are stored natively; everything else as JSON
                boolean allString = !((Set) value).isEmpty();
                for (Object val : (Set) value) {
                    if (!(val instanceof String)) {
                        allString = false;
                        break;
                    }
                }
                // Example: {"a","b"} is stored as a string set, while {} or {1} is stored as JSON
                // text such as [] or [1].
                if (allString) {
                    store.encode(key, (Set) value);
                    return;
                }
                store.encode(key, serializer.toJson(value));
            } else {
                store.encode(key, serializer.toJson(value));
            }
        } catch (Exception e) {
            // Errors are logged and the write is dropped.
            Logger2.tag("MMKVUtil").log(e, "write");
        }
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        if (store.contains(key)) {
            return store.decodeBool(key, defaultValue);
        }
        try {
            if (loadKeys().contains(key)) {
                Boolean value = (Boolean) Paper.book().read(key);
                if (value != null) {
                    store.encode(key, value);
                    Paper.book().delete(key);
                    allKeys.remove(key);
                    return value;
                }
            }
            return defaultValue;
        } catch (Exception e) {
            Logger2.tag("MMKVUtil").log(e, "readBoolean");
            return defaultValue;
        }
    }

    public static ArrayList loadKeys() {
        if (keysLoaded) {
            return allKeys;
        }
        // keysLoaded is never cleared here, so Paper's key list is read at most once per process.
        allKeys = new ArrayList(Paper.book().getAllKeys());
        keysLoaded = true;
        return allKeys;
    }

    /**
     * Unlike the other readers, the default comes before the key.
     */
    public static int readInt(int defVal, String key) {
        if (store.contains(key)) {
            return store.decodeInt(key, defVal);
        }
        try {
            if (loadKeys().contains(key)) {
                try {
                    Integer num = (Integer) Paper.book().read(key);
                    if (num != null) {
                        store.encode(key, num);
                        Paper.book().delete(key);
                        allKeys.remove(key);
                        return num;
                    }
                } catch (ClassCastException e) {
                    Logger2.tag("MMKVUtil").log(e, "readInt ClassCastException");
                    try {
                        String value = (String) Paper.book().read(key);
                        if (value != null) {
                            store.encode(key, Integer.parseInt(value));
                            Paper.book().delete(key);
                            allKeys.remove(key);
                            return Integer.parseInt(value);
                        }
                    } catch (Exception ex) {
                        Logger2.tag("MMKVUtil").log(ex, "readInt ignored Exception");
                    }
                }
            }
        } catch (Exception e2) {
            Logger2.tag("MMKVUtil").log(e2, "readInt");
        }
        return defVal;
    }

    public static void remove(String key) {
        // Clears the MMKV entry and any value for the key still held in Paper.
        store.removeValueForKey(key);
        try {
            // Paper errors are logged; by then the MMKV entry has already been removed.
            Paper.book().delete(key);
            allKeys.remove(key);
        } catch (Exception e) {
            Logger2.tag("MMKVUtil").log(e, "remove");
        }
    }
}
