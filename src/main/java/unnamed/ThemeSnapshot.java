/*
 * Immutable record of a color state list, a configuration and a theme's hash code. A null theme is
 * stored as hash 0, which cannot be told apart from a theme whose hashCode is 0.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
    public final ColorStateList colorStateList;
    public final Configuration configuration;
    public final int themeHash;

    public ThemeSnapshot(ColorStateList colorStateList, Configuration configuration, Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
