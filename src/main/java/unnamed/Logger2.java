/*
 * Keeps a locked list of planted loggers plus a volatile array copy that is rebuilt on every
 * plant, so tag() can walk the loggers without locking. All log calls are routed through rootTree.
 */
package unnamed;

import java.util.ArrayList;

public abstract class Logger2 {
    public static final CompositeLogger rootTree;
    public static final ArrayList trees;
    public static volatile BaseLogger[] treesArray;

    static {
        BaseLogger[] emptyTrees = new BaseLogger[0];
        trees = new ArrayList<>();
        treesArray = emptyTrees;
        rootTree = new CompositeLogger();
    }

    public static int treeCount() {
        synchronized (trees) {
            return trees.size();
        }
    }

    public static void logDebug(String message, Object... args) {
        rootTree.debug(message, args);
    }

    public static void logInfo(String message, Object... args) {
        rootTree.info(message, args);
    }

    public static void logMessage(String message, Object... args) {
        rootTree.log(message, args);
    }

    public static void plantTree(LogTree tree) {
        // Planting rootTree itself is rejected with IllegalArgumentException.
        if (tree != rootTree) {
            synchronized (trees) {
                trees.add(tree);
                // The copy is built while the lock is held and then published through the volatile
                // field; filling a BaseLogger array requires every planted tree to be a
                // BaseLogger.
                treesArray = (BaseLogger[]) trees.toArray(new BaseLogger[trees.size()]);
                return;
            }
        }
        throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }

    public static CompositeLogger tag(String tag) {
        for (BaseLogger tree : treesArray) {
            // Sets the pending tag on each planted logger, then returns the root so the caller can
            // log with that tag.
            tree.pendingTag.set(tag);
        }
        return rootTree;
    }
}
