/*
 * Caches setting values by key in a concurrent map, reading each one from preferences on first
 * access according to the setting's declared type. The typed getters all go through one generic
 * lookup. The set methods write only to the cache, so a value set here wins over the stored one
 * until remove or resetAll drops it. Two blacklist sets are loaded lazily from stored string sets
 * and kept until their reset methods set them to null.
 */
package eu.galsano.ubktouch.model.preferences;

import android.content.Intent;
import android.os.Build;

import eu.galsano.preference.AppSettings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppUtil;
import unnamed.ExperimentBuckets;
import unnamed.Prefs;
import unnamed.PreferencesUtil;

public class MainPref {
    private final Map<String, Object> cache = new ConcurrentHashMap<>();
    private HashSet<String> appBlacklisted;
    private HashSet<String> recentAppsBlacklisted;

    /**
     * Maps a key string to its AppSettings constant; any exception from the lookup becomes null.
     */
    public AppSettings get(String key) {
        try {
            return AppSettings.fromKey(key);
        } catch (Exception e) {
            return null;
        }
    }

    private <T> T get(AppSettings settings) {
        String key = settings.getKey();
        if (cache.containsKey(key)) {
            // The cached object is cast to the setting's type, so a value put by setPref with
            // another type throws ClassCastException here.
            return (T) settings.getType().cast(cache.get(key));
        }
        T value = readValue(settings);
        // Null results are not cached, since ConcurrentHashMap rejects null values, so a null read
        // is repeated on each call.
        if (value != null) cache.put(key, value);
        return value;
    }

    private <T> T readValue(AppSettings settings) {
        String key = settings.getKey();
        Class<?> type = settings.getType();

        // Dispatches on the declared type. Long and Float use the setting's default as fallback,
        // and any other type returns the default without reading preferences.
        if (type == Integer.class) {
            return (T)(Integer) PreferencesUtil.getIntSetting(settings);

        } else if (type == String.class) {
            return (T)PreferencesUtil.getStringSetting(settings);

        } else if (type == Boolean.class) {
            return (T)(Boolean) PreferencesUtil.getBooleanSetting(settings);

        } else if (type == Long.class) {
            long def = ((Long) settings.getDefaultValue());
            long value = Prefs.readLong(key, def);
            return (T)(Long) value;

        } else if (type == Float.class) {
            return (T)(Float) PreferencesUtil.readFloat(key, (Float) settings.getDefaultValue());

        } else {
            return (T) settings.getDefaultValue();
        }
    }

    public HashSet<String> getAppBlacklisted() {
        if (appBlacklisted == null) {
            // Builds a new set from the stored one before adding the version-dependent extra
            // entry.
            appBlacklisted = new HashSet<>(PreferencesUtil.readStringSet("APPS_BLACKLISTED_PREF", new HashSet<>()));
            Map<?, ?> transparencyCache = AppUtil.transparencyCache;
            // On API level O (26) and below, one fixed package name is added to the blacklist.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                Collections.addAll(appBlacklisted, "com.google.android.gms");
            } else {
                Collections.addAll(appBlacklisted, "");
            }
        }
        return appBlacklisted;
    }

    public Boolean getBoolean(AppSettings settings) {
        return get(settings);
    }

    public Integer getInt(AppSettings settings) {
        return get(settings);
    }

    public HashSet<String> getRecentAppsBlacklisted() {
        if (recentAppsBlacklisted == null) {
            recentAppsBlacklisted = new HashSet<>(PreferencesUtil.readStringSet("RECENT_APPS_BLACKLISTED_PREF", new HashSet<>()));
        }
        return recentAppsBlacklisted;
    }

    public String getString(AppSettings settings) {
        return get(settings);
    }

    /** Whether Pro is unlocked (a verified purchase, see ExperimentBuckets.isPro). */
    public boolean unlocked() {
        return ExperimentBuckets.isPro();
    }

    public Boolean is(AppSettings settings) {
        return (Boolean) get(settings);
    }

    /**
     * Compares the current value, cached or read, with the declared default using equals. An
     * Integer 5 against a default of 5 is true, but an Integer against a Long default is false.
     */
    public Boolean isDefault(AppSettings settings) {
        Object value = get(settings);
        Object dfl = settings.getDefaultValue();
        if (value == null) return dfl == null;
        return value.equals(dfl);
    }

    public void remove(String key) {
        cache.remove(key);
    }

    public void resetAll() {
        resetRecentAppsBlacklisted();
        resetAppBlacklisted();
        cache.clear();
    }

    public void resetAppBlacklisted() {
        appBlacklisted = null;
    }

    public void resetMusicPlayerApp() {
        cache.remove(AppSettings.MUSIC_PLAYER_APP.getKey());
    }

    public void resetPersistentNotification() {
        cache.remove(AppSettings.PERSISTENT_NOTIFICATION.getKey());
    }

    public void resetRecentAppsBlacklisted() {
        recentAppsBlacklisted = null;
    }

    /**
     * Only the cache changes; nothing is written to stored preferences.
     */
    public void setCursorMode(int mode) {
        cache.put(AppSettings.CURSOR_MODE.getKey(), mode);
    }

    public void setNavbarMode(boolean value) {
        cache.put(AppSettings.NAVBAR_MODE.getKey(), value);
    }

    public void setSkipDegradedModeCursor(boolean value) {
        cache.put(AppSettings.SKIP_DEGRADED_MODE_CURSOR.getKey(), value);
    }

    /**
     * Caches the value that the settings screen sent with the intent, under the setting's key.
     */
    public void setPref(String key, Intent intent) {
        Object value = intent.getExtras().get("eu.galsano.ubktouch.INTENT_EXTRA_VALUE");
        // A missing extra leaves any earlier cached value in place.
        if (value != null) cache.put(key, value);
    }
}
