/*
 * Appends log lines to a file, each stamped with the local time and a one-letter level. Tags on a
 * sensitive list are filtered out. setEnabled opens or closes a shared buffered append writer, and
 * isLoggable is true only when logging is on, that writer is open and the tag is not sensitive.
 * clear empties the file and reopens the writer if logging was on. log opens its own appending
 * writer on each call instead of using the shared one.
 */
package unnamed;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileLogger extends BaseLogger {
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public final File file;
    public volatile PrintWriter writer;
    /**
     * Tags for which isLoggable answers false; the constructor adds one tag.
     */
    public final ArrayList sensitiveTags = new ArrayList();

    public FileLogger(File file) {
        this.file = file;
        sensitiveTags.add("SENSITIVE");
    }

    @Override
    public final boolean isLoggable(String tag) {
        return !sensitiveTags.contains(tag) && writer != null && enabled.get();
    }

    public final synchronized void clear() {
        boolean wasEnabled = enabled.get();
        PrintWriter printWriter = writer;
        if (printWriter != null) {
            printWriter.flush();
            writer.close();
            writer = null;
        }
        try {
            // Opening with append set to false truncates the file to zero length; a failure here
            // is ignored.
            new FileWriter(file, false).close();
        } catch (IOException unused) {
        }
        if (wasEnabled) {
            openWriter();
        }
    }

    public final void openWriter() {
        try {
            writer = new PrintWriter(new BufferedWriter(new FileWriter(file, true)), false);
        } catch (IOException unused) {
            // If the file cannot be opened, logging switches off so isLoggable stays false.
            enabled.set(false);
        }
    }

    public final synchronized void setEnabled(boolean enable) {
        // A call with the current state returns early, so an open writer is never replaced by a
        // second one.
        if (enable == enabled.get()) {
            return;
        }
        enabled.set(enable);
        if (enable) {
            openWriter();
        } else if (writer != null) {
            writer.flush();
            writer.close();
            writer = null;
        }
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        String level;
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        try (PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file, true)))) {
            // Priorities 2 to 6 map to V, D, I, W and E; any other value, such as 7, becomes "?".
            if (priority == 2) {
                level = "V";
            } else if (priority == 3) {
                level = "D";
            } else if (priority == 4) {
                level = "I";
            } else if (priority == 5) {
                level = "W";
            } else if (priority != 6) {
                level = "?";
            } else {
                level = "E";
            }
            printWriter.println(timestamp + " " + level + "/" + tag + ": " + message);
            if (throwable != null) {
                throwable.printStackTrace(printWriter);
            }
        } catch (IOException unused) {
        }
    }
}
