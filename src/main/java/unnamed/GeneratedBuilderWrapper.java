/*
 * Wraps a GeneratedMessageBase default instance by handing it to BaseWrapper's constructor.
 */
package unnamed;

public final class GeneratedBuilderWrapper extends BaseWrapper {
    public GeneratedBuilderWrapper(
            GeneratedMessageBase defaultInstance) {
        super(defaultInstance);
    }

}
