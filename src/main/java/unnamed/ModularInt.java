/*
 * Declares long-valued arithmetic, most of it taking a modulus, plus a zero test, power and
 * inversion.
 */
package unnamed;

public interface ModularInt {
    long mod(long value);

    long multiply(ModularInt other, long modulus);

    boolean isZero();

    ModularInt power();

    long subtract(ModularInt other, long modulus);

    ModularResult invert(ModularInt other, boolean flag);

    long getValue();

    long add(long value);
}
