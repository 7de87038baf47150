/*
 * A protocol buffer parse error with a fixed message about a tag that has an invalid wire type.
 */
package unnamed;

public final class InvalidWireTypeException extends InvalidProtocolBufferException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
