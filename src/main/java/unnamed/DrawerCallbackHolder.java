package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/** Drawer listener of the hub: an opened drawer shows no entry checked. */
public final class DrawerCallbackHolder extends DrawerLayout.SimpleDrawerListener {
    public final ActivitySettingsMain activity;

    public DrawerCallbackHolder(ActivitySettingsMain activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        activity.uncheckNavItems();
    }
}
