/*
 * Four anchoring choices: none, start only, end only, or both ends.
 */
package unnamed;

public enum AnchorMode {
    NONE,
    START,
    END,
    BOTH
}
