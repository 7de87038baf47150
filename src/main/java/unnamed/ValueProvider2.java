/*
 * BaseFunction variant whose invoke takes no arguments and returns an Object.
 */
package unnamed;

public interface ValueProvider2 extends BaseFunction {
    Object invoke();

}
