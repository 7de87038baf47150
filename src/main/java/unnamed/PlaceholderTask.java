/*
 * Declares a final QueueTask subtype that adds no members.
 */
package unnamed;

public final class PlaceholderTask extends QueueTask {
}
