package unnamed;

import android.app.StatusBarManager;
import android.widget.Toast;

import java.util.function.Consumer;

import eu.galsano.ubktouch.R;

/**
 * Receives the answer to the request that adds the quick settings tile and tells the user whether
 * the tile was added or was already there.
 */
public final class TileAddCallback implements Consumer<Integer> {
    public final SettingsFragment fragment;
    public final int kind;

    public TileAddCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Integer result) {
        if (fragment.getContext() == null) return;
        if (result == StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ADDED) {
            Toast.makeText(fragment.getContext(), R.string.the_tile_has_been_successfully_added, Toast.LENGTH_SHORT).show();
        } else if (result == StatusBarManager.TILE_ADD_REQUEST_RESULT_TILE_ALREADY_ADDED) {
            Toast.makeText(fragment.getContext(), R.string.the_tile_is_already_in_the_quick_settings, Toast.LENGTH_SHORT).show();
        }
    }
}
