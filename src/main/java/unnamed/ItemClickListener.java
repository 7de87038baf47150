package unnamed;

import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.widget.AdapterView;

import java.util.List;

/**
 * The input method picker of the service: the clicked input method becomes the default one,
 * through secure settings when that permission is granted, else through root, and the picker
 * closes.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final ServiceState service;
    public final PermissionSnapshot access;
    public final List<InputMethodInfo> inputMethods;
    public final int kind;

    public ItemClickListener(ServiceState service, PermissionSnapshot access, List<InputMethodInfo> inputMethods, int kind) {
        this.service = service;
        this.access = access;
        this.inputMethods = inputMethods;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String inputMethodId = inputMethods.get(position).getId();
        if (access.writeSecureSettingsGranted) {
            try {
                Settings.Secure.putString(service.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, inputMethodId);
            } catch (SecurityException e) {
                Logger3.tag("UBK_AccessibleService2").error(e);
            }
        } else if (access.rootPermission) {
            RootServiceManager.hasPermission(service, "settings put secure default_input_method " + inputMethodId);
        }
        if (service.dialog != null) {
            service.dialog.removeOverlay();
            service.dialog = null;
        }
    }
}
