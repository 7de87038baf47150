package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import eu.galsano.ubktouch.IUserService;

/**
 * Runs one action through IUserService, chosen by kind. Kind 0 writes the accessibility services,
 * 1 revokes BLUETOOTH_CONNECT, 2 disallows the notification listener, and any other kind allows
 * it.
 */
public final class ShizukuPermissionRequest implements UserServiceCallback {

    public final int kind;
    public final Object argument;
    public final ChangeCallback callback;

    public ShizukuPermissionRequest(Object argument, ChangeCallback callback, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void onServiceDisconnected() {
        // Only kind 0 uses the callback as given. All other kinds require a PermissionAction, and
        // every kind reports false on disconnect.
        switch (kind) {
            case 0:
                callback.onChanged(false);
                break;
            case 1:
                ((PermissionAction) callback).onChanged(false);
                break;
            case 2:
                ((PermissionAction) callback).onChanged(false);
                break;
            default:
                ((PermissionAction) callback).onChanged(false);
        }
    }

    @Override
    public final void onServiceConnected(IUserService userService) throws RemoteException {
        switch (kind) {
            case 0:
                boolean result = userService.putSecureSetting("enabled_accessibility_services", (String) argument);
                // accessibility_enabled is written only after the service list was written. The
                // callback gets the result of that second write.
                if (!result) {
                    callback.onChanged(false);
                } else {
                    boolean enabled = userService.putSecureSetting("accessibility_enabled", "1");
                    callback.onChanged(enabled);
                }
                break;
            case 1:
                boolean revoked = userService.revokePermission((String) argument, "android.permission.BLUETOOTH_CONNECT");
                ((PermissionAction) callback).onChanged(revoked);
                break;
            case 2:
                String component = ((Context) argument).getPackageName() + "/" + "eu.galsano.ubktouch.service.NotificationListener";
                boolean disallowed;
                // Below API 28 this component is removed from enabled_notification_listeners
                // directly, keeping the other entries.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    String current = userService.getSecureSetting("enabled_notification_listeners");
                    disallowed = userService.putSecureSetting("enabled_notification_listeners", AccessibilityUtils.removeListEntry(current, component));
                } else {
                    disallowed = userService.execCommand("cmd notification disallow_listener " + component);
                }
                ((PermissionAction) callback).onChanged(disallowed);
                break;
            default:
                String command = "settings put secure enabled_notification_listeners ";
                Context context = (Context) argument;
                command = (command + context.getPackageName()) + "/" + "eu.galsano.ubktouch.service.NotificationListener";
                // From API 28 the cmd notification form is used instead. The settings put form
                // sets the whole list to this single listener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    command = "cmd notification allow_listener " + context.getPackageName() + "/" + "eu.galsano.ubktouch.service.NotificationListener";
                }

                boolean allowed = userService.execCommand(command);
                ((PermissionAction) callback).onChanged(allowed);
        }

    }
}
