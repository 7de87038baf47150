/*
 * Merges up to three log files into one, ordered by time. readLogFile appends every line of a file
 * with a bracketed tag and a timestamp; mergeLogs reads the app, root and layout logs in that
 * order into one list, sorts it and overwrites the output file. Because the sort is stable, lines
 * with equal times keep that file order.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LogFileMerger {
    public static final Pattern TIMESTAMP_PATTERN = Pattern.compile("");
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("", Locale.getDefault());

    // Lines without a parsable timestamp inherit the last one seen in the same file.
    public static void readLogFile(File file, String tag, ArrayList<LogLine> out) throws IOException {
        // A missing file adds nothing and is not an error.
        if (!file.exists()) {
            return;
        }
        long lastTimestamp = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                Matcher matcher = TIMESTAMP_PATTERN.matcher(line);
                long t = -1;
                if (matcher.find()) {
                    try {
                        // SimpleDateFormat keeps mutable parse state, so the shared instance is
                        // locked while parsing.
                        synchronized (DATE_FORMAT) {
                            t = DATE_FORMAT.parse(matcher.group(1)).getTime();
                        }
                    } catch (ParseException unused) {
                    }
                }
                if (t > 0) {
                    lastTimestamp = t;
                }
                out.add(new LogLine(lastTimestamp, "[" + tag + "] " + line));
            }
        }
    }

    public static void mergeLogs(File appLog, File rootLog, File layoutLog, File outputFile) throws IOException {
        ArrayList<LogLine> logs = new ArrayList<>();
        readLogFile(appLog, "APP", logs);
        readLogFile(rootLog, "ROOT", logs);
        readLogFile(layoutLog, "", logs);
        logs.sort(Comparator.comparingLong(new LogTimeComparator()));
        try (BufferedWriter writer = new BufferedWriter(new FileWriter(outputFile, false))) {
            for (LogLine line : logs) {
                writer.write(line.text);
                writer.newLine();
            }
        }
    }
}
