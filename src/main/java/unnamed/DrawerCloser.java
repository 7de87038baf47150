/*
 * Keeps an activity reference so that later code can invoke its mpow.J() on demand.
 */
package unnamed;

public final class DrawerCloser {
    public final androidx.fragment.app.m activity;

    public DrawerCloser(androidx.fragment.app.m activity) {
        this.activity = activity;
    }

    public final void closeDrawer() {
        this.activity.mpow.J();
    }
}
