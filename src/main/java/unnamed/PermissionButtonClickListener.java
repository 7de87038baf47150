/*
 * Handles settings button clicks: action 0 opens the about dialog from the fragment's activity,
 * and any other value shows a long toast with a fixed string resource.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public final class PermissionButtonClickListener implements View.OnClickListener {
   public final int action;
   public final SettingsFragment fragment;

   public PermissionButtonClickListener(SettingsFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch(action) {
      case 0:
         UbkUtil.showAboutDialog(fragment.requireActivity());
         break;
      default:
         Toast.makeText(fragment.getContext(), 2131953041, Toast.LENGTH_LONG).show();
      }

   }
}
