/*
 * Starts a process from the given command words and wraps it in a RootShell tied to this factory.
 * While shell initialization is flagged, it also publishes the new shell into a shared cache slot.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;

public final class ShellFactory {
  public long lastUsed;

  public final RootShell openShell(String... commands) {
    try {
      TextUtils.join(" ", commands);

      Process process = Runtime.getRuntime().exec(commands);

      RootShell shell;
      try {
        shell = new RootShell(this, process);
      } catch (IOException e) {
        throw new ShellException("Unable to create a shell!", e);
      }

      // The check of UiCompatUtils.shellInitializing and the write to the first cachedShells slot
      // happen under the class lock, and the write also holds the array's own lock.
      synchronized (UiCompatUtils.class) {
        if (UiCompatUtils.shellInitializing) {
          RootShell[] cached = UiCompatUtils.cachedShells;
          synchronized (cached) {
            cached[0] = shell;
          }
        }
      }

      return shell;
    } catch (IOException e) {
      throw new ShellException("Unable to create a shell!", e);
    }
  }
}
