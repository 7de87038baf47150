/*
 * Reads UTF-8 lines from a stream up to a marker line and, in modes other than 0, returns the
 * integer on the line after the marker. call picks the mode and readLines does the reading, so the
 * task can run as a Callable on another thread. Lines before the marker, and any text in front of
 * it on the marker line, go into the output list.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

public final class LineReaderTask implements Callable {
    public final int mode;
    public final InputStream input;
    /**
     * May be null, in which case lines are read and dropped.
     */
    public final List output;

    public LineReaderTask(InputStream input, List output, int mode) {
        this.mode = mode;
        this.input = input;
        this.output = output;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0: {
                this.readLines(false);
                return null;
            }
            default: {
                // A missing or non-numeric result line yields 1. For example, a following line "0"
                // yields 0, and "ok" yields 1.
                int result = 1;
                String resultLine = this.readLines(true);
                if (resultLine == null) {
                    return result;
                }
                try {
                    result = Integer.parseInt(resultLine);
                } catch (NumberFormatException e) {
                    result = 1;
                }
                return result;
            }
        }
    }

    public final String readLines(boolean readResult) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(this.input, StandardCharsets.UTF_8));
        boolean keepReading;
        // Output ends at the line carrying the marker; the line after it holds the result
        do {
            String line = bufferedReader.readLine();
            // End of stream leaves this false and stops the loop; a result read after that returns
            // null.
            keepReading = false;
            if (line != null) {
                int lineLength = line.length();
                String prefix = OutputMarker.SUFFIX;
                // The marker is taken as the last 36 characters. For a shorter line the offset is
                // negative, and startsWith returns false.
                int prefixOffset = lineLength - 36;
                boolean hasPrefix = line.startsWith(prefix, prefixOffset);
                if (hasPrefix) {
                    // A line that is only the marker ends the loop without adding anything,
                    // because continue jumps to the while test with keepReading still false.
                    if (lineLength == 36) continue;
                    // Text in front of the marker, such as "done" in "done" plus marker, is kept
                    // as the last output line.
                    line = line.substring(0, prefixOffset);
                }
                List outputList = this.output;
                if (outputList != null) {
                    outputList.add(line);
                }
                keepReading = !hasPrefix;
            }
        } while (keepReading);
        if (readResult) {
            return bufferedReader.readLine();
        }
        return null;
    }
}
