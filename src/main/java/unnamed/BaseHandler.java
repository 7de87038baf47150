/*
 * Abstract class that adds nothing to ListenerBase; concrete subclasses supply whatever it
 * requires.
 */
package unnamed;

public abstract class BaseHandler implements ListenerBase {
}
