/*
 * Function type taking seven untyped arguments and returning one result.
 */
package unnamed;

public interface SevenArgFunction
extends BaseFunction {
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7);
}
