/*
 * An empty implementation of Bridge that declares no members of its own.
 */
package unnamed;

public final class FallbackBridge implements Bridge {}
