package unnamed;

import java.io.File;

/**
 * The log files that the debug-log screen shares and clears: the files of the file loggers
 * planted in Logger2, in planting order.
 */
public final class LogFileUtil {

    /** The size in kilobytes of log file index, 0 when there is none. */
    public static long getLogSize(int index) {
        File file = getLogFile(index);
        return file != null && file.exists() ? file.length() / 1024 : 0;
    }

    /** The file of the index-th planted file logger, or null when there is none. */
    public static File getLogFile(int index) {
        int found = 0;
        for (BaseLogger tree : Logger2.treesArray) {
            if (tree instanceof FileLogger) {
                if (found == index) {
                    return ((FileLogger) tree).file;
                }
                found++;
            }
        }
        return null;
    }

    /** Empties the file of every planted file logger. */
    public static void deleteLogs() {
        for (BaseLogger tree : Logger2.treesArray) {
            if (tree instanceof FileLogger) {
                ((FileLogger) tree).clear();
            }
        }
    }
}
