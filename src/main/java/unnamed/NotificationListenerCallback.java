package unnamed;

import android.widget.Toast;

import eu.galsano.preference.AppSettings;

/**
 * Told the result of the root shell command that disallows (flag 0) or allows (flag 1) this app's
 * notification listener. A failure shows the root toast and resets the root permission; success
 * refreshes the notification-policy row.
 */
public final class NotificationListenerCallback implements ShellResultCallback {
    public final PermissionPrefClickHandler owner;
    public final int flag;

    public NotificationListenerCallback(PermissionPrefClickHandler owner, int flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void onResult(ShellJobResult result) {
        PermissionsFragment fragment = owner.fragment;
        // A result that arrives after the fragment is detached is ignored.
        if (!fragment.isAdded()) {
            return;
        }
        if (!result.getResult()) {
            UbkUtil.showToastResource(fragment.requireContext(), StringResources.root_rights_fail, Toast.LENGTH_SHORT);
            fragment.resetRootPermission();
            return;
        }
        // Allowing resets the ring/system probe, as the grant through PermissionAction does.
        if (flag == 1 && PreferencesUtil.getIntSetting(AppSettings.ARE_RING_AND_SYSTEM_STREAMS_LINKED) == -1) {
            PreferencesUtil.putSettingDirect(AppSettings.RING_SYSTEM_PROBE_LAST_ATTEMPT, 0L);
        }
        fragment.updateNotificationPolicyButton();
    }
}
