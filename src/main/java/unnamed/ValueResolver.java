/*
 * Operation that reads its first input as a ReleasableItem and looks it up in the output sink's
 * item map when that map is present.
 */
package unnamed;

public final class ValueResolver extends OperationBase {

    /**
     * Shared instance with type 0, one required argument and one output argument.
     */
    public static final ValueResolver DEFAULT = new ValueResolver(0, 1, 1);

    public ValueResolver(final int type,
                         final int requiredArguments,
                         final int outputArguments) {
        super(type, requiredArguments, outputArguments);
    }

    @Override
    public final void apply(final Input in,
                            final af callback,
                            final ExecutionContext context,
                            final OutputSink sink,
                            final ValueSource vs) {
        // Input item 0 must be a ReleasableItem, or the cast throws.
        var suggestion = (ReleasableItem)in.getItem(0);
        var map = (ItemMap)sink.map;

        if (map != null) {
            var value = (ItemValue)map.get(suggestion);
        }
    }
}
