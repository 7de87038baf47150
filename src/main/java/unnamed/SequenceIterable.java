/*
 * Wraps a source with either a transforming function (kind 0) or a filter predicate (kind 1), and
 * hands itself to the matching iterator, which reads source and transform.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;

public final class SequenceIterable implements Handler2 {
   public final int kind;
   public final Object source;
   public final UnaryFunction transform;

   public SequenceIterable(ValueProvider2 source, UnaryFunction transformer) {
      this.kind = 0;
      Objects.requireNonNull(transformer);
      this.source = source;
      this.transform = transformer;
   }

   public SequenceIterable(Handler2 source, FilterPredicate predicate) {
      this.kind = 1;
      this.source = source;
      this.transform = predicate;
   }

   @Override
   public final Iterator iterator() {
      // Any kind other than 0 gets the filtering iterator.
      return switch (this.kind) {
         case 0 -> new TransformIterator2(this);
         default -> new FilteringIterator(this);
      };
   }
}
