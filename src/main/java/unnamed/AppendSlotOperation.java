/*
 * Inserts one value into a new slot directly after an anchor group in a slot table, and keeps the
 * table's current slot window on the same slots. The anchor and the value come from the input. A
 * ValueItem value goes first to the sink's remover and then to its updater. The target's slot
 * cursor then moves to the insertion point just long enough for insertSlots to open the gap.
 */
package unnamed;

public final class AppendSlotOperation extends OperationBase {
   /**
    * Mask 1 zeroes the opcode, which is already 0, and leaves the flags at 2.
    */
   public static final AppendSlotOperation APPEND = new AppendSlotOperation(0, 2, 1);

   public AppendSlotOperation(int opcode, int flags, int defaultsMask) {
      super(opcode, flags, defaultsMask);
   }

   @Override
   public final void apply(Input input, ListUpdateCallback callback, ExecutionContext target, OutputSink sink, ValueSource source) {
      IndexKey anchor = (IndexKey)input.getArg(0);
      Object value = input.getArg(1);
      if (value instanceof ValueItem) {
         ValueItem item = (ValueItem)value;
         ((ItemRemover)sink.remover).remove(item);
         ((ItemUpdater)sink.updater).update(item);
      }

      if (target.insertCount != 0) {
         String message = "Can only append a slot if not current inserting";
         ErrorReporter.report(message);
      }

      int currentSlot = target.currentSlot;
      int currentSlotEnd = target.currentSlotEnd;
      int group = target.indexOf(anchor);
      // Slot position right after the anchor's group
      int slot = target.slotIndex(target.groupData, target.addressOf(group + 1));
      target.currentSlot = slot;
      target.currentSlotEnd = slot;
      target.insertSlots(1, group);
      // A saved window at or past the new slot shifts up by one; for example, a saved 5..7 with
      // slot 3 becomes 6..8.
      if (currentSlot >= slot) {
         ++currentSlot;
         ++currentSlotEnd;
      }

      target.slots[slot] = value;
      target.currentSlot = currentSlot;
      target.currentSlotEnd = currentSlotEnd;
   }
}
