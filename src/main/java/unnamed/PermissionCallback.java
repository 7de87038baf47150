/*
 * Handles a permission result for a settings fragment. Each result first clears the accessibility
 * buttons' loading state. A grant then shows a toast, refreshes the buttons and rebuilds the
 * preferences, while a denial only shows a toast. Selecting any index other than 1 also clears
 * loading.
 */
package unnamed;

public final class PermissionCallback implements OnIndexSelectedListener, ChangeCallback {
    public final PermissionSettingsListener owner;
    
    public PermissionCallback(PermissionSettingsListener listener) {
        this.owner=listener;
    }
    
    @Override public void onChanged(boolean granted) {
        PermissionSettingsFragment fragment=owner.host;
        fragment.accessibilityButtons.setLoading(false);
        if (granted) {
            UbkUtil.showToastResource(fragment.getContext(), StringResources.permission_granted, android.widget.Toast.LENGTH_SHORT);
            fragment.refreshAccessibilityButtons();
            fragment.onCreatePreferences(null);
        } else {
            UbkUtil.showToastResource(fragment.getContext(), StringResources.permission_not_granted, android.widget.Toast.LENGTH_SHORT);
        }
    }
    
    @Override public void select(int index) {
        if (index!=1) owner.host.accessibilityButtons.setLoading(false);
    }
}
