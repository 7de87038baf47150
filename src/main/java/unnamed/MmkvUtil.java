/*
 * Typed key-value access over MMKV that moves entries over from Paper lazily. Each read checks
 * MMKV first; on a miss it looks in a cached list of Paper keys. A non-null Paper value is then
 * copied into MMKV, deleted from Paper and dropped from the list, so the next read is served from
 * MMKV. Writes go only to MMKV and pick an encode by runtime type, with Gson JSON as the fallback.
 * Exceptions during moving or writing are logged, and the caller gets the default.
 */
package unnamed;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public abstract class MmkvUtil {
    /**
     * Used only by write, for values that have no typed MMKV encode.
     */
    public static final Gson gson = new Gson();
    /** The store that Prefs writes to: values written there are read back here. */
    public static final MMKV kv = Prefs.store;
    /**
     * Once true, loadPaperKeys returns the cached list without reading Paper again.
     */
    public static boolean keysLoaded = false;
    /**
     * Cached Paper keys; each key that is moved to MMKV is removed, so later misses on it skip
     * Paper.
     */
    public static ArrayList<String> paperKeys = new ArrayList<>();

    /**
     * Returns the MMKV value if the key exists there; otherwise it tries a move from Paper. A key
     * that Paper lacks, or whose Paper value is null, yields defaultValue.
     */
    public static Long readLong(String key, Long defaultValue) {
        Logger3.tag("MMKVUtil").debug("readLong %s", key);

        if (kv.contains(key)) {
            return kv.decodeLong(key, defaultValue);
        } else {
            try {
                if (loadPaperKeys().contains(key)) {
                    // Paper's read is a generic cast, so a stored value of another type fails on
                    // this assignment with ClassCastException, which the catch logs before
                    // returning defaultValue.
                    Long value = Paper.book().read(key);
                    if (value != null) {
                        // Encoding into MMKV comes before the Paper delete: if encode throws, the
                        // value stays in Paper and is retried on the next read instead of being
                        // lost.
                        kv.encode(key, value);
                        Paper.book().delete(key);
                        paperKeys.remove(key);
                        return value;
                    }
                }
                return defaultValue;
            } catch (Exception e) {
                Logger3.tag("MMKVUtil").log(e, "readLong");
            }
        }
        return defaultValue;
    }

    /**
     * Same MMKV-then-Paper lookup and move as readLong, for strings, with extra debug logging of
     * the Paper value.
     */
    public static String readString(String key, String defaultValue) {
        Logger3.tag("MMKVUtil").debug("readString %s", key);

        if (kv.contains(key)) {
            return kv.decodeString(key, defaultValue);
        } else {
            Logger3.tag("MMKVUtil").debug("readString not found %s", key);
            try {
                if (loadPaperKeys().contains(key)) {
                    // args carries the key and the value read from Paper for the two placeholders
                    // in the debug format.
                    Object[] args = new Object[2];
                    args[0] = key;
                    String value = Paper.book().read(key);
                    args[1] = value;
                    Logger3.tag("MMKVUtil").debug("readString key:%s value:%s", args);
                    if (value != null) {
                        kv.encode(key, value);
                        Paper.book().delete(key);
                        paperKeys.remove(key);
                        return value;
                    }
                }
                return defaultValue;
            } catch (Exception e) {
                Logger3.tag("MMKVUtil").log(e, "readString");
            }
        }
        return defaultValue;
    }

    /**
     * Takes the value first and the key second, the reverse of the read methods.
     */
    public static void write(Object value, String key) {
        Logger3.tag("MMKVUtil").debug("write key:%s", key);
        // A null value removes the key instead of any typed write.
        if (value == null) {
            kv.removeValueForKey(key);
            return;
        }
        try {
            // Boxed primitives, String and Parcelable each go to the matching MMKV encode
            // overload; everything else reaches the Set check or the JSON fallback.
            if (value instanceof Integer) {
                kv.encode(key, (Integer) value);
            } else if (value instanceof Long) {
                kv.encode(key, (Long) value);
            } else if (value instanceof Float) {
                kv.encode(key, (Float) value);
            } else if (value instanceof String) {
                kv.encode(key, (String) value);
            } else if (value instanceof Double) {
                kv.encode(key, (Double) value);
            } else if (value instanceof Boolean) {
                kv.encode(key, (Boolean) value);
            } else if (value instanceof Parcelable) {
                kv.encode(key, (Parcelable) value);
            } else {
                // Non-empty sets holding only strings are stored as a string set, anything else as JSON.
                if (value instanceof Set) {
                    Set<?> set = (Set<?>) value;
                    if (!set.isEmpty()) {
                        Iterator<?> iterator = set.iterator();
                        // The loop returns as soon as the iterator is used up, and leaves early
                        // only at a non-String element, which falls through to JSON. Example:
                        // {"a","b"} is stored as a string set, {"a",1} as JSON, and an empty set
                        // skips the loop and is stored as JSON "[]".
                        do {
                            if (!iterator.hasNext()) {
                                Logger3.tag("MMKVUtil").debug("ENCODE SET STRING key%s", key);
                                kv.encode(key, (Set<String>) value);
                                return;
                            }
                        } while (iterator.next() instanceof String);
                    }
                }
                Logger3.tag("MMKVUtil").debug("ENCODE JSON key%s", key);
                // Every remaining type is stored as Gson JSON. Exceptions from any branch are
                // logged, never thrown.
                kv.encode(key, gson.toJson(value));
            }

            return;
        } catch (Exception e) {
            Logger3.tag("MMKVUtil").log(e, "write");
        }
    }

    /**
     * Same MMKV-then-Paper lookup and move as readLong, for booleans.
     */
    public static boolean readBoolean(String key, boolean defaultValue) {
        Logger3.tag("MMKVUtil").debug("readBoolean %s", key);
        if (kv.contains(key)) {
            return kv.decodeBool(key, defaultValue);
        } else {
            try {
                if (loadPaperKeys().contains(key)) {
                    Boolean value = Paper.book().read(key);
                    if (value != null) {
                        kv.encode(key, value);
                        Paper.book().delete(key);
                        paperKeys.remove(key);
                        return value;
                    }
                }
                return defaultValue;
            } catch (Exception e) {
                Logger3.tag("MMKVUtil").log(e, "readBoolean");
            }
        }
        return defaultValue;
    }

    /**
     * Reads every Paper key once into a mutable list and returns that same list on later calls;
     * the read and remove methods delete moved keys from it.
     */
    public static ArrayList<String> loadPaperKeys() {
        if (keysLoaded) return paperKeys;
        paperKeys = new ArrayList<String>(Paper.book().getAllKeys());
        keysLoaded = true;
        return paperKeys;
    }

    /**
     * Takes the default first and the key second, unlike the other read methods.
     */
    public static int readInt(int defaultValue, String key) {
        Logger3.tag("MMKVUtil").debug("readInt %s", key);
        if (kv.contains(key)) {
            return kv.decodeInt(key, defaultValue);
        } else {
            try {
                if (loadPaperKeys().contains(key)) {
                    // The inner try lets a value stored as a String be recovered. Example: Paper
                    // holds "42", so the Integer read throws ClassCastException, the String read
                    // gives "42", MMKV receives 42, and 42 is returned.
                    try {
                        Integer value = Paper.book().read(key);
                        Object[] args = new Object[1];
                        args[0] = value;
                        Logger3.tag("MMKVUtil").debug("readInt value:%s", args);
                        if (value != null) {
                            Logger3.tag("MMKVUtil").debug("readInt encode:%s", value);
                            kv.encode(key, value);
                            Paper.book().delete(key);
                            paperKeys.remove(key);
                            return value;
                        }
                    } catch (ClassCastException e) {
                        Logger3.tag("MMKVUtil").log(e, "readInt ClassCastException");
                        // A value that is neither an Integer nor a parseable String ends in this
                        // catch, and the method falls through to defaultValue.
                        try {
                            String valueS = Paper.book().read(key);
                            if (valueS != null) {
                                kv.encode(key, Integer.parseInt(valueS));
                                Paper.book().delete(key);
                                paperKeys.remove(key);
                                return Integer.parseInt(valueS);
                            }
                        } catch (Exception ex) {
                            Logger3.tag("MMKVUtil").log(ex, "readInt ignored Exception");
                        }
                    }
                }
            } catch (Exception e) {
                Logger3.tag("MMKVUtil").log(e, "readInt");
            }
        }
        // Reached when MMKV lacks the key and Paper has no usable value, including a null Paper
        // value.
        return defaultValue;
    }

    /**
     * The key is removed from kv and from Paper, so the read methods no longer find it.
     */
    public static void remove(String string) {
        // Removal from MMKV happens before and outside the try, so a Paper failure is only logged
        // and does not stop the MMKV removal.
        kv.removeValueForKey(string);
        try {
            if (loadPaperKeys().contains(string)) {
                Paper.book().delete(string);
                paperKeys.remove(string);
            }
        } catch (Exception e) {
            Logger3.tag("MMKVUtil").log(e, "remove");
        }
    }
}
