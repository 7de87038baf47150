/*
 * Click handler for a gesture settings fragment that picks one of two actions from a code fixed at
 * construction.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
   public final int action;
   public final GestureSettingsFragment fragment;

   public ButtonClickListener(GestureSettingsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      GestureSettingsFragment host;
      // Code 0 calls ToastUtils.openFromActivity with the host activity. Every other code shows a
      // bottom sheet with the fragment's secondary-disabled warning, toast duration 1 and a close
      // label on the negative button.
      switch(this.action) {
      case 0:
         host = this.fragment;
         ToastUtils.openFromActivity(host.requireActivity());
         break;
      default:
         host = this.fragment;
         BottomSheetConfig config = new BottomSheetConfig(0);
         config.setInfo(host.secondaryDisabledWarning);
         config.toastDuration = 1;
         String closeText = host.getResources().getString(StringResources.close);
         config.negativeText = closeText;
         config.show(host.requireActivity());
      }

   }
}
