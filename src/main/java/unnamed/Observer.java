/*
 * Callback base with two abstract hooks, one for completion and one for failure.
 */
package unnamed;

public abstract class Observer {
   public abstract void onComplete();

   public abstract void onError(Throwable error);
}
