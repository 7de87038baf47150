package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent's MMKV key-value store, whose core is a native Android library that can't
 * load on the JVM. Each store is a map kept in memory and written to one file under the root
 * directory after every change. Only the members the app calls.
 */
public final class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> stores = new HashMap<>();

    private final File file;
    private final HashMap<String, Object> values;

    private MMKV(File file) {
        this.file = file;
        this.values = load(file);
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String dir) {
        rootDir = dir;
        new File(dir).mkdirs();
        return dir;
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return mmkvWithID(id, rootDir);
    }

    /** A store kept under the given root directory instead of the initialized one. */
    public static synchronized MMKV mmkvWithID(String id, String root) {
        new File(root).mkdirs();
        String path = root + File.separator + id;
        MMKV store = stores.get(path);
        if (store == null) {
            store = new MMKV(new File(path));
            stores.put(path, store);
        }
        return store;
    }

    @SuppressWarnings("unchecked")
    private static HashMap<String, Object> load(File file) {
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (HashMap<String, Object>) in.readObject();
            } catch (Exception e) {
                // an unreadable file starts an empty store, as a damaged MMKV file does
            }
        }
        return new HashMap<>();
    }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return save();
    }

    private boolean save() {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private synchronized Object get(String key) {
        return values.get(key);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, float value) {
        return put(key, value);
    }

    public boolean encode(String key, double value) {
        return put(key, value);
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, Set<String> value) {
        return put(key, value == null ? null : new HashSet<>(value));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return put(key, bytes);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long decodeLong(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public float decodeFloat(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public boolean contains(String key) {
        return containsKey(key);
    }

    public synchronized boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public synchronized void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    public synchronized String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public synchronized long count() {
        return values.size();
    }
}
