/*
 * Declares an abstract subclass of DeviceInfo2 that adds no members.
 */
package unnamed;

public abstract class AbstractBaseHolder extends DeviceInfo2 {
}
