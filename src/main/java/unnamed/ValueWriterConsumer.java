/*
 * Writes one value to a JsonEmitter, choosing by kind: kind 0 writes value1 as a name, and any
 * other kind writes it as a boolean.
 */
package unnamed;

import java.io.IOException;

public final class ValueWriterConsumer implements ObjectPairWriter {

    public final int kind;

    public ValueWriterConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value1, Object writer) throws IOException {
        switch (kind) {
        case 0: {
            String v = (String)value1;
            JsonEmitter w = ((JsonEmitter)writer);
            w.writeName(v);
            break;
        }
        default: {
            // A value1 that is not a Boolean throws ClassCastException here.
            Boolean v = (Boolean)value1;
            JsonEmitter w = ((JsonEmitter)writer);
            w.writeBoolean(v);
            break;
        }
        }
    }
}
