package unnamed;

import java.util.List;

/**
 * Stand-in for libsu's Shell.Result (libsu is not served; a root shell is a host that is not
 * here): the exit code and output lines of a shell job.
 */
public final class ShellJobResult {
    public final int code;
    public final List<String> out;

    public ShellJobResult(int code, List<String> out) {
        this.code = code;
        this.out = out;
    }

    /** Shell.Result.isSuccess: exit code 0. */
    public boolean getResult() {
        return code == 0;
    }
}
