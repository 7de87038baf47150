/*
 * Holds one BaseTransientBottomBar reference, set by the constructor and never reassigned
 * afterwards.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class ConfigHolder {
    public final BaseTransientBottomBar config;

    public ConfigHolder(BaseTransientBottomBar config) {
        this.config = config;
    }
}
