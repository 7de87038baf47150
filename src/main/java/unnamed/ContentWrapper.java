/*
 * Final wrapper that passes a generated message to BaseWrapper and adds nothing.
 */
package unnamed;

public final class ContentWrapper extends BaseWrapper {
    public ContentWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
