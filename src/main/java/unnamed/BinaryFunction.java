/*
 * Kotlin function type with an untyped two-argument invoke.
 */
package unnamed;

public interface BinaryFunction extends kotlin.Function {
    Object invoke(Object first, Object second);
}
