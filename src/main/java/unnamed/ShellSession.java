/*
 * Runs one batch of shell input and reports the outcome through a callback. start records the
 * callback and executor, arms a pending task and dispatches a connection bound to this session.
 * apply then writes each queued writer's input to the shell's stdin, followed by a marker command,
 * while two pooled readers drain stdout and stderr. The exit code returned by the stdout reader
 * fills the result handed to the callback. The first onFinish after start runs the pending task
 * instead; later calls report a fresh result directly.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

public final class ShellSession implements BinaryPatcher {
    public static final ArrayList EMPTY_WRITERS = new ArrayList(0);
    /**
     * Generated once per class load, so every session in the process shares this marker.
     */
    public static final String marker = UUID.randomUUID().toString();
    /**
     * Shell snippet that saves $? in __RET, echoes the marker on stdout and on stderr, echoes the
     * saved status, then unsets __RET. Saving $? first keeps the status of the last queued command
     * before the echoes replace it.
     */
    public static final byte[] markerCommand = String.format("__RET=$?;echo %1$s;echo %1$s >&2;echo $__RET;unset __RET\n", marker).getBytes(StandardCharsets.UTF_8);
    public final ArrayList writers;
    public final List writersView;
    public final ArrayList writersCopy;
    public BindTimeoutTask pendingTask;
    public Executor executor;
    public OutputCallback callback;

    public ShellSession() {
        writers = new ArrayList();
        // Both start as the shared EMPTY_WRITERS sentinel, which apply compares by identity to
        // choose default output handling.
        writersCopy = (ArrayList) (writersView = EMPTY_WRITERS);
    }

    public final void start(final OutputCallback callback) {
        final Executor executor;
        executor = ExecutorHolder.defaultExecutor;

        pendingTask = new BindTimeoutTask(21, this);
        this.executor = executor;
        this.callback = callback;
        // The fields are set before the connection is dispatched, because apply and onFinish read
        // callback, executor and pendingTask.
        final TaskConnection connection = new TaskConnection(16, this);
        final EventHub current = LocaleHelper.currentHub();
        // With a current hub the connection is notified on this thread; otherwise delivery is
        // posted to the shared executor.
        if (current != null) connection.onEvent(current);
        else EventHub.sharedExecutor.execute(new DispatchRunnable2(null, connection, 8));
    }

    @Override
    public final void apply(final OutputStream stdin, final InputStream stdout, final InputStream stderr) {
        final ArrayList writers = this.writers;
        List stdoutWriter = this.writersView;
        List stderrWriter = this.writersCopy;
        final boolean defaultStdout = stdoutWriter == EMPTY_WRITERS;
        final boolean defaultStderr = stderrWriter == EMPTY_WRITERS;
        // Default output is only collected when someone is waiting for the result.
        if (defaultStdout) stdoutWriter = callback != null ? new ArrayList() : null;
        if (defaultStderr) {
            final ExecutorService hub = EventHub.sharedExecutor;
            stderrWriter = null;
        }

        // Both streams write into the same list, so it has to be synchronized.
        if (stdoutWriter != null && stdoutWriter == stderrWriter) {
            // The synchronized wrapper class is looked up once and cached. Lists from
            // Collections.synchronizedList are instances of it, so an already wrapped list is not
            // wrapped a second time.
            if (SynchronizedTypes.synchronizedListClass == null) {
                final Class tmp = Collections.synchronizedCollection(Collections.EMPTY_LIST).getClass();
                SynchronizedTypes.synchronizedListClass = tmp;
            }

            if (!SynchronizedTypes.synchronizedListClass.isInstance(stdoutWriter)) {
                stdoutWriter = Collections.synchronizedList(stdoutWriter);
                stderrWriter = stdoutWriter;
            }
        }

        // Both readers start before any input is written, so output drains while stdin is being
        // filled.
        final FutureTask stdoutTask = new FutureTask(new StreamReader(stdout, stdoutWriter, 1));
        final FutureTask stderrTask = new FutureTask(new StreamReader(stderr, stderrWriter, 0));

        final Executor hubExecutor = EventHub.sharedExecutor;
        hubExecutor.execute(stdoutTask);
        hubExecutor.execute(stderrTask);

        final ExecResult execResult = new ExecResult(2, (byte) 0);
        int i;
        int s;
        try {
            for (i = 0, s = writers.size(); i < s; i++) {
                ((StreamWriter) writers.get(i)).writeTo(stdin);
            }

            // Echo a marker on both streams so the readers know where the output ends.
            stdin.write(markerCommand);
            stdin.flush();

            // Each get blocks until its reader finishes; only the stdout result is used, and it is
            // taken as the exit code.
            final int exitCode = (Integer) stdoutTask.get();
            stderrTask.get();
            // Reached only when the writes and both reads succeed. On an IOException,
            // ExecutionException or InterruptedException, the result keeps the exitCode it was
            // constructed with.
            execResult.exitCode = exitCode;
        } catch (IOException | ExecutionException | InterruptedException ignored) {
            // Ignore
        }

        for (i = 0, s = writers.size(); i < s; i++) {
            ((StreamWriter) writers.get(i)).getClass();
        }

        final OutputCallback callback = this.callback;
        if (callback != null) {
            final Executor executor = this.executor;
            // Without an executor the callback runs on the calling thread; otherwise it is posted
            // wrapped in DispatchRunnable2.
            if (executor == null) callback.onComplete(execResult);
            else executor.execute(new DispatchRunnable2(this, execResult, 7));
        }
    }

    @Override
    public final void onFinish() {
        final BindTimeoutTask pendingTask;
        if ((pendingTask = this.pendingTask) != null) {
            // Cleared before running, so the task runs at most once even if onFinish is entered
            // again.
            this.pendingTask = null;
            pendingTask.run();
            return;
        }

        for (int i = 0, s = writers.size(); i < s; i++) {
            ((StreamWriter) writers.get(i)).getClass();
        }

        final ExecResult execResult = new ExecResult(2, (byte) 0);
        if (callback != null) {
            final Executor executor;
            if ((executor = this.executor) == null) callback.onComplete(execResult);
            else executor.execute(new DispatchRunnable2(this, execResult, 7));
        }
    }
}
