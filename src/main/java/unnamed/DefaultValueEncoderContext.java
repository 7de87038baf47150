/*
 * Single-use value context for Firebase encoding: it takes exactly one value and forwards it, with
 * currentField and ignoreDefaults, to objectEncoder, and it raises EncodingException on a second
 * write.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class DefaultValueEncoderContext implements JsonWriterApi {
    public final a51 objectEncoder;
    public q50 currentField;
    /**
     * Set by the first write and never reset here, so one instance encodes one value.
     */
    public boolean valueWritten = false;
    public boolean ignoreDefaults = false;

    public DefaultValueEncoderContext(a51 objectEncoder) {
        this.objectEncoder = objectEncoder;
    }

    @Override
    public final JsonWriterApi writeBoolean(boolean value) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueWritten = true;
            // A boolean is forwarded as the int 1 or 0.
            this.objectEncoder.rqym(this.currentField, value ? 1 : 0, this.ignoreDefaults);
            return this;
        }
    }

    @Override
    public final JsonWriterApi writeName(String name) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        } else {
            this.valueWritten = true;
            this.objectEncoder.bgdu(this.currentField, name, this.ignoreDefaults);
            return this;
        }
    }
}
