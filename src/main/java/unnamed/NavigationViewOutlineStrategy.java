/*
 * Controls how a NavigationView is clipped to its outline. The constructor installs an outline
 * provider tied to this strategy. applyOutline then chooses between outline clipping with an
 * outline refresh and plain invalidation with clipping off, depending on forceCompatClipping.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewOutlineStrategy extends OutlineStrategy {
    public NavigationViewOutlineStrategy(NavigationView navigationView) {
        installOutlineProvider(navigationView);
    }

    private void installOutlineProvider(View view) {
        // invalidateOutline in applyOutline asks this provider for a fresh outline.
        view.setOutlineProvider(
                new IndexedOutlineProvider(3, this));
    }

    @Override
    public final boolean isClippedToOutline() {
        return forceCompatClipping;
    }

    @Override
    public final void applyOutline(NavigationView navigationView) {
        navigationView.setClipToOutline(!forceCompatClipping);
        // When compat clipping is forced, outline clipping stays off, so a full redraw is
        // requested instead of an outline refresh.
        if (forceCompatClipping) {
            navigationView.invalidate();
        } else {
            navigationView.invalidateOutline();
        }
    }
}
