/*
 * Reacts to a switch toggle. Turning it on stores UI mode 1 in MenuPrefs and unchecks the view's
 * second and third switches. Turning it off stores -1, but only when neither of those switches is
 * on.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ModeSelectorView selectorView;

    public CheckedChangeListener(ModeSelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            MenuPrefs.selectUi(selectorView.getContext(), 1);
            selectorView.binding.secondSwitch.setChecked(false);
            selectorView.binding.thirdSwitch.setChecked(false);
        } else if (!selectorView.binding.secondSwitch.isChecked() && !selectorView.binding.thirdSwitch.isChecked()) {
            MenuPrefs.selectUi(selectorView.getContext(), -1);
        }

    }
}
