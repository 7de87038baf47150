/*
 * Picks its click behavior from the kind fixed at construction. Kind 0 opens the about dialog. Any
 * other kind shows a bottom sheet with the fragment's disabled summary and a string-resource
 * dismiss label.
 */
package unnamed;

import android.view.View;

import np.NPFog;

public final class ActionClickListener4 implements View.OnClickListener {
  public final int kind;
  public final ActionPreferenceFragment fragment;

  public ActionClickListener4(ActionPreferenceFragment fragment, int i) {
    this.kind = i;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0 -> UbkUtil.showAboutDialog(fragment.requireActivity());
      // This branch catches every nonzero kind, not only 1.
      default -> {
        final BottomSheetPanel f = new BottomSheetPanel(0);
        f.setMessage(fragment.disabledSummary);
        f.dialogType = 1;
        f.dismissText = fragment.context.getString(NPFog.d(2131186973));
        f.show(fragment.requireActivity());
      }
    }
  }
}
