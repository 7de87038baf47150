/*
 * Wraps a SettingsMessage target, and each mutator calls checkState before delegating to a static
 * SettingsMessage helper.
 */
package unnamed;

public final class RecentAppsDelegate extends BaseWrapper {


    public final void setActive(boolean isActive) {
        this.checkState();
        SettingsMessage.setEnabled((SettingsMessage)this.target, isActive);
    }

    public final void deactivate() {
        this.checkState();
        SettingsMessage.setActive((SettingsMessage)this.target);
    }

    public RecentAppsDelegate(GeneratedMessageBase target0) {
        super(target0);
    }
}
