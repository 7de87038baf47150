package unnamed;

import android.widget.CompoundButton;

/**
 * Checking the second choice selects UI 0 and unchecks the two other choices; unchecking it clears
 * the selection once no choice is checked.
 */
public final class SecondSwitchListener implements CompoundButton.OnCheckedChangeListener {
   public final ModeSelectorView owner;

   public SecondSwitchListener(ModeSelectorView owner) {
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton widget, boolean choice) {
      if (choice) {
         MenuPrefs.selectUi(owner.getContext(), 0);
         owner.binding.firstSwitch.setChecked(false);
         owner.binding.thirdSwitch.setChecked(false);
      } else if (!owner.binding.firstSwitch.isChecked() && !owner.binding.thirdSwitch.isChecked()) {
         MenuPrefs.selectUi(owner.getContext(), -1);
      }
   }
}
