/*
 * Slot holding one collector position in a SharedFlowImpl, where an index of -1 means free.
 * tryAcquire claims it at the flow's replay index; takeAll frees it and hands the old index back
 * to the flow.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlowImpl;

public final class SlotSelector extends SlotAllocator {
   public long index;
   public ThemeDelegate pending;

   @Override
   public final ResumeHandle[] takeAll(RequestId context) {
      SharedFlowImpl flow = (SharedFlowImpl)context;
      long oldIndex = this.index;
      this.index = -1L;
      this.pending = null;
      return flow.updateCollectorIndexLocked(oldIndex);
   }

   @Override
   public final boolean tryAcquire(RequestId context) {
      SharedFlowImpl flow = (SharedFlowImpl)context;
      if (this.index >= 0L) {
         return false;
      } else {
         long replayIndex = flow.replayIndex;

         // This keeps minCollectorIndex no greater than the newly acquired index.
         if(replayIndex < flow.minCollectorIndex)
         {
            flow.minCollectorIndex = replayIndex;
         }

         this.index = replayIndex;
         return true;
      }
   }
}
