/*
 * Passes its GeneratedMessageBase to the BaseWrapper constructor and adds nothing else.
 */
package unnamed;

public final class WrapperStub extends BaseWrapper
{
    public WrapperStub(final GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
