package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Entry point of the app's logging: a tagged tree for the trees planted in Logger2, and the
 * untagged messages and failures of the helpers. An instance is a callback: it ignores an activity
 * result (kind 1: the notification permission request of the main screen), and pads the view it
 * listens to by the system bars (kind 14: the content view of an edge-to-edge screen).
 */
public class Logger3 implements ActivityResultCallback<Object>, OnApplyWindowInsetsListener {
    public final int kind;

    public Logger3(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    public static TaggedLogger tag(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger forTag(String tag) {
        return tag(tag);
    }

    public static TaggedLogger getLogger(String tag) {
        return tag(tag);
    }

    public static TaggedLogger withTag(String tag) {
        return tag(tag);
    }

    public static void plant(LogTree tree) {
        Logger2.plantTree(tree);
    }

    public static int treeCount() {
        return Logger2.treeCount();
    }

    public static void uprootAll() {
        synchronized (Logger2.trees) {
            Logger2.trees.clear();
            Logger2.treesArray = new BaseLogger[0];
        }
    }

    public static void log(String message, Object... arguments) {
        Logger2.rootTree.logDebug(message, arguments);
    }

    public static void debug(String message, Object... arguments) {
        Logger2.rootTree.logDebug(message, arguments);
    }

    public static void warn(String message) {
        Logger2.rootTree.logWarn(message);
    }

    public static void error(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void logError(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void reportError(String message) {
        Logger2.rootTree.logError(null, message);
    }

    public static void logException(Exception exception) {
        Logger2.rootTree.logThrowable(exception);
    }

    public static void reportUnknownEvent() {
        Logger2.rootTree.logWarn("Unknown event");
    }

    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void unreachable() {
        throw new IllegalStateException("Unreachable");
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
