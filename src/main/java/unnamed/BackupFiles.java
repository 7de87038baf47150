package unnamed;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The parts of a settings backup besides the preferences: the support-program history
 * ("TipPrefs", keys under "tip_history::") and icon files (keys "file:" + folder path, bytes).
 */
public final class BackupFiles {
    public static final String TIPS_PREFIX = "tip_history::";
    public static final String FILE_PREFIX = "file:";

    /** Adds the support-program history to the backup map. */
    public static void addEntries(Context context, Map<String, Object> map) {
        for (Map.Entry<String, ?> entry : tipPrefs(context).getAll().entrySet()) {
            Object value = entry.getValue();
            map.put(TIPS_PREFIX + entry.getKey(), value instanceof Set ? new HashSet<>((Set<?>) value) : value);
        }
    }

    /** Writes the backed-up support-program history back. */
    @SuppressWarnings("unchecked")
    public static void restoreTips(Context context, Map<String, Object> tips) {
        SharedPreferences.Editor editor = tipPrefs(context).edit();
        for (Map.Entry<String, Object> entry : tips.entrySet()) {
            String key = entry.getKey().substring(TIPS_PREFIX.length());
            Object value = entry.getValue();
            if (value instanceof Integer) editor.putInt(key, (Integer) value);
            else if (value instanceof Long) editor.putLong(key, (Long) value);
            else if (value instanceof Float) editor.putFloat(key, (Float) value);
            else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
            else if (value instanceof Set) editor.putStringSet(key, (Set<String>) value);
            else if (value != null) editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** Puts each file under dir with its bytes, keyed by root's name and the path below root. */
    public static void collectFiles(File root, File dir, Map<String, byte[]> map) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectFiles(root, file, map);
            } else {
                String relative = root.toURI().relativize(file.toURI()).getPath();
                map.put(FILE_PREFIX + root.getName() + "/" + relative, Files.readAllBytes(file.toPath()));
            }
        }
    }

    /** Whether the map holds a file under the folder prefix ("" for any file). */
    public static boolean hasEntries(Map<String, Object> map, String prefix) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getKey().startsWith(FILE_PREFIX + prefix) && entry.getValue() instanceof byte[]) return true;
        }
        return false;
    }

    /** Writes the files under the folder prefix into dir, by their path below the prefix. */
    public static void writeEntries(File dir, Map<String, Object> map, String prefix) throws IOException {
        String start = FILE_PREFIX + prefix;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (!entry.getKey().startsWith(start) || !(entry.getValue() instanceof byte[])) continue;
            File file = new File(dir, entry.getKey().substring(start.length()));
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) parent.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write((byte[]) entry.getValue());
            }
        }
    }

    /** Tells Android's backup service that the app's data changed, so it backs it up again. */
    public static void backup(Context context) {
        new BackupManager(context).dataChanged();
    }

    static SharedPreferences tipPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("TipPrefs", Context.MODE_PRIVATE);
    }
}
