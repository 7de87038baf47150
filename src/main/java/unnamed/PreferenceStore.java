package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

/**
 * Lightweight manager for SharedPreferences.
 *
 * - context: holds a reference to an Android Context (used to get SharedPreferences).
 * - preferences: cached SharedPreferences instance to avoid repeated lookups.
 *
 * Example:
 *   PreferenceStore ps = new PreferenceStore(contextRef);
 *   ps.getSharedPreferences().edit().putBoolean("key", true).apply();
 */
public final class PreferenceStore {

    public final Context context;
    public String prefsName; // The name of the preference file
    public long lastModified = 0;
    public SharedPreferences preferences; // Cached SharedPreferences instance
    public PreferenceHost firstHolder;
    public PreferenceHost secondHolder;
    public PreferenceHost thirdHolder;
    public boolean batchMode;
    public SharedPreferences.Editor batchEditor;
    public PreferenceScreen preferenceScreen;

    public PreferenceStore(Context context) {
        this.context = context;
        // For package "com.example" this gives "com.example_preferences".
        this.prefsName = context.getPackageName() + "_preferences"; // Default name
        this.preferences = null; // Initialize as null
    }

    /**
     * Loaded once and cached; changing prefsName after the first call does not change the file
     * returned.
     */
    public final SharedPreferences getSharedPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    // In batch mode one shared editor is handed out, otherwise a new one each time
    public final SharedPreferences.Editor getEditor() {
        // batchEditor is never applied or reset here, so edits from every call in batch mode
        // collect in one editor.
        if (batchMode) {
            if (batchEditor == null) {
                batchEditor = getSharedPreferences().edit();
            }
            return batchEditor;
        } else {
            return getSharedPreferences().edit();
        }
    }
}
