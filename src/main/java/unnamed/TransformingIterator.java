/*
 * Iterator over map entries that turns each underlying entry into another object, chosen by the
 * constructor used. Kind 0 wraps the entry together with its tfhs map. Kind 1 pairs each key with
 * the collection that the MultiValueMapWrapper's delegate returns for that key.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class TransformingIterator extends IteratorWrapper {
   public final int kind;
   public final Map map;

   public TransformingIterator(MultiValueMapWrapper map, Iterator iterator) {
      super(iterator);
      this.kind = 1;
      this.map = map;
   }

   public TransformingIterator(org.apache.commons.collections4.map.tfhs parent, Iterator iterator, org.apache.commons.collections4.map.tfhs map) {
      super(iterator);
      this.kind = 0;
      this.map = map;
   }

   @Override
   public final Object next() {
      switch (this.kind){
      case 0:
         Map.Entry entry = (Map.Entry)this.iterator.next();
         return new MapEntryWrapper(entry, (org.apache.commons.collections4.map.tfhs)this.map);
      default:
        Map.Entry next = (Map.Entry)this.iterator.next();
        Object key = next.getKey();
        // The collection comes from the delegate's wrappedCollection for the key, not from the
        // entry's own value.
        Collection collection = ((MultiValueMapWrapper)this.map).delegate.wrappedCollection(key);
        return new KeyCollectionPair(key, collection);
      
      }
   }
}
