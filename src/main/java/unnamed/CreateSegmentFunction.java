/*
 * Wraps segment creation as a two-argument function object: given an id and a previous segment, it
 * builds the next segment on the same channel.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends FunctionRef implements BinaryFunction {
    public static final CreateSegmentFunction INSTANCE = new CreateSegmentFunction(2,
            BufferedChannelConstants.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1);

    @Override
    public final Object invoke(Object o, Object o2) {
        long longValue = ((Number) o).longValue();
        ChannelSegment segment = (ChannelSegment) o2;
        ChannelSegment nullSegment = BufferedChannelConstants.NULL_SEGMENT;
        // The new segment inherits the previous segment's channel and fails fast if it is null;
        // any Number converts to the id, so an Integer 5 gives 5L.
        return new ChannelSegment(longValue, segment, Objects.requireNonNull(segment.channel), 0);
    }

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
