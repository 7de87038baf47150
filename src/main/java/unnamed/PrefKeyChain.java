package unnamed;

import android.content.SharedPreferences;

import eu.galsano.preference.AppSettings;

/**
 * Writes or removes one indexed preference key at a time and hands on an empty builder for the
 * next key.
 */
public final class PrefKeyChain {

    /** Removes the key of setting for index (store and editor) built on builder. */
    public static StringBuilder removeNext(AppSettings setting, StringBuilder builder, int index, SharedPreferences.Editor editor) {
        PreferencesUtil.removePref(editor, AppUtils.appendKeyAndIndex(setting, builder, index));
        return new StringBuilder();
    }

    /** Writes value under key through the editor, applied only when apply is true. */
    public static StringBuilder writeNext(Object value, SharedPreferences.Editor editor, String key, boolean apply) {
        PreferencesUtil.writePreference(editor, key, value, apply);
        return new StringBuilder();
    }
}
