/*
 * Pairs an app entry with its icon drawable. Equality and hash code depend only on the entry, so
 * two instances holding different drawables for the same entry are equal and collapse into one in
 * hashed collections.
 */
package eu.galsano.ubktouch.model;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import unnamed.AppOpsEntry;

public class RecentAppsApp {

    public final Drawable drawable;
    public AppOpsEntry app;

    public RecentAppsApp(AppOpsEntry app, Drawable drawable) {
        super();
        this.app = app;
        this.drawable = drawable;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        RecentAppsApp other = (RecentAppsApp) obj;
        return Objects.equals(app, other.app);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(app);
    }

    @Override
    public String toString() {
        return "RecentAppsApp{drawable=" + drawable + ", app=" + app + "}";
    }
}
