/*
 * Click handler for an AccessibilityPermissionFragment, whose action number is fixed at
 * construction and selects the behavior. Action 0 shows an info dialog. Actions 1 and 2 switch on
 * a permission-method preference and open a permission dialog. Every other value opens a dialog
 * only when WRITE_SECURE_SETTINGS is reported granted, and otherwise shows a short toast. Every
 * branch except 0 resets ACCESSIBILITY_PERMISSIONS_REQUEST_DATE to 0 and builds a fresh
 * PermissionSnapshot from a newly loaded PermissionState.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import eu.galsano.preference.AppSettings;

public final class PermissionClickListener implements View.OnClickListener 
{
    public final int action;
    public final AccessibilityPermissionFragment fragment;

    public PermissionClickListener(AccessibilityPermissionFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AccessibilityPermissionFragment fragment;
        switch(this.action)
        {
            // This is the only branch that neither writes preferences nor loads permission state.
            case 0:
            {
                AccessibilityUtils.showInfoDialog(this.fragment.requireActivity(), this.fragment.descriptionResId);
                break;
            }
            // Turns on ROOT_PERMISSION_SWITCH, then opens the dialog, passing 2 and an
            // ActionDispatcher2(6, this).
            case 1:
            {
                fragment = this.fragment;
                String keyVal2 =  "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE";
                PreferencesUtil.writePreference(null, keyVal2, 0L, false);
                PreferencesUtil.setPreference(fragment.requireContext(), AppSettings.ROOT_PERMISSION_SWITCH, true);
                var state = new PermissionState();
                state.load(fragment.requireContext());
                PermissionSnapshot permState = new PermissionSnapshot(state);
                AccessibilityUtils.showPermissionDialogSimple(fragment.requireActivity(), permState, 2, fragment.descriptionResId, new ActionDispatcher2(6, this));
                break;
            }
            // Puts the fragment into a busy state before any preference is written. It then opens
            // the dialog with 3 and two separate result handlers bound to this listener.
            case 2:
            {
                fragment = this.fragment;
                // skipChecks is set first. Of these views only binding.progressBar stays shown.
                fragment.skipChecks = true;
                fragment.binding.accessibilityButton.setVisibility(View.GONE);
                fragment.binding.rootButton.setVisibility(View.GONE);
                fragment.binding.secureSettingsButton.setVisibility(View.GONE);
                fragment.binding.shizukuButton.setVisibility(View.GONE);
                fragment.binding.grantedView.setVisibility(View.GONE);
                fragment.binding.progressBar.setVisibility(View.VISIBLE);
                Context ctx2 = fragment.requireContext();
                PreferencesUtil.setPreference(ctx2, AppSettings.SHIZUKU_PERMISSION_SWITCH, true);
                String keyVal2 =  "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE";
                PreferencesUtil.writePreference(null, keyVal2, 0L, false);

                // State is loaded again on every click, after the preference writes above it.
                var state = new PermissionState();
                state.load(fragment.requireContext());
                PermissionSnapshot permState = new PermissionSnapshot(state);
                AccessibilityUtils.showPermissionDialog(fragment.requireActivity(), permState, 3, fragment.descriptionResId, new ShizukuResultHandler(this), new ShizukuResultHandler(this));
                break;
            }
            // Reached for action 3 and any other int, including negatives. The dialog here gets 1
            // and ActionDispatcher2(7, this).
            default:
            {
                String keyVal = "ACCESSIBILITY_PERMISSIONS_REQUEST_DATE";
                PreferencesUtil.writePreference(null, keyVal, 0L, false);
                var state = new PermissionState();
                state.load(this.fragment.requireContext());
                PermissionSnapshot permState = new PermissionSnapshot(state);
                if (permState.writeSecureSettingsGranted)
                {
                    AccessibilityUtils.showPermissionDialogSimple(this.fragment.requireActivity(), permState, 1, this.fragment.descriptionResId, new ActionDispatcher2(7, this));
                }
                else {
                    Context ctx = this.fragment.requireContext();
                    int res2 = StringResources.write_secure_settings_not_granted;
                    UbkUtil.showToastResource(ctx, res2, Toast.LENGTH_SHORT);
                }
            }
        }
    }
}
