/*
 * Dialog button listener whose kind picks the effect. Kind 0 dismisses the dialog, resets the
 * stored actions, clears the service's cached menu and reloads actions. Any other kind only
 * dismisses.
 */
package unnamed;

import android.view.View;

import eu.galsano.ubktouch.service.AccessibleService;

public final class ResetActionsClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialogBuilder dialog;

    public ResetActionsClickListener(AlertDialogBuilder dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        AlertDialogBuilder dialog = this.dialog;
        switch (kind) {
            case 0: {
                dialog.dismiss();
                // Requires the static service instance to be an AccessibleService; the cast fails
                // otherwise. The reset runs before the reload, so the reload follows the reset.
                AccessibleService service = (AccessibleService) BaseAccessibleService.instance;
                service.preferences.getActionPref().resetActions();
                service.resetCacheMenu();
                service.reloadActions();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
