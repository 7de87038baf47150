/*
 * Converts an AtomicInteger to and from a single int through the ws0 writer and us0 reader,
 * rethrowing number-format failures as IllegalStateError.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerAdapter extends eh2 {
    @Override
    public final void nvkl(ws0 out, Object value) throws IOException {
        out.g(((AtomicInteger) value).get());
    }

    @Override
    public final Object rqym(us0 in) {
        try {
            return new AtomicInteger(in.g());
        } catch (NumberFormatException e) {
            throw new IllegalStateError(e);
        }
    }
}
