/*
 * Abstract ListenerBase implementation that adds no members beyond an empty constructor.
 */
package unnamed;

public abstract class AbstractTask2 implements ListenerBase {
	public AbstractTask2() {
	}

}
