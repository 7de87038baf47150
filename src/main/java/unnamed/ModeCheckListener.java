/*
 * Keeps three mode switches exclusive: checking this one selects UI mode 2 and unchecks the other
 * two. Unchecking it selects -1 only when neither other switch is still on, so at least one
 * checked switch keeps its mode.
 */
package unnamed;

import android.widget.CompoundButton;

public final class ModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ModeSelectorView selector;

    public ModeCheckListener(ModeSelectorView modeSelectorView) {
        this.selector = modeSelectorView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ModeSelectorView selectorView = this.selector;

        if (isChecked) {
            MenuPrefs.selectUi(selectorView.getContext(), 2);
            selectorView.binding.firstOtherSwitch.setChecked(false);
            selectorView.binding.secondOtherSwitch.setChecked(false);
        } else if (!selectorView.binding.firstOtherSwitch.isChecked()) {
            if (!selectorView.binding.secondOtherSwitch.isChecked()) {
                MenuPrefs.selectUi(selectorView.getContext(), -1);
            }
        }
    }
}
