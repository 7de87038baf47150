package unnamed;

/** Stand-in for libsu's Shell.ResultCallback: told the result of a submitted shell job. */
public interface ShellResultCallback {
    void onResult(ShellJobResult result);
}
