package unnamed;

import android.view.View;
import android.view.ViewGroup;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Watches the decor view below API 33: once the system's splash view has been added, it stops
 * watching and lets the content view take the window insets again.
 */
public final class HierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SettingsPresenter presenter;
    public final ActivitySettingsMain activity;

    public HierarchyListener(SettingsPresenter presenter, ActivitySettingsMain activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child.getClass().getName().equals("android.window.SplashScreenView")) {
            ((ViewGroup) parent).setOnHierarchyChangeListener(null);
            parent.requestApplyInsets();
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
