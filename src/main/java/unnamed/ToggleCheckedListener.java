package unnamed;

import android.widget.CompoundButton;

/**
 * Checking this choice selects its UI and unchecks the two other choices;
 * unchecking it clears the selection once no choice is checked.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final ModeSelectorView owner;
   public final int ui;
   public final CompoundButton firstOtherChoice, secondOtherChoice;

   public ToggleCheckedListener(ModeSelectorView owner, int ui, CompoundButton firstOtherChoice, CompoundButton secondOtherChoice) {
      this.owner = owner;
      this.ui = ui;
      this.firstOtherChoice = firstOtherChoice;
      this.secondOtherChoice = secondOtherChoice;
   }

   @Override
   public final void onCheckedChanged(CompoundButton widget, boolean choice) {
      if (choice) {
         MenuPrefs.selectUi(owner.getContext(), ui);
         secondOtherChoice.setChecked(false);
         firstOtherChoice.setChecked(false);
      } else {
         // -1 is written only when all three boxes are unchecked. When this box is cleared because
         // another choice was checked, that choice is already checked and keeps its selection.
         if (!secondOtherChoice.isChecked()) {
            if (!firstOtherChoice.isChecked()) {
               MenuPrefs.selectUi(owner.getContext(), -1);
            }
         }
      }
   }
}
