/*
 * Lists four sides, START, END, TOP and BOTTOM, in that declared order.
 */
package unnamed;

public enum Edge {
    START,
    END,
    TOP,
    BOTTOM
}
