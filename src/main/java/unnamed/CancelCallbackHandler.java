/*
 * Function that, when invoked with a Throwable cause, removes its runnable from the host's handler
 * and returns the unit value.
 */
package unnamed;

public final class CancelCallbackHandler implements UnaryFunction {
   public final ThemeState host;
   public final DispatchTask runnable;

   public CancelCallbackHandler(ThemeState host, DispatchTask runnable) {
      this.host = host;
      this.runnable = runnable;
   }

   @Override
   public final Object invoke(Object arg) {
      Throwable cause = (Throwable)arg;
      this.host.handler.removeCallbacks(this.runnable);
      return UnitValue.INSTANCE;
   }
}
