/*
 * Three sign display modes for numbers, declared in the order DEFAULT, SIGNED, FIXED.
 */
package unnamed;

public enum NumberSignMode {
    DEFAULT, SIGNED, FIXED;

    private NumberSignMode() {
    }
}
