package unnamed;

/**
 * Holder that a screen keeps for the object it was made for (SettingsFragment, JsonFilesDialog).
 */
public final class MenuDismisser {
    public final Object owner;

    public MenuDismisser(Object owner) {
        this.owner = owner;
    }
}
