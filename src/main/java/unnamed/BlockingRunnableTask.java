/*
 * Wraps a Runnable as a timed task: run delegates to the wrapped runnable, and toString identifies
 * it by class and identity hash, with its timestamp and blocking flag.
 */
package unnamed;

public final class BlockingRunnableTask extends TimedRunnable {
   public final Runnable runnable;

   public BlockingRunnableTask(Runnable runnable, long timestamp, boolean enabled) {
      super(timestamp, enabled);
      this.runnable = runnable;
   }

   @Override
   public final void run() {
      this.runnable.run();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Task[");
      Runnable task = this.runnable;
      String name = task.getClass().getSimpleName();
      // For example, a runnable of class Loader with timestamp 1000 and enabled set gives
      // Task[Loader@<hex hash>, 1000, Blocking].
      return builder.append(name).append('@').append(Integer.toHexString(System.identityHashCode(task))).append(", ").append(this.timestamp).append(", ").append(this.enabled ? "Blocking" : "Non-blocking").append(']').toString();
   }
}
