package unnamed;

/** Contract of AbstractSegmentBase and BaseInterceptor; their subclasses supply the members. */
public interface CompletionHandler {
}
