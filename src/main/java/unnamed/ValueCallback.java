/*
 * Single-method callback that receives one value typed as Object.
 */
package unnamed;

public interface ValueCallback {
    void accept(Object item);
}
