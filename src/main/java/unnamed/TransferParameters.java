/*
 * Holds the seven coefficients of a parametric transfer function and checks them in the
 * constructor against NaN, range and constant-function rules. equals compares the fields one by
 * one with Double.compare, and hashCode combines the same seven fields.
 */
package unnamed;

public final class TransferParameters {
   public final double gamma;
   public final double coefficientA;
   public final double coefficientB;
   public final double coefficientC;
   public final double coefficientD;
   public final double coefficientE;
   public final double coefficientF;

   /**
    * Maps its five arguments in order onto gamma and coefficients A to D, with E and F set to 0.0.
    * The parameter names a to f do not line up with the field names. Example: (2.4, 1, 0, 0.5,
    * 0.04) gives gamma 2.4, A 1, B 0, C 0.5 and D 0.04.
    */
   public TransferParameters(
           double a,
           double b,
           double c,
           double d,
           double f
   ) {
      this(a, b, c, d, f, 0.0, 0.0);
   }

   public TransferParameters(
           double gamma,
           double coefficientA,
           double coefficientB,
           double coefficientC,
           double coefficientD,
           double coefficientE,
           double coefficientF
   ) {
      this.gamma = gamma;
      this.coefficientA = coefficientA;
      this.coefficientB = coefficientB;
      this.coefficientC = coefficientC;
      this.coefficientD = coefficientD;
      this.coefficientE = coefficientE;
      this.coefficientF = coefficientF;

      // NaN is tested first because every later comparison with NaN is false. A NaN C, for
      // example, would pass each range test below.
      if (Double.isNaN(coefficientA)
              || Double.isNaN(coefficientB)
              || Double.isNaN(coefficientC)
              || Double.isNaN(coefficientD)
              || Double.isNaN(coefficientE)
              || Double.isNaN(coefficientF)
              || Double.isNaN(this.gamma)) {
         ServiceCall.throwIllegal("Parameters cannot be NaN");
      }

      // Gamma values of exactly -2.0 and -3.0 skip every check below, leaving only the NaN test.
      if (gamma != -2.0 && gamma != -3.0) {
         // The negated comparisons catch any d outside [0, 1]. For example, d = 1.5 throws with a
         // message ending "was 1.5".
         if (!(coefficientD >= 0.0) || !(coefficientD <= 1.0)) {
            throw new IllegalArgumentException("Parameter d must be in the range [0..1], was " + coefficientD);
         }

         if (coefficientD == 0.0 && (coefficientA == 0.0 || gamma == 0.0)) {
            ServiceCall.throwIllegal("Parameter a or g is zero, the transfer function is constant");
         }

         if (coefficientD >= 1.0 && coefficientC == 0.0) {
            ServiceCall.throwIllegal("Parameter c is zero, the transfer function is constant");
         }

         // Example: gamma 2.4, A 0, C 0, D 0.5 passes the two checks above, since D is neither 0
         // nor 1, and is rejected here.
         if ((coefficientA == 0.0 || gamma == 0.0) && coefficientC == 0.0) {
            ServiceCall.throwIllegal("Parameter a or g is zero, and c is zero, the transfer function is constant");
         }

         // A negative C, A or gamma is rejected. Zero is allowed at this point, subject to the
         // constant checks above.
         if (coefficientC < 0.0) {
            ServiceCall.throwIllegal("The transfer function must be increasing");
         }

         if (coefficientA < 0.0 || gamma < 0.0) {
            ServiceCall.throwIllegal("The transfer function must be positive or increasing");
         }
      }
   }

   /**
    * Double.compare treats 0.0 and -0.0 as different and NaN as equal to itself, unlike ==.
    */
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof TransferParameters)) return false;
      TransferParameters that = (TransferParameters) other;
      if (Double.compare(this.gamma, that.gamma) != 0) return false;
      if (Double.compare(this.coefficientA, that.coefficientA) != 0) return false;
      if (Double.compare(this.coefficientB, that.coefficientB) != 0) return false;
      if (Double.compare(this.coefficientC, that.coefficientC) != 0) return false;
      if (Double.compare(this.coefficientD, that.coefficientD) != 0) return false;
      if (Double.compare(this.coefficientE, that.coefficientE) != 0) return false;
      return Double.compare(this.coefficientF, that.coefficientF) == 0;
   }

   public final int hashCode() {
      // Double.hashCode agrees with Double.compare on which values are the same, so objects that
      // are equal hash alike. Each field is folded in with the usual multiplier of 31.
      int result = Double.hashCode(this.gamma);
      result = result * 31 + Double.hashCode(this.coefficientA);
      result = result * 31 + Double.hashCode(this.coefficientB);
      result = result * 31 + Double.hashCode(this.coefficientC);
      result = result * 31 + Double.hashCode(this.coefficientD);
      result = result * 31 + Double.hashCode(this.coefficientE);
      return result * 31 + Double.hashCode(this.coefficientF);
   }

   public final String toString() {
      return "TransferParameters(gamma="
              + this.gamma
              + ", a="
              + this.coefficientA
              + ", b="
              + this.coefficientB
              + ", c="
              + this.coefficientC
              + ", d="
              + this.coefficientD
              + ", e="
              + this.coefficientE
              + ", f="
              + this.coefficientF
              + ")";
   }
}
