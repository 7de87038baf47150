package unnamed;

/**
 * Storage keys of actions in their ItemInfo form.
 */
public final class ActionKeys {
    /** A shortcut's key: its intent, written as UbkUtil.flattenMenuAction writes a shortcut action. */
    public static String shortcutKey(ItemInfo item) {
        return "SHORTCUT_INFO_" + ((ShortcutItem) item).intent.toUri(0);
    }
}
