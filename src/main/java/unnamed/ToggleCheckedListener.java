package unnamed;

import android.widget.CompoundButton;

/**
 * Checking this choice selects UI 2 and unchecks the two other choices;
 * unchecking it clears the selection once no choice is checked.
 */
public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final ModeSelectorView owner;

   public ToggleCheckedListener(ModeSelectorView owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton widget, boolean choice) {
      ModeSelectorView owner = this.owner;
      if (choice) {
         MenuPrefs.selectUi(owner.getContext(), 2);
         owner.binding.secondSwitch.setChecked(false);
         owner.binding.firstSwitch.setChecked(false);
      } else {
         // -1 is written only when all three boxes are unchecked. When this box is cleared because
         // another choice was checked, that choice is already checked and keeps its selection.
         if (!owner.binding.secondSwitch.isChecked()) {
            if (!owner.binding.firstSwitch.isChecked()) {
               MenuPrefs.selectUi(owner.getContext(), -1);
            }
         }
      }
   }
}
