/*
 * Empty abstract base that gives subclasses the CompletionHandler type without adding members.
 */
package unnamed;

public abstract class BaseInterceptor implements CompletionHandler {

}
