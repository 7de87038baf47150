/*
 * Quick settings tile that shows and flips whether the accessible service is running, using the
 * APP_IS_RUNNING flag read through MmkvUtil as its state. The add and remove callbacks record
 * IS_TOGGLE_TILE_ADDED in preferences.
 */
package eu.galsano.ubktouch.service;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import unnamed.AccessibilityUtils;
import unnamed.MmkvUtil;
import unnamed.PreferencesUtil;

public class UbkTileService extends TileService {


    @Override
    public final void onTileAdded() {
        super.onTileAdded();
        PreferencesUtil.writePreference(null, "IS_TOGGLE_TILE_ADDED", Boolean.TRUE, false);
        boolean isRunning = MmkvUtil.readBoolean("APP_IS_RUNNING", false);
        Tile tile = getQsTile();
        if (tile != null) {
            if(isRunning) tile.setState(Tile.STATE_ACTIVE);
            else tile.setState(Tile.STATE_INACTIVE);
            tile.updateTile();
        }
    }

    @Override
    public final void onTileRemoved() {
        super.onTileAdded();
        PreferencesUtil.writePreference(null, "IS_TOGGLE_TILE_ADDED", Boolean.FALSE, false);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        boolean isRunning = MmkvUtil.readBoolean("APP_IS_RUNNING", false);
        Tile tile = getQsTile();
        if (tile != null) {
            if(isRunning) tile.setState(Tile.STATE_ACTIVE);
            else tile.setState(Tile.STATE_INACTIVE);
            tile.updateTile();
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        // The new tile state is the inverse of the flag read before the start or stop call; the
        // flag is not read again afterwards. onStartListening later sets the tile from a fresh
        // read of the flag.
        boolean isRunning = MmkvUtil.readBoolean("APP_IS_RUNNING", false);
        if (isRunning) AccessibilityUtils.stopAccessibleService(this, false);
        else AccessibilityUtils.startAccessibleService(this, true, false, false);
        Tile tile = getQsTile();
        if (tile != null) {
            if(!isRunning) tile.setState(Tile.STATE_ACTIVE);
            else tile.setState(Tile.STATE_INACTIVE);
            tile.updateTile();
        }
    }

}
