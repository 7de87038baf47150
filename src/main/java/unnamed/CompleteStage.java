/*
 * A pipeline operation whose only effect is to call complete() on the execution context it
 * receives. DEFAULT is a shared instance built with (0, 0, 3).
 */
package unnamed;

public final class CompleteStage extends OperationBase {

  public static final CompleteStage DEFAULT = new CompleteStage(0, 0, 3);

  @Override public final void apply(
      OperationInput input,
      ListUpdateCallback
      diffDispatcherWrapper,
      ExecutionContext
      externalContext,
      OutputSink subMonitor,
      ValueSource
      outputDependencyValue) {
    externalContext.complete();
  }

  public CompleteStage(int c, int v, int p) {
    super(c, v, p);
  }
}
