/*
 * Interface adding no members to IoBiConsumer, usable as its own subtype.
 */
package unnamed;

public interface ExtendedCallback extends IoBiConsumer {

}
