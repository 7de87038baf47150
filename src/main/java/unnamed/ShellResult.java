package unnamed;

import java.util.List;

/**
 * Outcome of one shell command: exit code, output lines, and whether it failed to run or timed out.
 */
public final class ShellResult {
    public final int exitCode;
    public final List<String> output;
    public final boolean failed;

    public ShellResult(int exitCode, List<String> output, boolean failed) {
        this.exitCode = exitCode;
        this.output = output;
        this.failed = failed;
    }
}
