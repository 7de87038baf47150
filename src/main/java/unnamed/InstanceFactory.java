/*
 * Factory whose single method creates and returns a new object.
 */
package unnamed;

public interface InstanceFactory {
	Object newInstance();
}
