/*
 * Returns entries one at a time and stops after returning end; if end is null it stops after the
 * current entry. Removals reported through onEntryRemoved move next and end so the walk can go on.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks linked entries forward (direction 0) or backward, and stays valid when entries are removed.
 */
public final class NodeIterator extends BaseEventHandler implements Iterator {
   public final int direction;
   public LinkedEntry end;
   public LinkedEntry next;

   public NodeIterator(LinkedEntry next, LinkedEntry end, int direction) {
      super();
      this.direction = direction;
      this.end = end;
      this.next = next;
   }

   @Override
   public final boolean hasNext() {
      return this.next != null;
   }

   @Override
   public final Object next() {
      LinkedEntry cur = next;
      LinkedEntry last = end;
      if (cur != last && last != null) {
         next = step(cur);
      } else {
         next = null;
      }

      return cur;
   }

   public final LinkedEntry step(LinkedEntry entry) {
      switch (direction) {
         case 0:
            return entry.next;
         default:
            return entry.previous;
      }
   }

   @Override
   public final void onEntryRemoved(LinkedEntry entry) {
      // Removing the only remaining entry, which is both next and end, ends the walk.
      if (end == entry && entry == next) {
         next = null;
         end = null;
      }

      // A removed end moves one step back toward the start, against the walking direction, so the
      // entry before it becomes the last one returned.
      LinkedEntry last = end;
      if (last == entry) {
         LinkedEntry newEnd;
         switch (direction) {
            case 0:
               newEnd = last.previous;
               break;
            default:
               newEnd = last.next;
               break;
         }
         end = newEnd;
      }

      // A removed next moves past itself, or becomes null if it was the end.
      LinkedEntry cur = next;
      if (cur == entry) {
         LinkedEntry currentEnd = end;
         next = cur != currentEnd && currentEnd != null ? step(cur) : null;
      }
   }
}
