package unnamed;

import android.widget.CompoundButton;

/**
 * Checking the first choice selects UI 1 and unchecks the two other choices; unchecking it clears
 * the selection once no choice is checked.
 */
public final class FirstSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public final ModeSelectorView owner;

   public FirstSwitchListener(ModeSelectorView owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton widget, boolean choice) {
      if (choice) {
         MenuPrefs.selectUi(owner.getContext(), 1);
         owner.binding.secondSwitch.setChecked(false);
         owner.binding.thirdSwitch.setChecked(false);
      } else if (!owner.binding.secondSwitch.isChecked() && !owner.binding.thirdSwitch.isChecked()) {
         MenuPrefs.selectUi(owner.getContext(), -1);
      }
   }
}
