/*
 * StreamTransformer that keeps a Condition given at construction and a closed flag that starts at
 * false. Its transform method takes one output stream and two input streams.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.locks.Condition;

public final class ConditionStreamHandler implements StreamTransformer {

    public final Condition condition;

    public boolean        closed = false;

    public ConditionStreamHandler(Condition condition) {
        this.condition = condition;
    }

    @Override
    public final void transform(final OutputStream out, final InputStream in1, final InputStream in2) {
    }
}
