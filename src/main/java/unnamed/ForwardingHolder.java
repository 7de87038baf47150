/*
 * Final subclass that passes its message object straight to BaseWrapper's constructor.
 */
package unnamed;

public final class ForwardingHolder extends BaseWrapper {
    public ForwardingHolder(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
