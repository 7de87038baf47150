/*
 * Mirrors a dialog's checked items in the owner's set of item strings, and marks the owner changed
 * when a click actually adds or removes one.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.HashSet;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
   public final MultiChoiceState owner;

   public MultiChoiceListener(MultiChoiceState owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
      MultiChoiceState state = this.owner;
      HashSet selected = state.selectedItems;
      boolean changed = state.changed;
      if (isChecked) {
         // The OR keeps changed true once it is set. Checking an item already in the set adds
         // nothing and leaves the flag as it was.
         state.changed = selected.add(state.items[which].toString()) | changed;
         return;
      }

      state.changed = selected.remove(state.items[which].toString()) | changed;
   }
}
