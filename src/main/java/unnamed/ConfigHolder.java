package unnamed;

/**
 * Holds one TransientBottomBar config that cannot be reassigned. A null config is stored as given.
 */
public final class ConfigHolder {
    public final TransientBottomBar config;

    public ConfigHolder(TransientBottomBar config) {
        this.config = config;
    }
}
