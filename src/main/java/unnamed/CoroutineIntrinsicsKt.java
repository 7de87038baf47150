package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The list preferences (keys "PAPER_BOOK_…", kept as JSON in the Prefs store only) in a settings
 * backup. The custom actions list is left out: it is backed up and imported on its own.
 */
public final class CoroutineIntrinsicsKt {
    public static boolean isListKey(String key) {
        return key != null && key.startsWith("PAPER_BOOK_") && !key.equals("PAPER_BOOK_ACTIONS");
    }

    public static Map<String, Object> getAll() {
        Map<String, Object> lists = new HashMap<>();
        String[] keys = Prefs.store.allKeys();
        if (keys != null) {
            for (String key : keys) {
                if (isListKey(key)) lists.put(key, Prefs.store.decodeString(key, null));
            }
        }
        return lists;
    }

    public static void restoreAll(Map<String, Object> lists) {
        for (Map.Entry<String, Object> entry : lists.entrySet()) {
            Prefs.write(entry.getValue(), entry.getKey());
        }
    }
}
