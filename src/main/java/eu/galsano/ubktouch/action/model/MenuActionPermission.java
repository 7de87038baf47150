/*
 * Lists the permission kinds a menu action can need, each tied to a string resource id for its
 * user-facing label; getLabel returns that id, which must be resolved through resources before it
 * is shown.
 */
package eu.galsano.ubktouch.action.model;

import eu.galsano.ubktouch.R;

/**
 * Permission enum.
 */
public enum MenuActionPermission {
    NO_PERMISSION(R.string.label_no_permission),
    ACCESSIBLE_PERMISSION(R.string.label_permission_accessibility_service),
    NOTIFICATION_ACCESS_PERMISSION(R.string.label_permission_notification_access),
    ROOT_PERMISSION_OR_SYSTEM_WRITE_PERMISSION(R.string.label_root_permission_or_system_write_permission),
    ROOT_PERMISSION_OR_SECURE_SETTINGS_PERMISSION(R.string.label_root_permission_or_secure_settings_permission),
    ROOT_PERMISSION(R.string.label_root_permission),
    SHIZUKU_PERMISSION(R.string.label_shizuku_permission);

    /**
     * String resource id, set once per constant by the constructor.
     */
    private final int label;

    MenuActionPermission(int label) {
        this.label = label;
    }

    public int getLabel() {
        return label;
    }

}
