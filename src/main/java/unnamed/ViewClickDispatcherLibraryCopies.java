package unnamed;

/**
 * Library internal copied into ViewClickDispatcher: the navigation click of appcompat's
 * ActionBarDrawerToggle (kind 1; its copy is NavDrawerToggle, and the app uses the library's
 * ActionBarDrawerToggle). Nothing in the app builds a ViewClickDispatcher of this kind. Moved
 * unchanged out of ViewClickDispatcher; this file stays out of the build.
 */
public abstract class ViewClickDispatcherLibraryCopies {
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                NavDrawerToggle toggle = (NavDrawerToggle) this.target;
                if (toggle.updateDescription) {
                    DrawerLayout drawerLayout1 = toggle.drawerLayout;
                    int lockMode = drawerLayout1.getDrawerLockMode(8388611);
                    boolean visible = drawerLayout1.isDrawerVisible(8388611);
                    // A visible drawer is closed unless its lock mode is 2; with lock mode 2
                    // control reaches the open branch instead. Lock mode 1 blocks opening.
                    if (visible && lockMode != 2) {
                        drawerLayout1.closeDrawer(8388611);
                    } else if (lockMode != 1) {
                        drawerLayout1.openDrawer(8388611);
                    }
                } else {
                    // When updateDescription is false the click goes to listener, or is dropped if
                    // listener is null.
                    View.OnClickListener listener = toggle.listener;
                    if (listener != null) listener.onClick(view);
                }
                break;
            }
        }
    }
}
