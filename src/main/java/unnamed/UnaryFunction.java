/*
 * Kotlin function type that takes one Object and returns an Object.
 */
package unnamed;

public interface UnaryFunction extends kotlin.Function {
   Object invoke(Object arg);
}
