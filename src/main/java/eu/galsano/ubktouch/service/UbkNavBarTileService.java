/*
 * Quick settings tile that shows and toggles the navigation bar mode. onTileAdded and
 * onStartListening set the tile active with the label Immersive Mode when AppUtil.hasNavigationBar
 * returns true, and inactive with Normal Mode otherwise. The add and remove callbacks record
 * IS_NAVBAR_TILE_ADDED in preferences.
 */
package eu.galsano.ubktouch.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import unnamed.AppUtil;
import unnamed.DispatchTask2;
import unnamed.PreferencesUtil;

public class UbkNavBarTileService extends TileService {
    public static final int DEFAULT_TILE_ID = 0;

    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        PreferencesUtil.writePreference(null, "IS_NAVBAR_TILE_ADDED", Boolean.TRUE, false);
        Tile tile = getQsTile();
        if (tile != null) {
            if (AppUtil.hasNavigationBar(this)) {
                tile.setState(Tile.STATE_ACTIVE);
                tile.setLabel("Immersive Mode");
            } else {
                tile.setState(Tile.STATE_INACTIVE);
                tile.setLabel("Normal Mode");
            }
            tile.updateTile();
        }
    }

    @Override
    public final void onTileRemoved() {
        super.onTileAdded();
        PreferencesUtil.writePreference(null, "IS_NAVBAR_TILE_ADDED", Boolean.FALSE, false);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        if (tile != null) {
            if (AppUtil.hasNavigationBar(this)) {
                tile.setState(Tile.STATE_ACTIVE);
                tile.setLabel("Immersive Mode");
            } else {
                tile.setState(Tile.STATE_INACTIVE);
                tile.setLabel("Normal Mode");
            }
            tile.updateTile();
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        // The toggle is requested from AccessibleService with the shortcut flag false. The tile is
        // not changed here; a DispatchTask2 receives it on the main looper one second later, so
        // any refresh it makes happens after that delay rather than at once.
        AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class)
            .putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", false).setAction("eu.galsano.accessibilityservice.action.ACTION_TOGGLE_NAVIGATION_BAR"));
        Tile tile = getQsTile();
        if (tile != null) new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask2(this, 12, tile), 1000L);
    }
}
