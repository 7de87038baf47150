/*
 * Holds four Value2 values with value equality: equals compares the fields in order with
 * NodeUtils.areEqual, and hashCode combines them with multiplier 31, counting a null field as 0.
 */
package unnamed;

public final class Quad {

   public final Value2 first;
   public final Value2 second;
   public final Value2 third;
   public final Value2 fourth;

   public Quad(Value2 first, Value2 second, Value2 third, Value2 fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o == null || !(o instanceof Quad)) {
         return false;
      }
      Quad other = (Quad) o;
      Value2 first = other.first;
      // Returns false at the first unequal pair, in the order first, second, third, fourth.
      if (!NodeUtils.areEqual(this.first, first)) {
         return false;
      }
      if (!NodeUtils.areEqual(second, other.second)) {
         return false;
      }
      if (!NodeUtils.areEqual(third, other.third)) {
         return false;
      }
      return NodeUtils.areEqual(fourth, other.fourth);
   }

   @Override
   public final int hashCode() {
      Value2 first = this.first;
      // The result is 31³·h1 + 31²·h2 + 31·h3 + h4 with int wraparound; field hashes 1, 2, 3, 4
      // give 29791 + 1922 + 93 + 4 = 31810.
      int result = 31 * (first != null ? first.hashCode() : 0);
      Value2 second = this.second;
      int result2 = 31 * (result + (second != null ? second.hashCode() : 0));
      Value2 third = this.third;
      int result3 = 31 * (result2 + (third != null ? third.hashCode() : 0));
      Value2 fourth = this.fourth;
      return result3 + (fourth != null ? fourth.hashCode() : 0);
   }
}
