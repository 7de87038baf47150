/*
 * Kotlin function type taking one object and returning one object.
 */
package unnamed;

public interface OneArgFunction extends kotlin.Function {
    Object invoke(Object obj);
}
