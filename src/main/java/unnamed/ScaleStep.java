/*
 * An operation step whose apply calls BitmapWriter.applyStep on the target with 0 and then calls
 * context.c(); DEFAULT uses zero sizes and precision 3.
 */
package unnamed;

public final class ScaleStep extends OperationBase{
    public final static ScaleStep DEFAULT = new ScaleStep(0, 0, 3);

    public ScaleStep(int width, int height, int precision) {
        super(width, height, precision);
    }

    @Override
    public final void apply(Input input, StepTarget target, ExecutionContext context, OutputSink sink, ValueSource source) {
            BitmapWriter.applyStep(context, target, 0);
            context.c();
    }
}
