/*
 * Abstract subtype of DeviceInfo2 that declares no members of its own.
 */
package unnamed;

public abstract class AbstractBinder extends DeviceInfo2 {}
