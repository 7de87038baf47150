/*
 * Wraps a single immutable string as an action payload.
 */
package unnamed;

public final class TokenHolder implements ActionPayload {
    public final String value;

    public TokenHolder(String value) {
        this.value = value;
    }
}
