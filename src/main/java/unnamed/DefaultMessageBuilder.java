/*
 * MessageBuilderBase subclass that only passes its ProtoMessageBase to the parent constructor.
 */
package unnamed;

public final class DefaultMessageBuilder extends MessageBuilderBase {
    public DefaultMessageBuilder(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
