/*
 * Two boolean queries, isEnabled and isAttached, for implementers to answer.
 */
package unnamed;

public interface StateQuery {
    boolean isEnabled();

    boolean isAttached();
}
